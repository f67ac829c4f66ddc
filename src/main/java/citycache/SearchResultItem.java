/*
 * Search result with text fields, an icon as a bitmap or URI, and the query it matched; compareTo
 * ranks two results by how early this item's query appears in each title, case-insensitively in
 * the default locale, so sorting puts earlier matches first.
 */
package citycache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;


import java.util.Locale;

public final class SearchResultItem implements Comparable {

    public String id;
    public String query;
    public Bitmap icon;
    public Uri iconUri;
    public String title;
    public String description;
    public String label;
    public String summary;

    /**
     * Text fields start empty rather than null, so a title that was never set counts as empty in
     * compareTo; id, query and the icons stay null.
     */
    public SearchResultItem() {
        this.label = "";
        this.description = "";
        this.title = "";
        this.summary = "";
    }

    // orders items by where the query occurs in their titles
    @Override
    public final int compareTo(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "o");
        // Returns 0, as if equal, when either title is empty or this item has no query; the other
        // item's query is never read.
        if (TextUtils.isEmpty(this.title) || TextUtils.isEmpty(((SearchResultItem) obj).title) || this.query == null) {
            return 0;
        }
        String str = this.title;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String str2 = this.query;
        Intrinsics.checkNotNull(str2);
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
        String lowerCase2 = str2.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        // With query "ber", "Bern" gives 0 and "Alberta" gives 2, so 0 - 2 = -2 puts Bern first; a
        // title lacking the query gives -1 and ranks ahead even of index 0.
        int titleIndex = lowerCase.indexOf(lowerCase2);
        String str3 = ((SearchResultItem) obj).title;
        Locale locale3 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
        String lowerCase3 = str3.toLowerCase(locale3);
        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
        String str4 = this.query;
        Intrinsics.checkNotNull(str4);
        Locale locale4 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
        String lowerCase4 = str4.toLowerCase(locale4);
        Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
        // The result is the match index in this title minus the match index in the other title, both
        // taken against the same query.
        return titleIndex - lowerCase3.indexOf(lowerCase4);
    }
}

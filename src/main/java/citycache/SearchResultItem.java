package citycache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.consent_sdk.j0_2;


import java.util.Locale;

/**
 * Ordering uses only this item's query. The other item's query is ignored, so comparing a with b
 * need not mirror b with a.
 */
public final class SearchResultItem implements Comparable {

    public String id;
    public String query;
    public Bitmap icon;
    public Uri iconUri;
    public String title;
    public String description;
    public String label;
    public String summary;

    public SearchResultItem() {
        this.label = "";
        this.description = "";
        this.title = "";
        this.summary = "";
    }

    // orders items by where the query occurs in their titles
    @Override
    public final int compareTo(Object obj) {
        j0_2.n(obj, "o");
        // An empty title on either side, or a null query, makes the items compare equal.
        if (TextUtils.isEmpty(this.title) || TextUtils.isEmpty(((SearchResultItem) obj).title) || this.query == null) {
            return 0;
        }
        String str = this.title;
        // Lowercasing follows the device locale, so results can vary. In Turkish, for example, "I"
        // lowers to a dotless i.
        Locale locale = Locale.getDefault();
        j0_2.m(locale, "getDefault(...)");
        String lowerCase = str.toLowerCase(locale);
        j0_2.m(lowerCase, "toLowerCase(...)");
        String str2 = this.query;
        j0_2.k(str2);
        Locale locale2 = Locale.getDefault();
        j0_2.m(locale2, "getDefault(...)");
        String lowerCase2 = str2.toLowerCase(locale2);
        j0_2.m(lowerCase2, "toLowerCase(...)");
        int titleIndex = lowerCase.indexOf(lowerCase2);
        String str3 = ((SearchResultItem) obj).title;
        Locale locale3 = Locale.getDefault();
        j0_2.m(locale3, "getDefault(...)");
        String lowerCase3 = str3.toLowerCase(locale3);
        j0_2.m(lowerCase3, "toLowerCase(...)");
        String str4 = this.query;
        j0_2.k(str4);
        Locale locale4 = Locale.getDefault();
        j0_2.m(locale4, "getDefault(...)");
        String lowerCase4 = str4.toLowerCase(locale4);
        j0_2.m(lowerCase4, "toLowerCase(...)");
        // The result is the match index in this title minus the match index in the other title, both
        // taken against the same query.
        return titleIndex - lowerCase3.indexOf(lowerCase4);
    }
}

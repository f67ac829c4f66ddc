/*
 * Feeds a RecyclerView with ShortcutInfo rows and acts as a SectionIndexer by first letter. Rows
 * come from displayList, which starts as the same list as dataList and is replaced wholesale by
 * UpdateDataContinuation, while sections are always computed from dataList. getSections fills
 * sectionPositions and sets mSortText on the first item of each letter, which onBindViewHolder
 * then shows as a header, and getPositionForSection needs getSections to have run first.
 * showLibrary chooses the row layout and the library label, and query decides whether the row
 * bound at position 0 is remembered in firstMatchView.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.clock.IOSClock;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.AppListHelpers;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;


public final class AppListAdapter extends RecyclerView.Adapter implements SectionIndexer {
    /**
     * The full item list. It is final and is the only list getSections reads.
     */
    public final ArrayList dataList;
    public final View.OnClickListener itemClickListener;

    /**
     * Null until getSections runs, then one dataList index per section, in the same order as the
     * returned section letters.
     */
    public ArrayList sectionPositions;
    /**
     * The item view last bound at position 0 while query was non-empty. It is not cleared when the
     * query empties.
     */
    public View firstMatchView;
    /**
     * The rows actually shown: getItemCount and binding both use this list, not dataList.
     */
    public List displayList;
    /**
     * Null or empty means no search is active as far as firstMatchView is concerned.
     */
    public String query;

    /**
     * When false, every letter header is hidden even if mSortText is set.
     */
    public boolean showSections;
    /**
     * Picks the settings layout in onCreateViewHolder and turns on the library label during
     * binding.
     */
    public boolean showLibrary;
    public final CoroutineScope scope;

    public AppListAdapter(ArrayList arrayList, View.OnClickListener onClickListener) {

        Intrinsics.checkNotNullParameter(arrayList, "dataList");
        this.dataList = arrayList;
        this.itemClickListener = onClickListener;
        this.showSections = true;
        // Searches run one at a time, off the main thread.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault().limitedParallelism(1)));
        new Handler(Looper.getMainLooper());


        // displayList and dataList are the same object here, so the full list shows until a
        // replacement list is assigned.
        this.displayList = arrayList;
    }


    @Override
    public final int getItemCount() {
        return this.displayList.size();
    }

    @Override
    public final int getPositionForSection(int section) {
        // Throws when getSections has not run yet, because sectionPositions is still null. An
        // out-of-range section throws from ArrayList.get.
        ArrayList arrayList = this.sectionPositions;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(section);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

        return ((Number) obj).intValue();
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }

    @Override
    public final Object[] getSections() {

        ArrayList sections = new ArrayList();
        // Rebuilt from scratch on each call, so the positions always match the sections returned
        // by this call.
        this.sectionPositions = new ArrayList();
        ArrayList items = this.dataList;


        int size = items.size();
        int index = 0;
        while (index < size) {
            try {
                // Null or empty titles are skipped, and those items keep whatever mSortText they
                // already had.
                if (!TextUtils.isEmpty(((ShortcutInfo) items.get(index)).title)) {
                    ArrayList itemsCopy = items;
                    Object title = ((ShortcutInfo) items.get(index)).title;
                    String valueOf = String.valueOf(title);
                    // Trim leading and trailing whitespace and control characters.
                    int end = valueOf.length() - 1;
                    boolean startFound = false;
                    int start = 0;
                    while (start <= end) {
                        // Any char with code 32 or below counts as blank. For "  Maps " the start
                        // stops at 2, the end backs off to 5, and the trimmed text is "Maps".
                        boolean isBlank = Intrinsics.compare(valueOf.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (isBlank) {
                                start++;
                            } else {
                                startFound = true;
                            }
                        } else if (!isBlank) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    int endExclusive = end + 1;
                    String trimmed = valueOf.subSequence(start, endExclusive).toString();
                    // A title made only of blanks gets no section.
                    if (!TextUtils.isEmpty(trimmed)) {
                        CharSequence itemTitle = ((ShortcutInfo) itemsCopy.get(index)).title;
                        // The letter is the title's first char upper-cased in the default locale,
                        // so "maps" gives "M".
                        String valueOf2 = String.valueOf(itemTitle.charAt(0));
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        String upperCase = valueOf2.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        // Only the first item of each letter records its dataList index and keeps
                        // the letter for its header, and later items with that letter get null.
                        // For titles Apple, Atlas, Books the result is sections A and B, positions
                        // 0 and 2, and mSortText A, null, B.
                        if (!sections.contains(upperCase)) {
                            sections.add(upperCase);
                            ArrayList positions = this.sectionPositions;
                            Intrinsics.checkNotNull(positions);
                            positions.add(Integer.valueOf(index));
                            ((ShortcutInfo) itemsCopy.get(index)).mSortText = upperCase;
                        } else {
                            ((ShortcutInfo) itemsCopy.get(index)).mSortText = null;
                        }
                    }
                }

                index++;
                continue;
            } catch (Exception e) {
            }
            // Reached only after an exception, which ends the scan. Letters gathered before it are
            // still returned.
            break;
        }
        return sections.toArray(new String[0]);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppListHolder appListHolder = (AppListHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appListHolder, "holder");


        String str;

        // A position past the end of displayList leaves the holder as it was.
        if (position < this.displayList.size()) {


            ShortcutInfo baseItem = (ShortcutInfo) this.displayList.get(position);


            CharSequence title = baseItem.title;
            TextView textView = appListHolder.name;
            textView.setText(title);
            TextView library = appListHolder.sortText;
            if (library != null) {
                // sortText may be absent from the layout. The header shows only for items that
                // start a letter, and only when showSections is true.
                if (baseItem.mSortText == null || !this.showSections) {
                    library.setVisibility(8);
                } else {
                    library.setVisibility(0);

                    str = baseItem.mSortText;

                    library.setText(str);
                }
            }

            ImageView imageView = appListHolder.image;
            // Clock apps get a live IOSClock drawable, and all others show their stored
            // iconBitmap.
            imageView.setImageDrawable(baseItem.isClockPackage(imageView.getContext()) ? new IOSClock(imageView.getContext()) : new BitmapDrawable(appListHolder.itemView.getResources(), baseItem.iconBitmap));
            appListHolder.itemView.setOnClickListener(new ActionClickListener(0, baseItem, this));
            if (this.showLibrary) {
                TextView library1 = appListHolder.library;
                if (library1 != null) {
                    int itemId = baseItem.library;


                    // A negative library value clears the library text.
                    if (itemId >= 0) {
                        Context context = imageView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                        library1.setText(AppListHelpers.libraryName(itemId, context));
                    } else {
                        library1.setText("");
                    }
                }

            }
            // notLast is 0 only for the final row, so only that row hides its divider.
            int notLast = position == getItemCount() + -1 ? 0 : 1;
            View divider = appListHolder.divider;
            if (notLast != 0) {
                if (divider != null) {
                    divider.setVisibility(0);
                }
            } else if (divider != null) {
                divider.setVisibility(8);
            }
            // For example, with query "ma" the view bound at position 0 becomes firstMatchView.
            // With no query the field is left untouched.
            if (position == 0) {
                String currentQuery = this.query;

                if (currentQuery != null && currentQuery.length() != 0) {
                    this.firstMatchView = appListHolder.itemView;
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout depends on showLibrary at creation time, not on viewType, so holders made
        // before it changes keep the old layout.
        int layout = this.showLibrary ? R.layout.librabry_setting_item : R.layout.content_search_item;
        // With a null parent, the layout params declared on the root view are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, null);
        Intrinsics.checkNotNull(view);

        return new AppListHolder(view);
    }
}

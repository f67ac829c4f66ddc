/*
 * Shows library groups as RecyclerView rows, and each group's screen value is used as its view
 * type. Type 1 becomes an AdsWidget row and any other value becomes a folder card. A folder card
 * fills three fixed icon slots. The fourth slot shows a fourth app when the group has exactly
 * four; a larger group hides that slot and shows a "more" tile of small icons that opens the whole
 * group. Spacing is worked out once in the constructor from the screen size and applied to every
 * row, including ads.
 */
package app.adapter;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.clock.IOSClock;
import com.welrovan.ioslauncher.widget.more.AdsWidget;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;

import citycache.ShortcutGroup;
import display.DisplayUtils;

public final class LibraryAdapter extends RecyclerView.Adapter {
    public final Launcher launcher;
    public final View.OnClickListener itemClickListener;
    /**
     * ShortcutGroup entries, whose screen field doubles as the view type.
     */
    public final ArrayList items;
    public final boolean isRtl;
    public int itemMargin = 0;
    public final ArrayList pendingItems = new ArrayList();

    public LibraryAdapter(Launcher launcher, ArrayList arrayList, View.OnClickListener onClickListener) {

        this.items = arrayList;
        Point size = new Point();
        this.launcher = launcher;
        launcher.getWindowManager().getDefaultDisplay().getSize(size);
        Pair rt = DisplayUtils.getScreenSize(launcher);
        // Uses the shorter screen side, so the spacing does not depend on orientation.
        int min = Math.min(((Integer) rt.first).intValue(), ((Integer) rt.second).intValue());
        int i = launcher.getResources().getDimensionPixelOffset(R.dimen.library_defaul_icon_size);
        Resources resources = launcher.getResources();
        int value = ((resources.getDimensionPixelOffset(R.dimen.library_defaul_margin) * 3) + (i * 2));
        // Two columns of width value each, with the remaining width split into three gaps. For
        // example, with an icon size of 60 and a margin of 10, value is 150; on a 1080 side, that
        // gives (1080 - 300) / 3 = 260. If the columns are wider than the screen, the result is
        // not positive and binding leaves the layout params alone.
        this.itemMargin = (min - (value * 2)) / 3;
        this.itemClickListener = onClickListener;
        this.isRtl = com.android.launcher3.Utilities.isRtl(launcher.getResources());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int n) {
        return ((ShortcutGroup) this.items.get(n)).screen;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View topMargin;
        int i2 = this.itemMargin;
        if (i2 > 0) {
            ViewGroup.MarginLayoutParams cast = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if (cast == null) {
                // Views inflated without a parent have no params at first bind, so full width and
                // wrap-content height are used.
                cast = new ViewGroup.MarginLayoutParams(-1, -2);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cast;
            marginLayoutParams.setMarginStart(i2);
            if (i == 1 || i == 0) {
                // Items 0 and 1 lose the search bar's bottom margin unless the blur view is
                // supported; for example, 260 - 40 gives 220.
                cast.topMargin = i2 - (AllAppsContainerView.SUPPORT_BLUR_VIEW ? 0 : holder.itemView.getResources().getDimensionPixelSize(R.dimen.searchbar_margin_bottom));
            } else {
                cast.topMargin = i2;
            }
            // Only the last item gets a bottom margin; every other item has it reset to 0, which
            // clears a value left over from recycling.
            if (i == (getItemCount() - 1)) {
                marginLayoutParams.bottomMargin = i2;
            } else {
                marginLayoutParams.bottomMargin = 0;
            }
            holder.itemView.setLayoutParams(cast);
        }
        // Ad rows need only the margins.
        if (holder.getItemViewType() == 1) {
            return;
        }

        FolderViewHolder cast2 = (FolderViewHolder) holder;
        ShortcutGroup shortcutGroup = (ShortcutGroup) this.items.get(i);
        int i3 = -1;
        int i6;
        // Fills up to three slots, and i3 ends as the last one filled; with two shortcuts, i3 is
        // 1.
        for (i6 = 0; i6 < shortcutGroup.shortcuts.size() && i6 < 3; i6++) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) shortcutGroup.shortcuts.get(i6);
            if (shortcutInfo.isClockPackage(cast2.itemView.getContext())) {
                cast2.previewImages[i6].setImageDrawable(new IOSClock(cast2.itemView.getContext()));
            } else {
                cast2.previewImages[i6].setImageDrawable(new BitmapDrawable(cast2.itemView.getResources(), shortcutInfo.iconBitmap));
            }
            cast2.previewImages[i6].setOnClickListener(new ShortcutClickListener2(this, shortcutInfo));
            i3 = i6;
        }
        // Clears the slots left unfilled, so a recycled card shows no stale icons or listeners.
        for (int i7 = i3 + 1; i7 < 3; i7++) {
            cast2.previewImages[i7].setImageDrawable(null);
            cast2.previewImages[i7].setOnClickListener(null);
        }

        // For seven shortcuts, slots 0 to 2 show the first three, and the more tile shows
        // shortcuts 3 onward, as many as moreIcons holds.
        if (shortcutGroup.shortcuts.size() > 4) {
            cast2.moreIconView.setVisibility(0);
            cast2.previewImages[3].setVisibility(8);

            i3 = -1;
            // Stops at whichever runs out first, the icon array or the list.
            for (int i8 = 0; i8 < cast2.moreIcons.length && (i8 + 3) < shortcutGroup.shortcuts.size(); i8++) {
                cast2.moreIcons[i8].setImageDrawable(new BitmapDrawable(cast2.itemView.getResources(), ((ShortcutInfo) shortcutGroup.shortcuts.get(3 + i8)).iconBitmap));
                i3 = i8;
            }
            for (int i9 = i3 + 1; i9 < cast2.moreIcons.length; i9++) {
                cast2.moreIcons[i9].setImageDrawable(null);
            }

            cast2.moreIconView.setOnClickListener(new ItemTagClickListener(this, shortcutGroup));
        } else {
            cast2.moreIconView.setVisibility(8);
            // With exactly four shortcuts, the fourth gets a full slot; with fewer, the slot is
            // emptied.
            if (shortcutGroup.shortcuts.size() == 4) {
                cast2.previewImages[3].setVisibility(0);
                ShortcutInfo shortcutInfo2 = (ShortcutInfo) shortcutGroup.shortcuts.get(3);
                if (shortcutInfo2.isClockPackage(cast2.itemView.getContext())) {
                    cast2.previewImages[3].setImageDrawable(new IOSClock(cast2.itemView.getContext()));
                } else {
                    cast2.previewImages[3].setImageDrawable(new BitmapDrawable(cast2.itemView.getResources(), shortcutInfo2.iconBitmap));
                }
                cast2.previewImages[3].setOnClickListener(new ShortcutTagClickListener(this, shortcutInfo2));
            } else {
                cast2.previewImages[3].setImageDrawable(null);
                cast2.previewImages[3].setOnClickListener(null);
            }
        }

        TextView textView = cast2.nameText;
        String str = shortcutGroup.title;
        textView.setText(str);
        // Even positions are aligned to the start and odd ones to the end, but only on tablets.
        boolean z = i % 2 == 0;

        boolean z2;

        topMargin = cast2.contentContainer;
        Resources resources = topMargin.getResources();
        z2 = resources.getBoolean(R.bool.is_tablet);

        if (z2) {
            ViewGroup.LayoutParams layoutParams = topMargin.getLayoutParams();
            if (layoutParams != null) {
                // Gravity.START for even rows, Gravity.END for odd rows
                ((FrameLayout.LayoutParams) layoutParams).gravity = z ? 8388611 : 8388613;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A screen value of 1 marks an ad row.
        if (viewType == 1) {
            AdsWidget adsWidget = new AdsWidget(parent.getContext());
            adsWidget.loadEventName = "load_event_ads_library";
            AdsViewHolder adsViewHolder = new AdsViewHolder(adsWidget, 0);
            return adsViewHolder;
        }
        // With a null parent, the inflated root has no layout params, which is why binding creates
        // them.
        return new FolderViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.library_item, null, false));
    }
}

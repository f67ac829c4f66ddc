/*
 * Builds the row holder for a library folder tile by looking up its name label, a more-icon view,
 * four preview image slots, four more-icon slots and the content container. The owning
 * LibraryAdapter drives two setup choices made once at construction. Its RTL flag widens the name
 * label to the content width. The launcher's liquid-mode flag picks between adding a
 * LiquidBackgroundView behind the content and setting a theme-dependent folder background
 * drawable.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.launcheriphone.ioslauncher.R;

import theme.ThemeHelper;
import app.ui.LiquidBackgroundView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final View moreIconView;
    /**
     * Fixed four-slot arrays that line up with the image1..image4 and more_icon1..more_icon4 ids,
     * so index 0 is always the first slot.
     */
    public final ImageView[] previewImages = new ImageView[4];
    public final ImageView[] moreIcons = new ImageView[4];
    public final ViewGroup contentContainer;

    public FolderViewHolder(
        LibraryAdapter libraryAdapter,
        View itemView
    ) {
        super(itemView);

        nameText = itemView.findViewById(R.id.name);
        moreIconView = itemView.findViewById(R.id.more_icon);

        previewImages[0] = itemView.findViewById(R.id.image1);
        previewImages[1] = itemView.findViewById(R.id.image2);
        previewImages[2] = itemView.findViewById(R.id.image3);
        previewImages[3] = itemView.findViewById(R.id.image4);

        moreIcons[0] = itemView.findViewById(R.id.more_icon1);
        moreIcons[1] = itemView.findViewById(R.id.more_icon2);
        moreIcons[2] = itemView.findViewById(R.id.more_icon3);
        moreIcons[3] = itemView.findViewById(R.id.more_icon4);

        contentContainer = itemView.findViewById(R.id.contentView);
        boolean useRtl = libraryAdapter.isRtl;
        int layoutGravity;
        View container;

        // The content container is measured first so its measured width is known before the name
        // label is sized to match it.
        if (useRtl) {
            container = contentContainer;
            container.measure(-1, -2);
            RelativeLayout.LayoutParams nameParams =
                (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            nameParams.width = container.getMeasuredWidth();
            nameText.setLayoutParams(nameParams);
            nameParams.addRule(
                20,
                -1
            );
        }

        Launcher launcher = libraryAdapter.launcher;
        // In liquid mode the background is a LiquidBackgroundView fed from the launcher's shared
        // bitmap; otherwise a static drawable is used.
        if (launcher.isUsedLiquid()) {
            LiquidBackgroundView liquidView = new LiquidBackgroundView(
                contentContainer.getContext()
            );

            // The square side fits a 2x2 icon grid plus three margins (two outer, one between).
            // With a 40 px icon and an 8 px margin, gridSize is 80 and size is 80 + 24 = 104.
            int gridSize = contentContainer.getResources().getDimensionPixelSize(R.dimen.library_defaul_icon_size) * 2;
            int margin = contentContainer.getResources().getDimensionPixelSize(R.dimen.library_defaul_margin);
            int size = ((margin * 3) + gridSize);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                size,
                size
            );

            // Inserted at child index 0 so it draws beneath the preview images already inside the
            // container.
            contentContainer.addView(liquidView, 0, layoutParams);

            Bitmap bitmap = launcher.mLiquidBitmap;
            liquidView.setFullBitmap(bitmap);
            // The liquid view is also recorded in the adapter's pendingItems list, so the adapter
            // holds a reference to every liquid background created this way.
            libraryAdapter.pendingItems.add(liquidView);
        } else {
            View containerView = itemView.findViewById(R.id.container);
            ThemeHelper themeHandler = ThemeHelper.getInstance(itemView.getContext());
            boolean isDarkTheme = themeHandler.isDarkTheme();
            // The choice is read from ThemeHelper when the holder is created, so an existing
            // holder keeps the drawable chosen at that time.
            int bgFolder = isDarkTheme
                ? R.drawable.folder_background_dark
                : R.drawable.folder_background;
            layoutGravity = bgFolder;
            containerView.setBackgroundResource(layoutGravity);
        }
    }
}

/*
 * Feeds the pages of a SplashGuideLineView into a RecyclerView, one page for each entry of its
 * introImages array. Each bound page takes the text at the same index of introTexts and loads the
 * image resource through Glide. Page index 2 keeps the image margins the layout was inflated with,
 * which onCreateViewHolder captures, while every other page gets fixed _30sdp top and bottom
 * margins.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welrovan.ioslauncher.view.SplashGuideLineView;
import com.launcheriphone.ioslauncher.R;

public final class GuideLineAdapter extends RecyclerView.Adapter {
    public final SplashGuideLineView guideLine;
    /**
     * Written by every onCreateViewHolder call from the same layout resource, and read only when
     * page 2 is bound.
     */
    private int layoutTopMargin;
    private int layoutBottomMargin;

    public GuideLineAdapter(final SplashGuideLineView view) {
        guideLine = view;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        IntroViewHolder holder = new IntroViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ads_guide_line_layout, viewGroup, false));
        // Remember the image margins as inflated from the layout, so page 2 can get them back.
        ViewGroup.MarginLayoutParams inflatedParams = (ViewGroup.MarginLayoutParams) holder.introImage.getLayoutParams();
        layoutTopMargin = inflatedParams.topMargin;
        layoutBottomMargin = inflatedParams.bottomMargin;
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        IntroViewHolder holder = (IntroViewHolder) viewHolder;
        // introTexts must hold at least as many entries as introImages, because the item count
        // comes from introImages.
        holder.detailText.setText(guideLine.introTexts[i]);
        final var imgView = holder.introImage;
        final var mGlide = Glide.with(imgView);
        final var mThis = guideLine;
        // An Integer is passed so that Glide loads it as a drawable resource id.
        final Integer mResId = mThis.introImages[i];
        mGlide.getClass();
        // Loads the intro picture with Glide, kept in the disk cache.
        RequestBuilder mImgReq = mGlide.load(mResId).diskCacheStrategy(DiskCacheStrategy.ALL);
        mImgReq.into(imgView);
        // Both branches set the margins because holders are recycled across pages. Without that, a
        // holder reused for page 2 would keep the _30sdp margins from an earlier page, and the
        // reverse.
        if (i != 2) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imgView.getLayoutParams();
            layoutParams.topMargin = mThis.getResources().getDimensionPixelSize(R.dimen._30sdp);
            layoutParams.bottomMargin = mThis.getResources().getDimensionPixelSize(R.dimen._30sdp);
            imgView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imgView.getLayoutParams();
            layoutParams.topMargin = layoutTopMargin;
            layoutParams.bottomMargin = layoutBottomMargin;
            imgView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final int getItemCount() {
        return guideLine.introImages.length;
    }
}

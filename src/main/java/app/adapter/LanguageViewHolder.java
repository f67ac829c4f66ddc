/*
 * Holds the views of one language row: the clickable row layout, the radio select icon and the
 * name label. LanguageAdapter binds and animates these views, and the click listeners use them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the same view that is passed to super, so it and the inherited itemView field refer to
     * one object.
     */
    public final View itemView;

    public final ConstraintLayout languageRow;
    public final ImageView selectIcon;
    public final TextView nameText;

    /**
     * Every lookup is checked at once and fails if the id is missing from the inflated layout.
     */
    public LanguageViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        View lnView = itemView.findViewById(R.id.ln_view);
        Intrinsics.checkNotNullExpressionValue(lnView, "findViewById(...)");
        // Cast to ConstraintLayout because LanguageAdapter animates it and swaps its background.
        languageRow = (ConstraintLayout) lnView;

        View icView = itemView.findViewById(R.id.img_select);
        Intrinsics.checkNotNullExpressionValue(icView, "findViewById(...)");
        selectIcon = (ImageView) icView;

        TextView txLangRec = itemView.findViewById(R.id.tv_lang_recent);
        Intrinsics.checkNotNullExpressionValue(txLangRec, "findViewById(...)");
        nameText = txLangRec;

        // The click animation view is looked up and type-checked but not kept.
        View iconClickView = itemView.findViewById(R.id.iconClick);
        Intrinsics.checkNotNullExpressionValue(iconClickView, "findViewById(...)");
        LottieAnimationView iconClick = (LottieAnimationView) iconClickView;
    }
}

/*
 * Builds a selectable purchase-option row in code. A SelectionRingView fills the whole row behind
 * the content, a checkbox image sits at the left, a bold price text sits beside it and an italic
 * description sits under it. All sizes come from the screen width, so the row scales with the
 * display. setSelectedView updates the ring, swaps the checkbox icon and reapplies the stored
 * price color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class ProductItemView extends RelativeLayout {
    public final SelectionRingView selectionRing;
    public final ImageView checkbox;
    public final TextView priceText;
    public TextView desText;
    public int textColor;

    public ProductItemView(Context context) {
        super(context);
        SelectionRingView selectionRingView = new SelectionRingView(context);
        this.selectionRing = selectionRingView;
        // Added first so that it is drawn beneath the other children; -1 by -1 is MATCH_PARENT in
        // both directions.
        addView(selectionRingView, -1, -1);
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        // Side padding is one tenth of the screen width, e.g. 108 px on a 1080 px display.
        setPadding(widthPixels / 10, 0, widthPixels / 10, 0);
        ImageView selectImage = new ImageView(context);
        this.checkbox = selectImage;
        // A fixed id lets the price and description be placed relative to the checkbox through
        // END_OF and BELOW.
        selectImage.setId(767);
        selectImage.setImageResource(R.drawable.ic_text_go_premium);
        // On a 1080 px display the icon is 43 px square and the spacing is 43 px.
        int imgSizeAndroid = widthPixels * 4 / 100;
        RelativeLayout.LayoutParams paramImgSelect = new RelativeLayout.LayoutParams(imgSizeAndroid, imgSizeAndroid);
        int imgSpacingAndroid = widthPixels / 25;
        paramImgSelect.setMargins(
                imgSpacingAndroid,
                0,
                imgSpacingAndroid,
                0);
        paramImgSelect.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(selectImage, paramImgSelect);
        TextView priceTextView = new TextView(context);
        this.priceText = priceTextView;
        // Unit 1 is sp, so the size follows the user's font scale.
        priceTextView.setTextSize(1, 15.0f);
        priceTextView.setTypeface(null, Typeface.BOLD);
        // Fills the width and wraps the height, centred vertically next to the checkbox.
        RelativeLayout.LayoutParams params22 = new RelativeLayout.LayoutParams(
                -1,
                -2);
        params22.addRule(RelativeLayout.CENTER_VERTICAL);
        params22.addRule(RelativeLayout.END_OF, selectImage.getId());
        addView(priceTextView, params22);
        TextView descTextView = new TextView(context);
        this.desText = descTextView;
        descTextView.setTextSize(1, 11.0f);
        TextView tvDesText = this.desText;
        if (tvDesText != null) {
            tvDesText.setTypeface(null, Typeface.ITALIC);
        }
        TextView tvDesText2 = this.desText;
        if (tvDesText2 != null) {
            tvDesText2.setIncludeFontPadding(false);
        }
        TextView tvDesText3 = this.desText;
        if (tvDesText3 != null) {
            tvDesText3.setTextColor(Color.parseColor("#212121"));
        }
        RelativeLayout.LayoutParams paramTextDes = new RelativeLayout.LayoutParams(-1, -2);
        paramTextDes.addRule(RelativeLayout.BELOW, selectImage.getId());
        // A left margin of two spacings plus the icon size lines the description up with the price
        // text; on a 1080 px display that is 129 px.
        paramTextDes.setMargins(
                (imgSpacingAndroid * 2) + imgSizeAndroid,
                context.getResources().getDimensionPixelOffset(R.dimen._5sdp),
                imgSpacingAndroid,
                0);
        addView(this.desText, paramTextDes);
    }

    public final SelectionRingView getSelectionRing() {
        return selectionRing;
    }

    public final ImageView getCheckbox() {
        return checkbox;
    }

    public final TextView getPriceText() {
        return priceText;
    }

    public final TextView getDesText() {
        return desText;
    }

    /**
     * Only replaces the stored reference; the new view is not added to the layout.
     */
    public final void setDesText(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        desText = textView;
    }

    public final void setTextColorValue(int i) {
        textColor = i;
    }

    public final int getTextColorValue() {
        return textColor;
    }

    /**
     * The price color comes from textColor, which is 0, fully transparent, until setTextColor or
     * setTextColorValue sets it.
     */
    public final void setSelectedView(boolean z) {
        selectionRing.setSelectedState(z);
        // setSelectedState only stores the flag, so invalidate is needed for the ring to redraw.
        selectionRing.invalidate();
        priceText.setTextColor(textColor);
        checkbox.setImageResource(z ? R.drawable.ic_text_go_premium : R.drawable.bg_im_not_choose);
    }

    public final void setText(String text) {
        priceText.setText(text);
    }

    /**
     * Also stores the color so that setSelectedView can reapply it.
     */
    public final void setTextColor(int color) {
        priceText.setTextColor(color);
        setTextColorValue(color);
    }

    public final void setDesText(String text) {
        if (desText != null) {
            desText.setText(text);
        }
    }
}

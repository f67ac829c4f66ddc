// Stand-in for the page-dots indicator library: one dot per page of a ViewPager2, the current one dark.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {
    private ViewPager2 pager;

    /**
     * Custom attributes such as dot colour, size and spacing are not read in this stub, unlike the
     * library, which styles its dots from them; here every dot is 8 dp and plain gray.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        pager = viewPager2;
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        int count = viewPager2.getAdapter() == null ? 0 : viewPager2.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(viewPager2.getCurrentItem());
    }

    /** Turns the pager to the page. */
    public void selectPage(int page, boolean smoothScroll) {
        if (pager != null) {
            pager.setCurrentItem(page, smoothScroll);
        }
    }

    private void showPage(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}

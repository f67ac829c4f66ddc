/*
 * First-run guide screen. It inflates its layout, shows the intro pages in a ViewPager2 backed by
 * a GuideLineAdapter built from this view, and binds a dots indicator to the pager. It also
 * registers a GuideLineListener that receives this view and the indicator's layout params for page
 * changes. The skip and next buttons share a single ClickDispatcher.
 */
package com.welrovan.ioslauncher.view;

import app.core.ClickDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.ioslauncher.activity.MultiActionClickListener;
import com.launcheriphone.ioslauncher.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.ui.GuideLineListener;
import app.ui.GuideLineAdapter;

import java.util.List;

public class SplashGuideLineView extends RelativeLayout {
    public int currentPage = 0;
    public MultiActionClickListener guideActivity;
    /**
     * Four drawables paired by index with the four strings in introTexts; both arrays must keep
     * the same length and order.
     */
    public final int[] introImages = new int[]{
            R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3,
            R.drawable.intro_4
    };

    // Nội dung tương ứng
    public final int[] introTexts = new int[]{
            R.string.str_intro_1, R.string.str_intro_2,
            R.string.str_intro_3, R.string.str_intro_4
    };

    public TextView skipButton;
    public TextView nextButton;
    public ViewPager2 introPager;
    public DotsIndicator dotsIndicator;
    public boolean finished = false;

    public SplashGuideLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.splash_activity_guide_line_top, this, true);
        setBackgroundColor(getResources().getColor(R.color.white));
        skipButton = findViewById(R.id.tvNext);
        nextButton = findViewById(R.id.btn_next);
        dotsIndicator = findViewById(R.id.indicator);
        introPager = findViewById(R.id.introRecycler);
        GuideLineAdapter adapter = new GuideLineAdapter(this);
        introPager.setAdapter(adapter);
        // The adapter is set before the indicator binds, so the pager already has its pages when
        // the indicator attaches.
        dotsIndicator.setViewPager2(introPager);
        // getLayoutParams returns the indicator's own params object, which the listener receives
        // directly rather than a copy.
        RelativeLayout.LayoutParams dotsParams =
                (RelativeLayout.LayoutParams) dotsIndicator.getLayoutParams();

        GuideLineListener pageChangeCallback = new GuideLineListener(this, dotsParams);
        introPager.registerOnPageChangeCallback(pageChangeCallback);
        ClickDispatcher action = new ClickDispatcher(this, 19);
        skipButton.setOnClickListener(action);
        nextButton.setOnClickListener(action);
    }

}

/*
 * Search bar that animates between an idle state, where a touch mask covers a centred search
 * field, and an editing state, where the field slides to the start and a cancel button slides in.
 * applyColors styles the bar and wires the mask tap to animateExpand and the cancel button to its
 * click handler, so it must run before the bar can be opened by touch. animateExpand and
 * animateCollapse build 250 ms AnimatorSets and let an AnimatorBuilderCallback add its own
 * animators and hear start and end. Both use the animating flag to drop overlapping requests, and
 * resetLayout restores the idle state after a collapse.
 */
package com.welrovan.ioslauncher.view;

import app.core.ClickDispatcher;
import app.core.ClickListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.android.launcher3.Utilities;
import com.welrovan.ioslauncher.widget.DarkenRoundedBackgroundFrameLayout;
import com.launcheriphone.ioslauncher.R;

import theme.ThemeHelper;

import app.ui.SearchWidthUpdater;
import app.ui.SearchOffsetUpdater;
import app.ui.SearchTotalWidthUpdater;
import app.ui.AnimatorBuilderCallback;

import app.search.SearchAnimUpdateListener;

public class SearchAnimView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Width of the search background captured when the latest expand starts; passed to the
     * total-width updater.
     */
    public int backgroundWidth = DEFAULT_VALUE;
    public EditText searchEdit;
    public View maskView;
    public ImageView deleteButton;
    /**
     * Edit-field width captured when the latest expand starts.
     */
    public int editWidth;
    public LiquidGlassSearchView searchBackground;
    public View cancelView;
    public View contentView;
    public AnimatorSet animatorSet;
    /**
     * Slide distance for the cancel button, read from resources and read again on each
     * configuration change.
     */
    public int cancelWidth;
    /**
     * The content's left edge before expanding; it becomes both its start margin and its slide
     * distance.
     */
    public int contentStartX;
    /**
     * True from the start of an expand or collapse until its end callback; calls made in the
     * meantime return without doing anything.
     */
    public boolean animating;
    /** Lets the page holding this bar add its animators and follow the bar opening and closing. */
    public AnimatorBuilderCallback animatorCallback;

    public SearchAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.search_anim_layout, this, true);
        searchEdit = findViewById(R.id.edt_light);
        maskView = findViewById(R.id.maskView);
        searchBackground = findViewById(R.id.search_back_ground_layout);
        // A radius of half the search height gives the background fully rounded ends.
        searchBackground.setRadius(getResources().getDimensionPixelOffset(R.dimen.search_height) / 2);
        cancelView = findViewById(R.id.tv_cancel);
        contentView = findViewById(R.id.contentSearch);
        cancelWidth = getResources().getDimensionPixelOffset(R.dimen.library_btn_cancel_width);
        deleteButton = findViewById(R.id.img_delete_input);
        deleteButton.setOnClickListener(new ClickDispatcher(this, 18));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text.
                deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public final void resetSearchText() {
        ViewGroup.LayoutParams layoutParams = searchEdit.getLayoutParams();
        // -2 is WRAP_CONTENT, so the field shrinks back to fit its text; clearing the text then
        // fires the watcher, which hides the delete button.
        layoutParams.width = -2;
        searchEdit.setLayoutParams(layoutParams);
        searchEdit.setText("");
    }

    public final void animateCollapse(AnimatorBuilderCallback animatorBuilderCallback) {
        // A collapse requested while either animation runs is dropped, not queued.
        if (animating) return;
        animating = true;
        animatorSet = new AnimatorSet();
        searchEdit.clearFocus();
        int width = searchBackground.getWidth();
        // The cancel button slides out by cancelWidth, to the left in RTL and to the right
        // otherwise, while SearchWidthUpdater receives the background's width from before the
        // animation.
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(cancelView, View.TRANSLATION_X, new float[]{0, Utilities.isRtl(getResources()) ? -cancelWidth : cancelWidth});
        ofFloat.addUpdateListener(new SearchWidthUpdater(this, width));
        // The content returns from its current offset to 0, undoing the slide from animateExpand.
        ValueAnimator ofFloat2 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, new float[]{contentView.getTranslationX(), 0});
        int searchEditWidth = searchEdit.getWidth();
        ofFloat2.addUpdateListener(new SearchOffsetUpdater(this, searchEditWidth));
        Animator ofFloat3 = ObjectAnimator.ofFloat(cancelView, View.ALPHA, new float[]{1, 0});
        AnimatorSet.Builder with = animatorSet.play(ofFloat)
                .with(ofFloat2).with(ofFloat3);
        if (animatorBuilderCallback != null) {
            // The callback can chain its own animators onto this builder so they play together
            // with the bar's.
            animatorBuilderCallback.build(with);
        }
        animatorSet.setDuration(250);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorBuilderCallback != null) animatorBuilderCallback.startAnim();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared on end, and resetLayout puts the bar back to idle before the
                // callback's endAnim, so the callback sees the final layout.
                animating = false;
                resetLayout();
                if (animatorBuilderCallback != null) animatorBuilderCallback.endAnim();
            }
        });
        animatorSet.start();
    }

    public final void applyColors() {
        TextView cancelBtn = findViewById(R.id.tv_cancel);
        DarkenRoundedBackgroundFrameLayout searchBackground = findViewById(R.id.search_back_ground_layout);
        int textColor;
        int textHintColor = Color.parseColor("#7d7e80");
        searchEdit.setHintTextColor(textHintColor);
        searchEdit.setHint(R.string.txt_search_widgets);

        ImageView searchIcon = findViewById(R.id.img_search);
        searchIcon.setColorFilter(textHintColor);
        deleteButton.setColorFilter(textHintColor);
        // Dark mode uses a translucent background (alpha 0.2) with the dark-mode text colors;
        // light mode uses an opaque background with the light palette.
        if (ThemeHelper.getInstance(getContext()).isDarkModeEnabled()) {
            searchBackground.setAlphaBackground(0.2f);
            searchBackground.setBackGroundColor(Color.parseColor("#a9a9a9"));
            textColor = Color.parseColor("#fafafa");
            searchEdit.setTextColor(getResources().getColor(R.color.search_widget_text_color_dark));
        } else {
            searchBackground.setAlphaBackground(1);
            searchBackground.setBackGroundColor(Color.parseColor("#d6d7d9"));
            textColor = getResources().getColor(R.color.color_blue_ios);
            searchEdit.setTextColor(getResources().getColor(R.color.search_widget_text_color));

        }
        cancelBtn.setTextColor(textColor);
        cancelBtn.setOnClickListener(new ClickListener(this, 3));
        View maskView = findViewById(R.id.maskView);
        // The listener consumes every event but acts only on ACTION_UP, so a full tap opens the
        // bar; the mask is then hidden and stops intercepting touches until resetLayout shows it
        // again.
        maskView.setOnTouchListener((v, event) -> {
            // A tap on the idle bar opens it for typing.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                maskView.setVisibility(View.GONE);
                cancelView.setVisibility(View.VISIBLE);
                // Uses the animatorCallback field, so that field must be set before the tap for
                // the owning page to join the animation.
                animateExpand(animatorCallback);
                searchEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEdit, 0);
            }
            return true;
        });
    }

    public final void resetLayout() {
        // Undoes each change made by animateExpand and the mask tap: the mask comes back, the
        // cancel button is moved out and hidden, the content is re-centred, the text is cleared
        // and the keyboard is hidden.
        maskView.setVisibility(View.VISIBLE);
        cancelView.setTranslationX(cancelWidth);
        cancelView.setVisibility(View.GONE);

        contentView.setTranslationX(0);
        resetSearchText();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        contentParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.setLayoutParams(contentParams);

        if (searchEdit != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        ViewGroup.LayoutParams layoutParams = searchBackground.getLayoutParams();
        // -1 is MATCH_PARENT, so the background spans the whole bar again.
        layoutParams.width = -1;
        searchBackground.setLayoutParams(layoutParams);
    }

    public final void animateExpand(AnimatorBuilderCallback animatorBuilderCallback) {
        if (animating) return;
        animating = true;
        animatorSet = new AnimatorSet();
        // Captured before the layout rules change below, because getLeft still reflects the
        // centred position at this point.
        contentStartX = contentView.getLeft();

        ValueAnimator ofFloat = ObjectAnimator.ofFloat(cancelView, View.TRANSLATION_X, new float[]{Utilities.isRtl(getResources()) ? -cancelWidth : cancelWidth, 0});

        backgroundWidth = searchBackground.getWidth();
        ofFloat.addUpdateListener(new SearchTotalWidthUpdater(this, backgroundWidth));
        editWidth = searchEdit.getWidth();
        // In LTR the content slides left by contentStartX: with contentStartX 300 it moves from 0
        // to -300, ending at the start edge since its start margin is 300.
        ValueAnimator ofFloat2 = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, new float[]{0, Utilities.isRtl(getResources()) ? contentStartX : -contentStartX});
        ofFloat2.addUpdateListener(new SearchAnimUpdateListener(this, 1));
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // Switching from CENTER_IN_PARENT to CENTER_VERTICAL with a start margin equal to the old
        // left keeps the content where it was, so the translation alone carries the motion.
        contentParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentParams.setMarginStart(contentStartX);
        contentView.setLayoutParams(contentParams);
        Animator ofFloat3 = ObjectAnimator.ofFloat(cancelView, View.ALPHA, 0, 1);
        AnimatorSet.Builder with = animatorSet.play(ofFloat).with(ofFloat2).with(ofFloat3);
        if (animatorBuilderCallback != null) {
            animatorBuilderCallback.build(with);
        }
        animatorSet.setDuration(250);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animatorBuilderCallback != null) animatorBuilderCallback.startAnim();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (animatorBuilderCallback != null) animatorBuilderCallback.endAnim();
            }
        });
        // Only the expand uses a decelerating curve; the collapse keeps the AnimatorSet default.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dimension can differ per configuration, and both animations and resetLayout slide
        // the cancel button by this value.
        cancelWidth = getResources().getDimensionPixelOffset(R.dimen.library_btn_cancel_width);
    }
}

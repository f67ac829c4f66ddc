package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.launcheriphone.ioslauncher.R;

/**
 * A sheet over the launcher whose content is the child with id content_view (or its first child).
 */
public class BaseContainerView extends FrameLayout {
    private View mContent;

    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.content_view);
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    public final View getContentView() {
        return mContent;
    }

    /** The view that takes touches outside the content; by default the content itself. */
    public View getTouchDelegateTargetView() {
        return mContent;
    }
}

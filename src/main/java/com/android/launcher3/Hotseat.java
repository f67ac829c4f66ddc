package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.launcheriphone.ioslauncher.R;

/**
 * The dock at the bottom of home: one row of icons over a rounded background.
 */
public class Hotseat extends FrameLayout {
    private CellLayout mContent;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.layout);
    }

    public CellLayout getLayout() {
        return mContent;
    }
}

package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The launcher's text field.
 */
public class ExtendedEditText extends EditText {
    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

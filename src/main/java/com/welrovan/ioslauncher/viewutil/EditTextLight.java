/*
 * An EditText subclass that adds no behavior; it only offers the two-argument constructor that XML
 * inflation uses.
 */
package com.welrovan.ioslauncher.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public final class EditTextLight extends EditText {
    public EditTextLight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

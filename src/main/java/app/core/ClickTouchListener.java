/*
 * Joins click and touch listening into one type that also carries a default bp1 handler constant.
 */
package app.core;

import dramerex.bp1;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {
    bp1 defaultHandler = bp1.a;
}

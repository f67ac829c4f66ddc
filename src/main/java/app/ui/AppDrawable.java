/*
 * Declares an empty abstract Drawable subclass that adds no members of its own.
 */
package app.ui;

import android.graphics.drawable.Drawable;

public abstract class AppDrawable extends Drawable {
}

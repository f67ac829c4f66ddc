/*
 * Wraps a drawable as an engine resource. get hands out a new drawable built from the shared
 * constant state when there is one. initialize prepares the bitmap behind bitmap-backed or
 * animated-frame drawables ahead of drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.animation.AnimatedFrameDrawable;
import app.engine.Initializable;
import app.engine.Resource;
import app.util.ListUtils;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        ListUtils.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override // app.engine.Resource
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Without a constant state, the wrapped drawable itself is returned, so those callers
        // share one instance along with its bounds and alpha.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override // app.engine.Initializable
    public void initialize() {
        Bitmap bitmap;
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof AnimatedFrameDrawable)) {
            return;
        } else {
            // For animated frame drawables, only the first frame is prepared.
            bitmap = ((AnimatedFrameDrawable) drawable).state.frameLoader.firstFrame;
        }
        // prepareToDraw lets Android build the bitmap's drawing cache early; other drawable types
        // return above and skip this step.
        bitmap.prepareToDraw();
    }
}

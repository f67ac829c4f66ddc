/*
 * Drawable resource whose size estimate assumes four bytes for each pixel of intrinsic size;
 * recycle does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableSizedResource extends DrawableResource {
    @Override // app.engine.Resource
    public final int getSize() {
        Drawable drawable = this.drawable;
        // A drawable of 100 by 50 gives 20000. An intrinsic size of -1 means none: if both sizes
        // are -1 the result is 4, and if only one is -1 the product is negative and is clamped to
        // 1.
        return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
    }

    @Override // app.engine.Resource
    public final Class getResourceClass() {
        return this.drawable.getClass();
    }

    @Override // app.engine.Resource
    public final void recycle() {
    }

    protected DrawableSizedResource(Drawable drawable) {
        super(drawable);
    }
}

/*
 * Wraps edge shapes in a ScaledEdgeShape of this size, returning NoOpEdgeShape instances
 * unwrapped.
 */
package app.shape;

public final class ScaledShape {

    public final float size;

    public ScaledShape(float size) {
        this.size = size;
    }

    public final EdgeShape applyTo(EdgeShape shape) {
        return !(shape instanceof NoOpEdgeShape) ? new ScaledEdgeShape(this.size, shape) : shape;
    }
}

/*
 * Builds a quarter-arc path scaled by size times interpolation.
 */
package app.shape;

import geometry.PathShape;

public final class ArcShape extends PathShape {
    public ArcShape() {
        super(0);
    }

    @Override
    public final void calculatePath(float interpolation, float size, ShapePath path) {
        path.addArc(size * interpolation, 180.0F, 90.0F);
        // sin 90° is 1 and sin 0° is 0, so size 10 at 0.5 ends the line at (5, 0).
        double sin = Math.sin(Math.toRadians(90.0F));
        float f = (float) (sin * size * interpolation);
        double sin2 = Math.sin(Math.toRadians(0.0F));
        path.lineTo(f, (float) (sin2 * size * interpolation));
    }
}

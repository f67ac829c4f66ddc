package app.spring;

/** The spring of {@link SpringDragAnimation}: androidx dynamicanimation's SpringForce. */
public final class SpringForce extends androidx.dynamicanimation.animation.SpringForce {
    public SpringForce(float finalPosition) {
        super(finalPosition);
    }
}

package fastscroll;

/**
 * Told when a finger goes down on and comes up from the letter index.
 */
public interface ScrollTouchListener {
    void touchDown();

    void touchUp();
}

package app.coroutine.ref;

/** Whether a widget-list pass changed the list (rows removed or added). */
public final class BackKeyState {
    public final boolean changed;

    public BackKeyState(boolean changed) {
        this.changed = changed;
    }
}

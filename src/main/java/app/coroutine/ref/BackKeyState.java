package app.coroutine.ref;

/** Whether the card list changed, handed to the main-thread part of the ads update. */
public final class BackKeyState {
    public final boolean changed;

    public BackKeyState(boolean changed) {
        this.changed = changed;
    }
}

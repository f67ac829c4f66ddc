package app.coroutine.ref;

/** The position a card was inserted at, handed to the main-thread part of the insert. */
public final class InsertEvent {
    public final int position;

    public InsertEvent(int position) {
        this.position = position;
    }
}

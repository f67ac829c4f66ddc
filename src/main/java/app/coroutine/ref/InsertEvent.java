package app.coroutine.ref;

/** The list position where a widget card was inserted. */
public final class InsertEvent {
    public final int position;

    public InsertEvent(int position) {
        this.position = position;
    }
}

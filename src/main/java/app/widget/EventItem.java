package app.widget;

/** One of today's calendar events on the calendar card. */
public final class EventItem {
    public final int id;
    public final int color;
    public final String title;
    public final String time;

    public EventItem(int id, int color, String title, String time) {
        this.id = id;
        this.color = color;
        this.title = title;
        this.time = time;
    }
}

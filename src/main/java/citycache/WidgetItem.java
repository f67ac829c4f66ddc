package citycache;

/** One card of the widgets page, by type (1 weather, 2 contacts, 3 suggestions, 4 photos, 5 calendar, 7 battery, 60 Edit, 62 ad, 63 promote). */
public final class WidgetItem {
    public final int type;

    public WidgetItem(int type) {
        this.type = type;
    }
}

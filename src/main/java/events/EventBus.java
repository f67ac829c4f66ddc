package events;

/** The app's names for greenrobot's default EventBus: every poster and subscriber shares it. */
public final class EventBus {
    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus instance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}

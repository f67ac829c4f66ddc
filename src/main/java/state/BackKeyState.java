package state;

/**
 * Whether a settings screen's back button goes back through onBackPressed (true) or restarts the
 * settings hub (false). Shared between BaseSettingActivity and its click listener.
 */
public final class BackKeyState {
    public boolean enabled;
}

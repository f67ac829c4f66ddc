package citycache;

/**
 * An app opened from the home screen (the parameter type of HomeActivity.onStartApp).
 */
public final class AppItem {
}

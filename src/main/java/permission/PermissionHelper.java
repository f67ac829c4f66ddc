package permission;

/**
 * Holds a pending permission request of home.
 */
public class PermissionHelper {
}

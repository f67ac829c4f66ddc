/*
 * Marker interface that adds nothing to the connection-failure listener it extends.
 */
package api.keys;

import listeners.ConnectionFailedListener;

public interface ApiHelper extends ConnectionFailedListener {
}

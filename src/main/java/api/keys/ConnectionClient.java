/*
 * Contract for a client of a remote service: start a connection with a callback, query whether it
 * is connected or connecting, disconnect with or without a reason, and report its scopes,
 * features, endpoint package, minimum APK version and sign-in requirements.
 */
package api.keys;

import auth.internal.AccountAccessor;
import auth.internal.ConnectionCallback;
import auth.internal.SignOutCallback;

import features.Feature;

import java.util.Set;

public interface ConnectionClient {
	public Set getScopes();

	public void connect(ConnectionCallback callback);

	public void disconnect();

	public void disconnect(String reason);

	public Feature[] getAvailableFeatures();

	public String getEndpointPackageName();

	public String getLastDisconnectMessage();

	public int getMinApkVersion();

	public void getRemoteService(AccountAccessor accessor, Set scopes);

	public boolean isConnected();

	public boolean isConnecting();

	public void onUserSignOut(SignOutCallback callback);

	public boolean requiresGooglePlayServices();

	public boolean requiresSignIn();
}

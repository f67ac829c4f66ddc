/*
 * Static wrappers over platform calls for the availability notification channel, in-memory dex
 * loading, accepting a pin request, and registering exported broadcast receivers.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;

import com.android.launcher3.LauncherModel;
import com.welrovan.ioslauncher.activity.HomeActivity;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class NotificationAndReceiverHelper {
  /**
   * Empty body; calling it only makes sure the class has been loaded and initialised.
   */
  public static void warmUp() {}

  public static NotificationChannel getAvailabilityChannel(
      NotificationManager notificationManager) {
    // Returns null when no channel with this id has been created.
    return notificationManager.getNotificationChannel("com.google.android.gms.availability");
  }

  /**
   * Uses the same id as the lookup above, with high importance. The channel takes effect only
   * after it is passed to NotificationManager.createNotificationChannel.
   */
  public static NotificationChannel createAvailabilityChannel(String channelName) {
    return new NotificationChannel(
        "com.google.android.gms.availability",
        channelName,
        NotificationManager.IMPORTANCE_HIGH);
  }

  /**
   * Defines classes from the dex bytes in the buffer, with parent as the delegate for classes the
   * buffer does not hold.
   */
  public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer dex, ClassLoader parent) {
    return new InMemoryDexClassLoader(dex, parent);
  }

  public static void acceptPinRequest(LauncherApps.PinItemRequest pinRequest) {
    pinRequest.accept();
  }

  public static void registerPackageAdditionsReceiver(
      HomeActivity context, BroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; the model receiver
    // below is registered the same way.
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void registerModelReceiver(
      Context context, LauncherModel receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }
}

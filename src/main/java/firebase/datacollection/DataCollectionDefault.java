/*
 * Decides once, in the constructor, whether data collection defaults to enabled for the given
 * name: a saved preference wins, then a firebase_data_collection_default_enabled meta-data entry
 * in the manifest, and otherwise true.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import g0.c_2;

public final class DataCollectionDefault {
  public final boolean enabled;

  public DataCollectionDefault(Context context, String str) {
    // Starting at true makes every path that finds no setting end enabled, a NameNotFoundException
    // included.
    boolean z = true;
    Context storageContext = c_2.a(context);
    // Mode 0 is MODE_PRIVATE; the file name ends with str, so each name keeps its own value.
    SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = storageContext.getPackageManager();
        if (packageManager != null) {
          // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not be filled.
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
          if (applicationInfo != null) {
            BaseBundle bundle = applicationInfo.metaData;
            if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
              z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    this.enabled = z;
  }
}

package launch;

import android.content.Context;
import android.content.Intent;

/**
 * Opens an installed app by package name through its launcher entry.
 */
public final class AppLauncher {
    public final int kind;
    public final Context context;

    public AppLauncher(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    /** Does nothing when the package has no launcher entry. */
    public void launch(String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

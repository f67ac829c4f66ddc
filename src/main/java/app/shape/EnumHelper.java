package app.shape;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.Collections;
import java.util.List;

/**
 * Base of a window's system-bar controller (what WindowInsetsHelper.controller holds): light status
 * and navigation bars, hiding the bars and their behavior. These base versions do nothing.
 */
public class EnumHelper {

    public final int kind;

    public EnumHelper(int i) {
        this.kind = i;
    }

    public void onClear() {}

    public void onStart() {}

    public void setVisible(boolean z) {}

    public void setEnabled(boolean z) {}

    public void onError(int i) {}

    public List queryResolveInfos(PackageManager packageManager, Intent intent) {
        return Collections.emptyList();
    }

    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        // Always throws, whatever resolveInfo is passed.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public Signature[] getSignatures(PackageManager packageManager, String str)
            throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES. Without it, signatures would be null. This throws
        // NameNotFoundException if the package is not installed.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public final void onFinish() {}

    public final void onEvent(int i, Object bundle) {}
}

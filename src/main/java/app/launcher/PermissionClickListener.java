/*
 * Click handler that asks for storage permission on behalf of a PhotoSlideView. It gets the
 * launcher activity from the view's context and uses a per-class widget flag to choose between
 * requesting again and showing a toast.
 */
package app.launcher;

import app.core.ToastUtils;
import app.icons.IconUtils;
import app.icons.StoragePermissions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.launcher3.Launcher;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class PermissionClickListener implements View.OnClickListener {
    public final PhotoSlideView host;

    public PermissionClickListener(PhotoSlideView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PhotoSlideView hosted = this.host;
        Activity activity = Launcher.getLauncher(hosted.getContext());
        String storagePermission = StoragePermissions.STORAGE_PERMISSION;
        // The toast path is taken only when no rationale is due and the stored flag is false; in
        // every other case the request below runs.
        if (!activity.shouldShowRequestPermissionRationale(storagePermission)) {
            Context context = hosted.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Without a rationale and once the first request was made, the user is pointed to the settings instead
            if (!IconUtils.getWidgetFlag(context, PhotoSlideView.class.getName())) {
                Context context2 = hosted.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                ToastUtils.showMessage(context2, hosted.getResources().getString(R.string.grant_read_storage_permission));
                return;
            }
        }
        // Request code 21 is what the activity's permission-result callback receives. Afterwards
        // the flag is stored as false, so a later click with no rationale due shows the toast.
        activity.requestPermissions(new String[]{storagePermission}, 21);
        Context context3 = hosted.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        IconUtils.setWidgetFlag(context3, PhotoSlideView.class.getName(), false);
    }
}

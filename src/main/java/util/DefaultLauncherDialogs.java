package util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.launcheriphone.ioslauncher.R;

import app.adapter.ActionClickListener;

/**
 * The prompt to make this app the phone's home app.
 */
public final class DefaultLauncherDialogs {
    private DefaultLauncherDialogs() {
    }

    /** Builds and shows the prompt; "Set" asks for the home role, "Later" closes it. */
    public static Dialog create(Activity activity, boolean cancelable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_default_launcher);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.findViewById(R.id.btn_set_default).setOnClickListener(new ActionClickListener(1, dialog, activity));
        dialog.findViewById(R.id.btn_later).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}

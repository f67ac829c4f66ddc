package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Plain dialog for the app's popups (exit, rate, premium). Callers set the content view; the
 * window is stretched to the screen width so the popup layout decides its own margins.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

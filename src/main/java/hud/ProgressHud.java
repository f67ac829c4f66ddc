package hud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A small progress dialog: a spinner over a dimmed screen while work runs.
 */
public class ProgressHud {
    public final Context context;
    public Dialog dialog;
    /** Speed of the spinner (the callers set 2). */
    public int style = 1;

    public ProgressHud(Context context) {
        this.context = context;
    }

    /** Makes the dialog. */
    public void setup() {
        dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Puts the spinner in the dialog. */
    public void initView() {
        if (dialog == null) {
            setup();
        }
        dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        if (dialog == null) {
            initView();
        }
        if (!isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}

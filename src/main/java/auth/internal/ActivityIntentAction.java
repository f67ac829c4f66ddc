/*
 * Resolution action that launches an intent from an activity for a result, with request code 2.
 */
package auth.internal;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentAction extends ResolutionAction {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityIntentAction(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        // A null intent makes start do nothing.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}

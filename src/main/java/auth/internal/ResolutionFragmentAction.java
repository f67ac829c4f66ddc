/*
 * Resolution action that launches an intent for a result, with request code 2, through a
 * FragmentHost.
 */
package auth.internal;

import android.content.Intent;

import client.FragmentHost;

public final class ResolutionFragmentAction extends ResolutionAction {
    public final Intent intent;
    public final FragmentHost fragment;

    public ResolutionFragmentAction(Intent intent, FragmentHost fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void start() {
        Intent intent = this.intent;
        // A null intent makes start do nothing.
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}

/*
 * Contract for producing tokens and signals as FutureResult values. They can be made with or
 * without a Context, or for a view with a bidder name and Activity. It also receives input events
 * and reports its signal name.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import app.concurrent.FutureResult;

public interface TokenFactory {

    String getSignalName();

    void onInputEvent(InputEvent inputEvent);

    FutureResult createToken();

    FutureResult createTokenFor(Context context);

    FutureResult createSignalForView(Context context,
                                     String bidderName,
                                     View view,
                                     Activity activity);

    FutureResult createTokenForView(Context context,
                                    String bidderName,
                                    View view,
                                    Activity activity);
}

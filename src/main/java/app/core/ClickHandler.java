/*
 * Describes click handling: a click id, a PendingResult for the click, a sink for raw InputEvents,
 * and three methods that start work from a Context and return a PendingResult.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import app.futures.PendingResult;

public interface ClickHandler {
    String getClickId();

    PendingResult getClickResult();

    PendingResult handleClick(Context context, String value, View view, Activity activity);

    void handleInput(InputEvent inputEvent);

    PendingResult handleContext(Context context);

    PendingResult handleClickAsync(Context context, String value, View view, Activity activity);
}

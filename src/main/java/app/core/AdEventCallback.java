/*
 * Callback interface that receives HashMap payloads for ad events, view attachment and closing.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface AdEventCallback {
    void onAdEvent(HashMap hashMap);

    void onAdViewAttached(HashMap hashMap, Context context, View view);

    void onAdClosed(HashMap hashMap);
}

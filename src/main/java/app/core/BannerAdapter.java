/*
 * Banner component contract: continuation-taking methods attach or render a View and fetch config
 * or signals, and collectSignals works directly from a vc3 request.
 */
package app.core;

import dramerex.on0;
import dramerex.vc3;

import android.view.View;

public interface BannerAdapter extends AdEventCallbacks {
    Object attachView(View view, nc.d_2 continuation);

    Object collectSignals(vc3 request);

    Object fetchConfig(nc.d_2 continuation);

    Object fetchSignals(nc.d_2 continuation);

    Object renderView(View view, on0 options, String str, nc.d_2 continuation);
}

/*
 * Loader contract for URLs and requests, where most operations take a continuation parameter. Two
 * static helpers fill in omitted arguments from a bitmask, in the Kotlin default-argument style.
 */
package app.core;

import dramerex.gq;
import dramerex.n81;
import dramerex.qv1;
import dramerex.sj0;
import dramerex.yw0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface UrlLoader {
    /**
     * Bit 4 of i sets the map to null, while duration is always passed as null and flag as false,
     * whatever the mask holds.
     */
    static Object downloadWithHeaders$default(UrlLoader urlLoader, URL url, Map map, nc.d_2 continuation, int i) {
        if ((i & 4) != 0) {
            map = null;
        }
        return urlLoader.downloadWithHeaders(url, null, map, false, continuation);
    }

    /**
     * Each mask bit swaps one argument for its default: 2 clears duration, 4 clears map and 8
     * forces flag to false. For example, i = 6 sends a null duration and a null map but keeps flag
     * as given.
     */
    static Object sendRequest$default(UrlLoader urlLoader, yw0 request, ed.a_2 duration, Map map, boolean flag, nc.d_2 continuation, int i) {
        return urlLoader.sendRequest(request, (i & 2) != 0 ? null : duration, (i & 4) != 0 ? null : map, (i & 8) != 0 ? false : flag, continuation);
    }

    Object download(URL url, nc.d_2 continuation);

    /**
     * This is the only method here that declares the checked MalformedURLException.
     */
    Object downloadTo(URL url, sj0 target, nc.d_2 continuation) throws MalformedURLException;

    Object downloadWithHeaders(URL url, ed.a_2 duration, Map map, boolean flag, nc.d_2 continuation);

    Object fetchChunk(int index, long offset, dramerex.j4_2 callback);

    Object fetchUrl(String url, Map map, nc.d_2 continuation);

    Object requestAd(n81 request);

    Object sendRequest(yw0 request, ed.a_2 duration, Map map, boolean flag, nc.d_2 continuation);

    Object submit(yw0 request, ed.a_2 duration, qv1 options);

    void setHandler(gq handler);

    void setListener(LoaderListener listener);
}

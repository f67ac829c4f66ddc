/*
 * Runs as an async task: doInBackground returns d.toString(), and the Object overload of
 * onPostExecute casts that result to String and passes it to the String overload before the
 * superclass runs.
 */
package app.core;

import dramerex.py1;
import dramerex.x4_2;
import dramerex.y4_2;
import dramerex.z4_2;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

/**
 * Builds the native view hierarchy text in the background and hands it to the
 * WebView of every matching ad session that is ready for it.
 */
public final class ViewHierarchyTask extends dramerex.h_2 {

    @Override
    public final Object doInBackground(Object[] params) {
        return d.toString();
    }

    @Override
    public final void onPostExecute(Object result) {
        onPostExecute((String) result);
    }

    @Override
    public final void onPostExecute(String result) {
        // When y4_2.c is null, no session is touched, but super.onPostExecute still runs.
        y4_2 holder = y4_2.c;
        if (holder != null) {
            // Loops over an unmodifiable view of holder.a, so the loop itself cannot add or remove
            // sessions.
            for (Iterator iterator = Collections.unmodifiableCollection(holder.a).iterator(); iterator.hasNext();) {
                x4_2 session = (x4_2) iterator.next();
                // Only sessions whose g is contained in the inherited c receive the string.
                if (this.c.contains(session.g)) {
                    z4_2 state = session.d;
                    // Each session is sent at most once: state.c becomes 3 on sending, and later
                    // passes skip it. Sending also needs e to be at least state.d.
                    if (e >= state.d && state.c != 3) {
                        state.c = 3;
                        WebView webView = (WebView) state.b.get();
                        py1.a.a(webView, "setNativeViewHierarchy", result, state.a);
                    }
                }
            }
        }
        super.onPostExecute(result);
    }

    protected ViewHierarchyTask() {
        super(null, null, null, 0L);
    }
}

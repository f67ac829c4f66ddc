/*
 * Declares one loading operation that takes an Android Context and two further arguments and
 * returns an Object.
 */
package app.core;

import android.content.Context;

public interface AdLoader2 {
    Object load(Context context, dramerex.q8_2 config, nc.d_2 continuation);
}

/*
 * Background task that sets field a of the qy2 held in b to null and returns null as its result.
 */
package app.core;

import dramerex.my1;
import dramerex.qy2;

public final class AsyncClearTask extends my1 {
    @Override
    public final Object doInBackground(Object... params) {
        ((qy2) this.b).a = null;
        return null;
    }

    protected AsyncClearTask() {
        super(null);
    }
}

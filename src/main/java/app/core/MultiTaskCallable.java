/*
 * Defers one of six operations, chosen by kind, and runs it in call() on two captured objects.
 * Kinds 0 to 3 cast first and call one of its methods with second, returning that result. Kind 4
 * and any other value write state to storage and return null.
 */
package app.core;

import dramerex.ni1;
import dramerex.ou2;
import dramerex.ps2;
import dramerex.ts2;
import dramerex.zw2;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskCallable(int i,Object obj1,Object obj2){
        kind = i;
        first = obj1;
        second = obj2;
    }

    @Override
    public final Object call() throws ConfigException, TaskException, IOException {
        switch(kind){
            case 0:
                return ((ni1) first).a((ou2) second);
            case 1:
                return ((ps2) first).b((Context) second);
            case 2:
                return ((ts2) first).c((Context) second);
            case 3:
                return ((zw2) first).b((dramerex.e6_2) second);
            case 4:
                ga.a_2 config = (ga.a_2) first;
                o5.g_2 otherMetadata = (o5.g_2) second;
                ha.k_2 metadataStore = config.g;
                // Both values are written in one edit and commit while this thread holds
                // metadataStore.b's lock.
                synchronized (metadataStore.b) {
                    metadataStore.a.edit().putLong("fetch_timeout_in_seconds", otherMetadata.a).putLong("minimum_fetch_interval_in_seconds", otherMetadata.b).commit();
                }
                return null;
            default:
                ha.e_2 configCache = (ha.e_2) first;
                ha.f_2 container = (ha.f_2) second;
                ha.o_2 contextCache = configCache.b;
                synchronized (contextCache) {
                    // The file is opened by the name in contextCache.b with mode 0, and the lock
                    // on contextCache keeps writers that synchronize on the same object from
                    // interleaving.
                    FileOutputStream stream = contextCache.a.openFileOutput(contextCache.b, 0);
                    try {
                        // getBytes("UTF-8") can throw UnsupportedEncodingException, which is an
                        // IOException that call declares, and the finally closes the stream even
                        // when writing fails.
                        stream.write(container.toString().getBytes("UTF-8"));
                    } finally {
                        stream.close();
                    }
                }
                return null;
        }
    }
}

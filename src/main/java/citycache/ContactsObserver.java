/*
 * Launches a CityCacheLoader on the IO dispatcher in GlobalScope when observed content changes,
 * the same job ContactsRepository.loadContacts starts after registering this observer on the
 * contacts URI; lastChange throttles the repeats.
 */
package citycache;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

public final class ContactsObserver extends ContentObserver {

    public long lastChange;
    public final long interval;
    public final Context context;

    public ContactsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        // 86,400,000 ms, that is 24 hours, measured against System.currentTimeMillis.
        this.interval = 86400000;
    }

    @Override
    public final void onChange(boolean z) {
        super.onChange(z);
        long now = System.currentTimeMillis();
        // reloads at most once per interval
        if (now - this.lastChange < this.interval) {
            return;
        }
        // Stamped before launching, so a change 60000 ms later gives 60000 < interval and is
        // dropped.
        this.lastChange = now;
        ArrayList arrayList = ContactsRepository.listeners;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CityCacheLoader(context));
    }
}

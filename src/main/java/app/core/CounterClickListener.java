/*
 * Dialog button listener that forwards a click, a shared AtomicInteger and three stored ints to
 * the static yc0.a. Because the counter is an AtomicInteger held by reference, changes that yc0.a
 * makes to it persist between clicks.
 */
package app.core;

import dramerex.yc0;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger counter;
    public final int first;
    public final yc0 host;
    public final int mode;
    public final int second;
    public final int third;

    public CounterClickListener(yc0 host, AtomicInteger counter, int first, int second, int third, int mode) {
        this.mode = mode;
        this.host = host;
        this.counter = counter;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches make the same call with the same arguments, so mode 0, mode 1 or any other
        // value gives identical behaviour.
        switch (this.mode) {
            case 0:
                yc0.a(this.host, this.counter, this.first, this.second, this.third, dialogInterface, i);
                return;
            default:
                yc0.a(this.host, this.counter, this.first, this.second, this.third, dialogInterface, i);
                return;
        }
    }
}

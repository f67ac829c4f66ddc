/*
 * Client-side binder proxy for the IAccountAccessor interface descriptor, passing 1 to the base
 * proxy.
 */
package auth.internal;

import android.os.IBinder;
import proxy.ServiceProxy;

public final class AccountAccessorProxy extends ServiceProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
    }
}

/*
 * A two-argument function whose behaviour is fixed by the kind passed at construction. Kind 0
 * compares two q3.q_2 values and kind 3 tests its two arguments for equality. Kind 1, kind 2 and
 * any other kind each act as one step of a fold over nc.f_2 elements.
 */
package app.ui;

import a0.b0_2;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.view.PremiumView$InappContentView;

import fd.e2_2;

public final class KindFunction implements vc.p_2 {
    public final int kind;

    public KindFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object transformed, Object runningFold) {
        // Any kind other than 0 to 3 falls through to the default branch.
        switch (kind) {
            case 0:
                int i = PremiumView$InappContentView.b;
                q3.q_2 offerDetails1 = (q3.q_2) transformed;
                q3.q_2 offerDetails2 = (q3.q_2) runningFold;
                Intrinsics.checkNotNullParameter(offerDetails1, "d1");
                Intrinsics.checkNotNullParameter(offerDetails2, "d2");
                // Orders by the long field b of the first entry in each argument's c.a list, so
                // each list needs at least one entry; equal values give 0.
                return Long.compare(((q3.o_2) offerDetails1.c.a.get(0)).b, ((q3.o_2) offerDetails2.c.a.get(0)).b);
            case 1:
                nc.h_2 coroutineContext = (nc.h_2) transformed;
                nc.f_2 element = (nc.f_2) runningFold;
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The element's key is removed from the accumulated value first, so an entry with
                // the same key is replaced rather than duplicated.
                nc.h_2 coroutineContextMinusKey = coroutineContext.minusKey(element.getKey());
                nc.i_2 emptyCoroutineContext = nc.i_2.a;
                // If nothing else remains, the element alone becomes the result.
                if (coroutineContextMinusKey == emptyCoroutineContext) {
                    return (nc.h_2) element;
                }
                b0_2 interceptorKey = b0_2.i;
                nc.e_2 interceptor = (nc.e_2) coroutineContextMinusKey.get(interceptorKey);
                if (interceptor == null) {
                    return new nc.c_2(element, coroutineContextMinusKey);
                }
                // The entry found under b0_2.i is pulled out and placed outermost in the nc.c_2
                // chain, with the element wrapped inside it.
                nc.h_2 remaining = coroutineContextMinusKey.minusKey(interceptorKey);
                return remaining == emptyCoroutineContext ? new nc.c_2(interceptor, (nc.h_2) element) : new nc.c_2(interceptor, new nc.c_2(element, remaining));
            case 2:
                boolean booleanValue = ((Boolean) transformed).booleanValue();
                nc.f_2 element2 = (nc.f_2) runningFold;
                // Yields true once the accumulated flag is true or any element is an fd.z_2, so a
                // fold starting from false tells whether such an element exists.
                if (!booleanValue && !(element2 instanceof fd.z_2)) {
                    return false;
                }
                return true;
            case 3:
                return Intrinsics.areEqual(transformed, runningFold);
            default:
                // Keeps the first e2_2 seen. Once current is non-null it is returned unchanged;
                // otherwise the element is taken if it is an e2_2.
                e2_2 current = (e2_2) transformed;
                nc.f_2 element3 = (nc.f_2) runningFold;
                q3.a_2 marker = kd.a0_2.a;
                if (current == null) {
                    if (element3 instanceof e2_2) {
                        current = (e2_2) element3;
                    } else {
                        current = null;
                    }
                }
                return current;
        }
    }
}

/*
 * Adapts a value holder to a UnaryOperator. Each apply casts its argument to a String and passes
 * it to CloseHelper.transform with the AdapterData the holder has at that moment.
 */
package app.core;

import app.adapter.AdapterData;
import app.ref.ValueHolder;

import java.util.List;
import java.util.function.UnaryOperator;

@SuppressWarnings("all")
public final class AdapterDataMapper implements UnaryOperator {
    public final ValueHolder adapterData;

    public AdapterDataMapper(ValueHolder adapterData) {
        this.adapterData = adapterData;
    }

    @Override
    public final Object apply(Object obj) {
        String it = (String) obj;
        // The holder's value is read on every call, so a value set after construction is seen by
        // later calls.
        ValueHolder adapterData = this.adapterData;
        List list = dramerex.h1_2.B0;
        return CloseHelper.transform((AdapterData)
                adapterData.value, it);
    }
}

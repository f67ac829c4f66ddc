/*
 * Adapts a two-argument function to Comparator: compare calls it with both items and unboxes its
 * result, so a null result throws NullPointerException.
 */
package com.welrovan.ioslauncher.activity;

import java.util.Comparator;

import app.coroutine.function.Operation;

public final class AppListComparator implements Comparator {

    public final Operation sorter;

    public AppListComparator(AppListComparator2 function) {
        this.sorter = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return (Integer) this.sorter.invoke(obj, obj2);
    }
}

/*
 * A List that also marks itself as RandomAccess, and adds h, which takes an int and returns
 * another h7_2.
 */
package com.google.android.gms.internal.consent_sdk;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access list.
 */
public interface h7_2 extends List, RandomAccess {

    h7_2 h(int value) ;

}

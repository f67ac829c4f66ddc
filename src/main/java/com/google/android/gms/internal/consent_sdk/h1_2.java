/*
 * Each constructor passes the default instance (n()) of some message class to c7_2. The parameter
 * types only pick the overload, since the non-int arguments are never read. An int argument then
 * picks among several classes.
 */
package com.google.android.gms.internal.consent_sdk;

/**
 * Passes one of several messages' default instances to the superclass, chosen by the
 * constructor arguments.
 */
public final class h1_2 extends c7_2 {

    public h1_2(Object unused) {
    super(a2_2.n());
    }

    public h1_2 () {
    super(i1_2.n());
    }

    public h1_2(int value) {
        super(
                switch (value) {
                    case 2 -> t1_2.n();
                    case 3 -> v1_2.n();
                    default -> w1_2.n();
                }
        );
    }

    public h1_2(a.e_2 unused) {
    super(g2_2.n());
    }

    public h1_2(f1_2 unused){
    super(o2_2.n());
    }

    public h1_2(int value, Object unused){
    super(
            value != 9 ?
                    l2_2.n() :
                k2_2.n()
        );
    }

    public h1_2(int value, a.e_2 unused) {
        super(
                switch (value) {
                    case 12 -> z2_2.n();
                    default -> c3_2.n();
                }
        );
    }

    public h1_2(int value, int unused) {
       super(
               value != 6 ?
                       e2_2.n() :
                       c2_2.n()
       );
    }

    public h1_2(int value, g1_2 unused) {
    super(
            value != 23 ?
                    value != 24 ?
                            b4_2.n() :
                            y3.n() :
                    a4_2.n()
    );
    }

    public h1_2(d1 unused) {
    super(
            t3_2.n()
    );
    }

    public h1_2(e1_2 unused) {
    super(
            v3.n()
    );
    }

    public h1_2(int value, a1_2 unused) {
    super(
            switch (value) {
                case 18 -> o3_2.n();
                case 19 -> q3_2.n();
                default -> p3_2.n();
            }
    );
    }
    public h1_2(int value, c1_2 unused){
        super(
            switch (value) {
                // For example, 28 gives h4_2, which is the value h4_2.f uses for its case 4.
                case 26 -> e4_2.n();
                case 27 -> i4_2.n();
                case 28 -> h4_2.n();
                case 29 -> k4_2.n();
                default -> d4_2.n();
            }
        );
    }
    public h1_2(int value, b1_2 unused){
        super(
                switch (value) {
                    case 14 -> d3_2.n();
                    case 15 -> f3_2.n();
                    case 16 -> i3_2.n();
                    default -> j3_2.n();
                }
        );
    }
}

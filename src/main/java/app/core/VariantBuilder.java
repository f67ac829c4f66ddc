/*
 * Seeds pp0 with a default chosen by i: 1 to 6 pick the listed types, and 0, negatives or values
 * above 6 fall back to a30.O().
 */
package app.core;

import dramerex.a30;
import dramerex.ar;
import dramerex.c40;
import dramerex.pp0;
import dramerex.yq;

public final class VariantBuilder extends pp0 {
    public VariantBuilder(int i) {
        super(switch (i) {
            case 1 -> dramerex.y5_2.O();
            case 2 -> dramerex.ya_2.O();
            case 3 -> yq.O();
            case 4 -> c40.O();
            case 5 -> dramerex.ab_2.O();
            case 6 -> ar.O();
            default -> a30.O();
        });
    }
}

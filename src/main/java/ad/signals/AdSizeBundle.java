/*
 * Immutable value carrying an ad slot's width, height and fluid-height flag, each under a
 * serialized key. equals and hashCode both use all three fields, so two bundles with the same
 * numbers and flag are interchangeable as map keys. toString gives a labelled text form for logs.
 */
package ad.signals;

import com.google.android.gms.internal.consent_sdk.i0_2;
import app.core.FragmentHelpers;
import json.SerializedName;

public final class AdSizeBundle {

    @SerializedName("width")
    public final int width;

    @SerializedName("height")
    public final int height;

    @SerializedName("is_fluid_height")
    public final boolean isFluidHeight;

    public AdSizeBundle(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut first; the instanceof test that follows also rejects null, because
        // null is never an instance.
        if (this == other) return true;

        if (!(other instanceof AdSizeBundle)) return false;

        AdSizeBundle adSizeBundle = (AdSizeBundle) other;

        if (this.width != adSizeBundle.width) return false;

        if (this.height != adSizeBundle.height) return false;

        if (this.isFluidHeight != adSizeBundle.isFluidHeight) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.width);
        result = i0_2.a(this.height, result * 31);

        // The flag term is 1 when fluid and 0 otherwise, and the check on the next line keeps it
        // at exactly 0 or 1 before it is added to the result without a further multiply.
        int isFluidHeight = this.isFluidHeight ? 1 : 0;
        if (isFluidHeight != 0) isFluidHeight = 1;

        return result + isFluidHeight;
    }

    @Override
    public final String toString() {
        int width = this.width;
        int height = this.height;
        boolean isFluidHeight = this.isFluidHeight;
        // The flag is printed under the label isFluid, not under the field's own name.
        return FragmentHelpers.buildMixedMessage("AdSizeBundle(width=", width, ", height=", height, ", isFluid=")
                .append(isFluidHeight).append(")").toString();
    }
}

package app.core;

import dramerex.hm;

public final class FlagValueProxy extends hm {
   public FlagValueProxy(AdConstantsHolder flagValueProvider) {
      // The provider reaches super before j0_2.n gets it with its parameter name.
      super(flagValueProvider);
      com.google.android.gms.internal.consent_sdk.j0_2.n(flagValueProvider, "flagValueProvider");
   }
}

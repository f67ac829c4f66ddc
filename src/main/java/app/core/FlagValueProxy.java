package app.core;

import dramerex.hm;

public final class FlagValueProxy extends hm {
   public FlagValueProxy(AdConstantsHolder flagValueProvider) {
      // The provider reaches super before Intrinsics.checkNotNullParameter gets it with its parameter name.
      super(flagValueProvider);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagValueProvider, "flagValueProvider");
   }
}

/*
 * Transformer whose kind, fixed at construction, selects one static converter for apply(). Kinds 0
 * to 5 each call their own converter, and any other kind calls y92.b.
 */
package app.core;

import dramerex.o93;
import dramerex.oa2;
import dramerex.ps2;
import dramerex.r01;
import dramerex.y92;

import app.transform.Transformer;

import java.util.List;

public final class MappingFunction implements Transformer {
  public final int kind;

  public MappingFunction(int kind) {
    this.kind = kind;
  }

  /**
   * The input is cast to the type the chosen converter takes, so a mismatched input throws
   * ClassCastException. Kind 0 passes it uncast.
   */
  @Override
  public final Object apply(Object in) {
    switch (kind) {
      case 0:
        return o93.a(in);
      case 1:
        return o93.a((SignalBundle) in);
      case 2:
        return oa2.a((SignalResult) in);
      case 3:
        return ps2.a((Throwable) in);
      case 4:
        return ps2.b((Boolean) in);
      case 5:
        return r01.a((List) in);
      default:
        return y92.b((Throwable) in);
    }
  }
}

/*
 * Binder stub for the callback interface named by the descriptor string that handles only call
 * code 1. For that call it reads an optional Bundle, rejects leftover parcel data, and then, if
 * the owning x92's a is set, logs detach and hands a new yp2 to a.b.
 */
package app.core;

import dramerex.dq2;
import dramerex.w92;
import dramerex.x92;
import dramerex.yp2;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public abstract class PrewarmCallbackStub extends AdBinderStub {
  public PrewarmCallbackStub() {
    super("com.google.android.play.core.prewarm.protocol.IPrewarmServiceCallback");
  }

  @Override
  public final boolean dispatch(int callId, Parcel parcel, Parcel parcel1) {
    if (callId == 1) {
      // The bundle is read to consume the parcel; its contents are not used.
      Bundle arg0 = (parcel.readInt() == 0) ? null : Bundle.CREATOR.createFromParcel(parcel);
      // Any bytes left after the Bundle throw BadParcelableException with the unread count
      // appended, so a call with extra data is refused before any state is touched.
      final int remainedSize = parcel.dataAvail();
      if (remainedSize > 0) {
        throw new BadParcelableException(StringHelper.appendNumber(remainedSize, "Parcel data not fully consumed, unread size: "));
      }
      // The cast requires every concrete subclass to be a w92; any other subclass throws
      // ClassCastException here.
      x92 thisArg = ((w92) this).a;
      if (thisArg.a != null) {
        x92.c.a("detach");
        dq2 connection = thisArg.a;
        connection.b(new yp2(connection));
      }
      return true;
    }
    // Any other call code returns false without reading the parcel.
    return false;
  }
}

/*
 * Declares one method for each of seven ad-related value types, each returning Object, plus two
 * methods that take a boolean flag.
 */
package app.core;

import ads.mediation.AdRequest;
import dramerex.eg2;
import dramerex.g11;
import dramerex.j6_2;
import dramerex.ka1;
import dramerex.kf2;
import dramerex.lj2;

public interface Visitor {
  Object visitAdEvent(eg2 adEvent);

  Object visitAdState(g11 adState);

  Object visitAdRequest(j6_2 request);

  Object visitAdError(ka1 value);

  Object visitAdResponse(kf2 response);

  Object visitAdConfig(lj2 config);

  Object visitAdSlot(AdRequest adRequest);

  Object acceptFlag(boolean flag);

  Object applyFlag(boolean flag);
}

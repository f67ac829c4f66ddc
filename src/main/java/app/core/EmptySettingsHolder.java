/*
 * Holds one ag1, built at class load from if3.d twice and shared through a final static field.
 */
package app.core;

import dramerex.ag1;
import dramerex.if3;

public abstract class EmptySettingsHolder {
   public static final ag1 EMPTY_SETTINGS = new ag1(
      if3.d, if3.d, ""
   );
}

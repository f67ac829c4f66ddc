/*
 * Holds one ag1, built at class load and shared through a final static field.
 */
package app.core;

import dramerex.ag1;
import dramerex.an;
import dramerex.if3;

public abstract class ConfigHolder2 {
   public static final ag1 DEFAULT_SETTINGS = new ag1(
      if3.d, if3.MESSAGE, an.o()
   );
}

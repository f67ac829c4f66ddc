/*
 * Adds to AdContext an accessor for consent information and one for a dd0 settings object.
 */
package app.core;

import dramerex.dd0;

public interface ConsentConfig extends AdContext {
    ModifiersHolder2 getConsentInfo();

    dd0 getSettings();
}

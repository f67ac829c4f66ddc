/*
 * A Reward whose amount is always 1 and whose type is always empty.
 */
package app.core;

import reward.Reward;

public final class DefaultReward implements Reward {
    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}

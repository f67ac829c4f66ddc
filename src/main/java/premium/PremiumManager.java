package premium;

import android.content.Context;

import app.ads.AdManager;

/**
 * The app's one paid state: premium is ads off (pref show_ads_in_app false in the file named after
 * the package), which AdManager reads and the billing code writes.
 */
public final class PremiumManager {
    private static final PremiumManager instance = new PremiumManager();

    public static PremiumManager getInstance() {
        return instance;
    }

    public boolean isPremium(Context context) {
        AdManager.getInstance(context);
        return !AdManager.adsEnabled;
    }
}

/*
 * Carries one app's measurement metadata as an immutable parcelable record of 26 public final
 * fields. The first constructor is the checked entry point: it passes the app id through
 * checkNotEmpty, turns an empty origin into null, and pins contentTimestamp to 0 and
 * gmpAppInstanceId to null. The second constructor assigns every field exactly as given.
 * writeToParcel emits the fields under numbered tags inside one enclosing header, and leaves out
 * optOut and eventNames when they are null.
 */
package app.measurement;

import app.core.DefaultFlags;
import app.core.ParcelableCreator;
import safeparcel.AbstractSafeParcelable;

import com.google.android.gms.internal.consent_sdk.c0_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadataRecord extends AbstractSafeParcelable {
    /**
     * Parcelable.Creator the platform uses to read records back from a parcel.
     */
    public static final Parcelable.Creator<AppMetadataRecord> CREATOR = new ParcelableCreator(25);
    public final boolean adPersonalization;
    public final boolean adsEnabled;
    public final String appId;
    public final String appInstanceId;
    public final String appOrigin;
    public final String appSignature;
    public final String appStore;
    public final String appVersion;
    public final boolean consentEnabled;
    /**
     * Stays 0 for records built through the first constructor; only the second constructor takes
     * it from an argument.
     */
    public final long contentTimestamp;
    public final long creationTimestamp;
    public final long dataCollectionStart;
    /**
     * Raw list that writeToParcel writes with writeStringList, so it is expected to hold strings;
     * a null list is left out of the parcel.
     */
    public final List eventNames;
    public final String firebaseInstanceId;
    public final long firstOpenTime;
    public final String gmpAppInstanceId;
    public final String gmpAppId;
    public final String installerPackage;
    public final long lastChangeTime;
    public final long lastOpenTime;
    public final boolean measurementEnabled;
    /**
     * Boxed so that null can mean unset: null writes nothing to the parcel, while true and false
     * go out as 1 and 0.
     */
    public final Boolean optOut;
    public final long sessionId;
    public final int sessionCount;
    public final boolean analyticsActive;
    public final String userId;

    /**
     * Takes 24 arguments, without contentTimestamp or gmpAppInstanceId. creationTimestamp is the
     * fourth argument here but the tenth in the other constructor, so callers must not mix up the
     * two signatures.
     */
    public AppMetadataRecord(String appId, String appOrigin, String gmpAppId, long creationTimestamp, String appInstanceId, long firstOpenTime, long lastOpenTime, String appVersion, boolean measurementEnabled, boolean adsEnabled, String firebaseInstanceId, long dataCollectionStart, int sessionCount, boolean analyticsActive, boolean adPersonalization, String userId, Boolean optOut, long sessionId, List eventNames, String appStore, String installerPackage, String appSignature, boolean consentEnabled,
                        long lastChangeTime) {
        DefaultFlags.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and "", so both are stored as null; for example
        // "" becomes null while "app" stays "app".
        this.appOrigin = true == TextUtils.isEmpty(appOrigin) ? null : appOrigin;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.adsEnabled = adsEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        // Fixed at 0 here whatever the caller has.
        this.contentTimestamp = 0;
        this.dataCollectionStart = dataCollectionStart;
        this.sessionCount = sessionCount;
        this.analyticsActive = analyticsActive;
        this.adPersonalization = adPersonalization;
        this.userId = userId;
        this.optOut = optOut;
        this.sessionId = sessionId;
        this.eventNames = eventNames;
        // Always null from this constructor; only the second constructor can set it.
        this.gmpAppInstanceId = null;
        this.appStore = appStore;
        this.installerPackage = installerPackage;
        this.appSignature = appSignature;
        this.consentEnabled = consentEnabled;
        this.lastChangeTime = lastChangeTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by this opening call is passed to the closing call at the end of the
        // method, so every field write has to stay between the two.
        int beginHeader = c0_2.J0(parcel, 20293);
        c0_2.D0(parcel, 2, this.appId);
        c0_2.D0(parcel, 3, this.appOrigin);
        c0_2.D0(parcel, 4, this.gmpAppId);
        c0_2.D0(parcel, 5, this.appInstanceId);
        c0_2.B0(parcel, 6, this.firstOpenTime);
        c0_2.B0(parcel, 7, this.lastOpenTime);
        c0_2.D0(parcel, 8, this.appVersion);
        c0_2.x0(parcel, 9, this.measurementEnabled);
        c0_2.x0(parcel, 10, this.adsEnabled);
        // Tags follow this method's numbering, not constructor order: creationTimestamp, the
        // fourth argument of the first constructor, goes out under tag 11.
        c0_2.B0(parcel, 11, this.creationTimestamp);
        c0_2.D0(parcel, 12, this.firebaseInstanceId);
        c0_2.B0(parcel, 13, this.contentTimestamp);
        c0_2.B0(parcel, 14, this.dataCollectionStart);
        c0_2.A0(parcel, 15, this.sessionCount);
        c0_2.x0(parcel, 16, this.analyticsActive);
        c0_2.x0(parcel, 18, this.adPersonalization);
        c0_2.D0(parcel, 19, this.userId);
        // A null optOut writes nothing, so the field is absent from the parcel; otherwise a fixed
        // header int is written, followed by 1 for true or 0 for false.
        Boolean bool = this.optOut;
        if (bool != null) {
            parcel.writeInt(262165);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        c0_2.B0(parcel, 22, this.sessionId);
        // eventNames gets its own nested header opened with tag 23 and closed right after the
        // list, and is skipped entirely when null.
        List list = this.eventNames;
        if (list != null) {
            int beginHeader2 = c0_2.J0(parcel, 23);
            parcel.writeStringList(list);
            c0_2.K0(parcel, beginHeader2);
        }
        c0_2.D0(parcel, 24, this.gmpAppInstanceId);
        c0_2.D0(parcel, 25, this.appStore);
        c0_2.D0(parcel, 26, this.installerPackage);
        c0_2.D0(parcel, 27, this.appSignature);
        c0_2.x0(parcel, 28, this.consentEnabled);
        c0_2.B0(parcel, 29, this.lastChangeTime);
        c0_2.K0(parcel, beginHeader);
    }

    /**
     * Assigns all 26 fields exactly as passed: there is no empty check on appId and no origin
     * normalization. It also accepts the contentTimestamp and gmpAppInstanceId that the first
     * constructor forces to 0 and null.
     */
    public AppMetadataRecord(String appId, String appOrigin, String gmpAppId, String appInstanceId, long firstOpenTime, long lastOpenTime, String appVersion, boolean measurementEnabled, boolean adsEnabled, long creationTimestamp, String firebaseInstanceId, long contentTimestamp, long dataCollectionStart, int sessionCount, boolean analyticsActive, boolean adPersonalization, String userId, Boolean optOut, long sessionId, ArrayList eventNames, String gmpAppInstanceId, String appStore, String installerPackage, String appSignature, boolean consentEnabled, long lastChangeTime) {
        this.appId = appId;
        this.appOrigin = appOrigin;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.appInstanceId = appInstanceId;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.appVersion = appVersion;
        this.measurementEnabled = measurementEnabled;
        this.adsEnabled = adsEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.contentTimestamp = contentTimestamp;
        this.dataCollectionStart = dataCollectionStart;
        this.sessionCount = sessionCount;
        this.analyticsActive = analyticsActive;
        this.adPersonalization = adPersonalization;
        this.userId = userId;
        this.optOut = optOut;
        this.sessionId = sessionId;
        this.eventNames = eventNames;
        this.gmpAppInstanceId = gmpAppInstanceId;
        this.appStore = appStore;
        this.installerPackage = installerPackage;
        this.appSignature = appSignature;
        this.consentEnabled = consentEnabled;
        this.lastChangeTime = lastChangeTime;
    }
}

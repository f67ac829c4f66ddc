/*
 * Mutable holder for fifteen nullable identifier-related values: an app set id and its scope, two
 * per-app ids with creation times and option flags, an advertising id with its limit-tracking
 * flag, an id type string, an ads id, and a second advertising id with its own limit flag. Every
 * field starts at null and is serialized under its own key. equals and hashCode both go through
 * all fifteen fields in declaration order, with null matching only null and hashing to 0. toString
 * prints every value as it stands.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PersonallyIdentifiableInformation {

    /** App set ID. */
    @SerializedName("pvid")
    public String appSetId = null;

    /** App set ID scope */
    @SerializedName("pvid_s")
    public Integer appSetIdScope = null;

    /** Per-app ID v1 */
    @SerializedName("paidv1_id_android")
    public String perAppIdV1 = null;

    /**
     * Creation time of the first per-app id under a milliseconds name; the seconds field below is
     * stored and compared on its own, and neither is derived from the other here.
     */
    @SerializedName("paidv1_creation_time_android")
    public Long paidV1CreationTimeMs = null;

    @SerializedName("paidv1_creation_time_android_seconds")
    public Long paidV1CreationTimeSeconds = null;

    @SerializedName("paidv2_id_android")
    public String perAppIdV2 = null;

    /**
     * The second per-app id has only a milliseconds creation time and no seconds counterpart.
     */
    @SerializedName("paidv2_creation_time_android")
    public Long paidV2CreationTimeMs = null;

    /**
     * Two separate optional flags for the second per-app id, one under a user key and one under a
     * pub key, each compared and hashed on its own.
     */
    @SerializedName("paidv2_user_option_android")
    public Boolean paidV2UserOption = null;

    @SerializedName("paidv2_pub_option_android")
    public Boolean paidV2PubOption = null;

    @SerializedName("rdid")
    public String adId = null;

    /**
     * Limit-tracking flag that goes with adId; it is a separate field, so either one can be set
     * without the other.
     */
    @SerializedName("is_lat")
    public Boolean isLimitedAdTracking = null;

    /**
     * Free-form string, not an enum, so any value is accepted and compared as text.
     */
    @SerializedName("idtype")
    public String idTypeParameter = null;

    @SerializedName("adsid")
    public String adsId = null;

    /**
     * A second advertising identifier with its own limit-tracking flag below, kept apart from adId
     * and isLimitedAdTracking.
     */
    @SerializedName("afai")
    public String amazonFireAdId = null;

    @SerializedName("is_afai_lat")
    public Boolean isAmazonFireAdIdLimitAdTracking = null;

    public PersonallyIdentifiableInformation() {
        // The int constructor is empty, so every field keeps its null initializer.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof PersonallyIdentifiableInformation)) return false;

        PersonallyIdentifiableInformation personallyIdentifiableInformation =
                (PersonallyIdentifiableInformation) other;
        // Fields are checked in declaration order and the method returns at the first mismatch, so
        // it costs at most fifteen null-safe comparisons.
        if (!Intrinsics.areEqual(this.appSetId, personallyIdentifiableInformation.appSetId))
            return false;

        if (!Intrinsics.areEqual(this.appSetIdScope, personallyIdentifiableInformation.appSetIdScope))
            return false;

        if (!Intrinsics.areEqual(this.perAppIdV1, personallyIdentifiableInformation.perAppIdV1))
            return false;

        if (!Intrinsics.areEqual(
                this.paidV1CreationTimeMs,
                personallyIdentifiableInformation.paidV1CreationTimeMs)
        ) return false;

        if (!Intrinsics.areEqual(
                this.paidV1CreationTimeSeconds,
                personallyIdentifiableInformation.paidV1CreationTimeSeconds)
        ) return false;

        if (!Intrinsics.areEqual(this.perAppIdV2, personallyIdentifiableInformation.perAppIdV2))
            return false;

        if (!Intrinsics.areEqual(
                this.paidV2CreationTimeMs,
                personallyIdentifiableInformation.paidV2CreationTimeMs)
        ) return false;

        if (!Intrinsics.areEqual(
                this.paidV2UserOption,
                personallyIdentifiableInformation.paidV2UserOption)
        ) return false;

        if (!Intrinsics.areEqual(
                this.paidV2PubOption,
                personallyIdentifiableInformation.paidV2PubOption)
        ) return false;

        if (!Intrinsics.areEqual(this.adId, personallyIdentifiableInformation.adId)) return false;

        if (!Intrinsics.areEqual(
                this.isLimitedAdTracking,
                personallyIdentifiableInformation.isLimitedAdTracking)
        ) return false;

        if (!Intrinsics.areEqual(
                this.idTypeParameter,
                personallyIdentifiableInformation.idTypeParameter)
        ) return false;

        if (!Intrinsics.areEqual(this.adsId, personallyIdentifiableInformation.adsId)) return false;

        if (!Intrinsics.areEqual(
                this.amazonFireAdId,
                personallyIdentifiableInformation.amazonFireAdId)
        ) return false;

        if (!Intrinsics.areEqual(
                this.isAmazonFireAdIdLimitAdTracking,
                personallyIdentifiableInformation.isAmazonFireAdIdLimitAdTracking)
        ) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.appSetId;
        // This local ends up holding the hash of the last field, the second limit flag, which is
        // added without a multiply.
        int zero = 0;
        // Each of the first fourteen fields is added and then multiplied by 31. For example, an
        // instance whose only set field is the last flag, at false, hashes to 1237, and one whose
        // only set field is the second advertising id, with string hash h, hashes to h*31.
        int result = str == null ? 0 : str.hashCode();
        result *= 31;

        Integer num = this.appSetIdScope;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;

        str = this.perAppIdV1;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        Long longNum = this.paidV1CreationTimeMs;
        result = (result + (longNum == null ? 0 : longNum.hashCode())) * 31;

        longNum = this.paidV1CreationTimeSeconds;
        result = (result + (longNum == null ? 0 : longNum.hashCode())) * 31;

        str = this.perAppIdV2;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        longNum = this.paidV2CreationTimeMs;
        result = (result + (longNum == null ? 0 : longNum.hashCode())) * 31;

        Boolean bool = this.paidV2UserOption;
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;

        bool = this.paidV2PubOption;
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;

        str = this.adId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        bool = this.isLimitedAdTracking;
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;

        str = this.idTypeParameter;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        str = this.adsId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        str = this.amazonFireAdId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        bool = this.isAmazonFireAdIdLimitAdTracking;

        if (bool != null) zero = bool.hashCode();

        return result + zero;
    }

    @Override
    public final String toString() {
        Object appSetId = this.appSetId;

        Object appSetIdScope = this.appSetIdScope;

        Object perAppIdV1 = this.perAppIdV1;

        Object paidV1CreationTimeMilliseconds = this.paidV1CreationTimeMs;

        Object paidV1CreationTimeSeconds = this.paidV1CreationTimeSeconds;

        Object perAppIdV2 = this.perAppIdV2;

        Object paidV2CreationTimeMilliseconds = this.paidV2CreationTimeMs;

        Object paidV2UserOption = this.paidV2UserOption;

        Object paidV2PubOption = this.paidV2PubOption;

        Object adId = this.adId;

        Object isLimitedAdTracking = this.isLimitedAdTracking;

        Object idTypeParameter = this.idTypeParameter;

        Object adsId = this.adsId;

        Object amazonFireAdId = this.amazonFireAdId;

        Object isAmazonFireAdIdLimitAdTracking = this.isAmazonFireAdIdLimitAdTracking;

        // Every identifier is written out in full, and the millisecond fields get longer labels
        // such as paidV1CreationTimeMilliseconds.
        return "PersonallyIdentifiableInformation(appSetId=" + appSetId +
                ", appSetIdScope=" + appSetIdScope +
                ", perAppIdV1=" + perAppIdV1 + ", paidV1CreationTimeMilliseconds=" +
                paidV1CreationTimeMilliseconds + ", paidV1CreationTimeSeconds=" +
                paidV1CreationTimeSeconds +
                ", perAppIdV2=" + perAppIdV2 + ", paidV2CreationTimeMilliseconds=" +
                paidV2CreationTimeMilliseconds +
                ", paidV2UserOption=" + paidV2UserOption + ", paidV2PubOption=" + paidV2PubOption +
                ", adId=" + adId + ", isLimitedAdTracking=" +
                isLimitedAdTracking + ", idTypeParameter=" +
                idTypeParameter +
                ", adsId=" + adsId + ", amazonFireAdId=" + amazonFireAdId +
                ", isAmazonFireAdIdLimitAdTracking=" +
                isAmazonFireAdIdLimitAdTracking + ")";
    }

    /**
     * The argument goes unused; the no-arg constructor passes 0 only to reach this constructor.
     */
    public PersonallyIdentifiableInformation(int mask) {}
}

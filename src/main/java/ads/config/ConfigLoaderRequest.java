/*
 * Immutable request value holding seven fields: app id, ad unit id, an init flag, package name,
 * version code, afma version and experiment ids. Each field carries a b_2 annotation with a
 * snake_case key. equals, hashCode and toString are written out by hand over all seven fields.
 * equals and hashCode cover the same fields, so equal requests hash alike.
 */
package ads.config;

import app.core.FragmentHelpers;
import app.core.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import ka.b_2;

public final class ConfigLoaderRequest {
    @b_2("app_id")
    public final String appId;
    @b_2("ad_unit_id")
    public final String adUnitId;
    @b_2("is_init")
    public final boolean isInit;
    @b_2("pn")
    public final String packageName;
    @b_2("version")
    public final Integer versionCode;
    @b_2("js")
    public final String afmaVersion;
    @b_2("experiment_ids")
    public final String experimentIds;

    /**
     * appId, afmaVersion and experimentIds fail fast with their parameter name when null.
     * adUnitId, packageName and versionCode may be null.
     */
    public ConfigLoaderRequest(String appId, String adUnitId, boolean isInit, String packageName, Integer versionCode, String afmaVersion, String experimentIds) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(afmaVersion, "afmaVersion");
        Intrinsics.checkNotNullParameter(experimentIds, "experimentIds");
        this.appId = appId;
        this.adUnitId = adUnitId;
        this.isInit = isInit;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.afmaVersion = afmaVersion;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigLoaderRequest)) return false;
        ConfigLoaderRequest other = (ConfigLoaderRequest) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // adUnitId matches only another null.
        if (!Intrinsics.areEqual(this.appId, other.appId)) return false;
        if (!Intrinsics.areEqual(this.adUnitId, other.adUnitId)) return false;
        if (this.isInit != other.isInit) return false;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.versionCode, other.versionCode)) return false;
        if (!Intrinsics.areEqual(this.afmaVersion, other.afmaVersion)) return false;
        if (!Intrinsics.areEqual(this.experimentIds, other.experimentIds)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // appId is never null here, so it is hashed directly. The chain multiplies by 31 in field
        // order, null adUnitId and versionCode add 0, and isInit adds 1 or 0. For example, with an
        // appId hash of 5, a null adUnitId and isInit true, the value combined with packageName is
        // ((5*31+0)*31+1)*31 = 148986.
        int h = this.appId.hashCode() * 31;
        String adUnit = this.adUnitId;
        int h1 = (h + (adUnit == null ? 0 : adUnit.hashCode())) * 31;
        int isInitValue = this.isInit ? 1 : 0;
        int h2 = HashUtils.combine((h1 + (isInitValue != 0 ? 1 : isInitValue)) * 31, this.packageName);
        Integer version = this.versionCode;
        int h3 = HashUtils.combine((h2 + (version != null ? version.hashCode() : 0)) * 31, this.afmaVersion);
        return this.experimentIds.hashCode() + h3;
    }

    @Override
    public final String toString() {
        String appId = this.appId;
        String adUnitId = this.adUnitId;
        boolean isInit = this.isInit;
        String packageName = this.packageName;
        Integer versionCode = this.versionCode;
        String afmaVersion = this.afmaVersion;
        String experimentIds = this.experimentIds;
        // The text labels isInit as isCalledFromInit, unlike the field name.
        return FragmentHelpers.appendAndBuild(
                FragmentHelpers.concatToBuilder("ConfigLoaderRequest(appId=", appId, ", adUnitId=", adUnitId, ", isCalledFromInit=")
                        .append(isInit).append(", packageName=")
                        .append(packageName).append(", versionCode=").append(versionCode)
                        .append(", afmaVersion=").append(afmaVersion)
                        .append(", experimentIds="),
                experimentIds, ")");
    }
}

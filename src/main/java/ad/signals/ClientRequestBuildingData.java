/*
 * Mutable carrier for what request building produces: the signals, URL, post body, error text, a
 * cookie flag, a request id and two parameter strings, all nullable and all serialized. The
 * bitmask constructor nulls out chosen arguments, and it never fills signals or params from its
 * arguments. Since every field is public and non-final, those two can be assigned afterwards.
 * equals and hashCode walk the eight fields in declaration order.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import json.SerializedName;

public final class ClientRequestBuildingData {

    @SerializedName("signals")
    public RequestSignals signals;

    @SerializedName("url")
    public String url;

    @SerializedName("post_body")
    public String postBody;

    @SerializedName("error")
    public String error;

    @SerializedName("cookies_include")
    public Boolean cookiesInclude;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("params")
    public String params;

    @SerializedName("c_params")
    public String cParams;

    public ClientRequestBuildingData() {
        // A mask of 255 sets every bit, so each argument would be replaced by null in any case,
        // and an all-null instance results.
        this(null, null, null, null, null, null, 255);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ClientRequestBuildingData)) return false;

        ClientRequestBuildingData clientRequestBuildingData = (ClientRequestBuildingData) other;

        // For a non-null signals value, areEqual defers to that object's own equals, so the
        // comparison goes as deep as RequestSignals' equality does.
        if (!Intrinsics.areEqual(this.signals, clientRequestBuildingData.signals)) return false;

        if (!Intrinsics.areEqual(this.url, clientRequestBuildingData.url)) return false;

        if (!Intrinsics.areEqual(this.postBody, clientRequestBuildingData.postBody)) return false;

        if (!Intrinsics.areEqual(this.error, clientRequestBuildingData.error)) return false;

        if (!Intrinsics.areEqual(this.cookiesInclude, clientRequestBuildingData.cookiesInclude))
            return false;

        if (!Intrinsics.areEqual(this.requestId, clientRequestBuildingData.requestId)) return false;

        if (!Intrinsics.areEqual(this.params, clientRequestBuildingData.params)) return false;

        if (!Intrinsics.areEqual(this.cParams, clientRequestBuildingData.cParams)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        RequestSignals requestSignals = this.signals;

        // This local ends up holding the cParams hash, the last term, which is added without the
        // usual multiply by 31.
        int zero = 0;
        int result = requestSignals == null ? 0 : requestSignals.hashCode();

        result *= 31;
        String str = this.url;
        // Each field except the last is added and then multiplied by 31, so the same strings
        // placed in different fields give different hashes.
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        str = this.postBody;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        str = this.error;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        Boolean cookiesInclude = this.cookiesInclude;
        result = (result + (cookiesInclude == null ? 0 : cookiesInclude.hashCode())) * 31;

        str = this.requestId;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        str = this.params;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;

        str = this.cParams;
        if (str != null) zero = str.hashCode();

        return result + zero;
    }

    @Override
    public final String toString() {
        Object signals = this.signals;
        String url = this.url;
        String postBody = this.postBody;
        String error = this.error;
        Object cookiesInclude = this.cookiesInclude;
        String requestId = this.requestId;
        String params = this.params;
        String cParams = this.cParams;
        // All fields are printed verbatim, post body and parameters included.
        return "ClientRequestBuildingData(signals=" + signals + ", url=" + url +
                ", postBody=" + postBody + ", error=" + error +
                ", cookiesInclude=" + cookiesInclude + ", requestId=" + requestId +
                ", params=" + params + ", cParams=" + cParams + ")";
    }

    /**
     * Each mask bit replaces one argument with null: 2 url, 4 postBody, 8 error, 0x10
     * cookiesInclude, 0x20 requestId and 0x80 cParams. Bits 1 and 0x40 clear no argument here. For
     * example, mask 6 with url "u" and body "b" leaves both null but keeps error as passed.
     */
    public ClientRequestBuildingData(
            String url,
            String postBody,
            String error,
            Boolean cookiesInclude,
            String requestId,
            String cParams,
            int mask
    ) {

        if ((mask & 2) != 0) url = null;
        if ((mask & 4) != 0) postBody = null;
        if ((mask & 8) != 0) error = null;
        if ((mask & 0x10) != 0) cookiesInclude = null;
        if ((mask & 0x20) != 0) requestId = null;
        if ((mask & 0x80) != 0) cParams = null;
        // signals and params are set to null whatever the arguments or mask, so they only get
        // values through later assignment of the public fields.
        this.signals = null;
        this.url = url;
        this.postBody = postBody;
        this.error = error;
        this.cookiesInclude = cookiesInclude;
        this.requestId = requestId;
        this.params = null;
        this.cParams = cParams;
    }
}

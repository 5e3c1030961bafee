package nz.co.dradevex.sdk.framework.agreement;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for an agreement body. Only the "_links" object is mapped.
 */
public class AgreementResponse {

    @SerializedName("_links")
    private AgreementLinks links;

    /**
     * Returns null when the body did not contain "_links".
     */
    public String getLiteUrl() {
        return links == null ? null : links.lite;
    }
}

package nz.co.dradevex.sdk.framework.agreement;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for an agreement body. Only the "_links" object is mapped.
 */
public class AgreementResponse {

    @SerializedName("_links")
    private AgreementLinks links;

    /**
     * Requires the body to have contained "_links", otherwise links is null here.
     */
    public String getLiteUrl() {
        return links.lite;
    }
}

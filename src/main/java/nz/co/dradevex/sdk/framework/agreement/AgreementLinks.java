/*
 * Holds the "lite" link that Gson reads from the "_links" object of an agreement body.
 */
package nz.co.dradevex.sdk.framework.agreement;

import com.google.gson.annotations.SerializedName;

class AgreementLinks {

    @SerializedName("lite")
    String lite;

}

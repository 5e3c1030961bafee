package nz.co.dradevex.sdk.models.module;

import com.google.gson.annotations.SerializedName;

/**
 * Describes the local {@link Badge} status of a module
 */
public class ModuleLocalStatus implements java.io.Serializable {
    @SerializedName("status")
    private String mStatus;
    @SerializedName("remain")
    private String mRemain;
    @SerializedName("badge")
    private Badge mBadge;

    /**
     * Returns the current status of the module
     * @return
     * A state value used to present {@link Badge} data to the user.
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * Returns the time remaining for the status to change.
     * @return
     * The remaining time as text.
     * @see Badge
     * @see ModuleLocalStatus#getStatus
     */
    public String getRemain() {
        // Returned as text exactly as sent, without parsing it into a duration.
        return mRemain;
    }

    /**
     * Returns the {@link Badge} object which provides
     * details on the badge of the local module status.
     * @return
     * The {@link Badge} data.
     */
    public Badge getBadge() {
        return mBadge;
    }
}

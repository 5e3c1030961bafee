// Plain stand-in for the Play services client class Api, written for this project because the
// real one can't be had.
package com.google.android.gms.common.api;

/** Names a service that a GoogleApiClient can be built with. */
public final class Api<O extends Api.ApiOptions> {
    /** Marks the options type of an Api. */
    public interface ApiOptions {
    }
}

// Plain stand-in for the Play services client type Api.ApiOptions.Optional, written for this
// project because the real one can't be had. PlacesOptions imports it by its binary name
// Api$ApiOptions$Optional, which javac only finds as a top-level type of that name.
package com.google.android.gms.common.api;

/** Options an Api may be given but does not need. */
public interface Api$ApiOptions$Optional extends Api.ApiOptions {
}

// Plain stand-in for the Play services client interface Result, written for this project
// because the real one can't be had.
package com.google.android.gms.common.api;

/** What a PendingResult delivers. */
public interface Result {
    Status getStatus();
}

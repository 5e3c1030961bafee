// Plain stand-in for the Play services client interface ResultCallback, written for this
// project because the real one can't be had.
package com.google.android.gms.common.api;

/** Receives the result of a PendingResult on the main looper. */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}

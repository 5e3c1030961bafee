/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by any
 * Maven repository); only the values the stand-in reports.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID
}

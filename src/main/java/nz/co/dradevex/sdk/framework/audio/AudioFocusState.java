package nz.co.dradevex.sdk.framework.audio;

/**
 * Audio focus held by the audio service.
 */
enum AudioFocusState {
    FOCUSED, NO_FOCUS_NO_DUCK, NO_FOCUS_CAN_DUCK
}

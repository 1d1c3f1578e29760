package na;

/** Stand-in for the IMA SDK's ad event types under their release-build name (no registry serves the SDK). */
public enum e_2 {
    ALL_ADS_COMPLETED,
    AD_BREAK_FETCH_ERROR,
    CLICKED,
    COMPLETED,
    CUEPOINTS_CHANGED,
    CONTENT_PAUSE_REQUESTED,
    CONTENT_RESUME_REQUESTED,
    FIRST_QUARTILE,
    LOG,
    AD_BREAK_READY,
    MIDPOINT,
    PAUSED,
    RESUMED,
    SKIPPABLE_STATE_CHANGED,
    SKIPPED,
    STARTED,
    TAPPED,
    THIRD_QUARTILE,
    LOADED,
    AD_PROGRESS,
    AD_BUFFERING,
    AD_BREAK_STARTED,
    AD_BREAK_ENDED
}

package app.res.view;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Drawable identifiers; each field is named after the entry index of its identifier.
 */
public final class ImageRes {

    /**
     * Worked example: drawable0085 holds 2131230853, which is 0x7F080085 in hex.
     */
    public static int drawable0085 = 2131230853;
    public static int drawable01bb = 2131231163;
    public static int drawable01bc = 2131231164;
    public static int drawable01ee = 2131231214;
    public static int drawable01ef = 2131231215;
    public static int drawable0484 = 2131231876;

    // By the names the code reads, from the generated R class.
    public static int availableMissionBackground = R.drawable.achievement_available_mission_background;
    public static int badgePlaceholder = R.drawable.achievement_badge_placeholder;
    public static int completedMissionBackground = R.drawable.achievement_completed_mission_background;
    public static int completedSubMissionIcon = R.drawable.achievement_completed_sub_mission_icon;
    public static int defaultImage = R.drawable.achievement_default_image;
    public static int pendingMissionBackground = R.drawable.achievement_pending_mission_background;
    public static int placeholder = R.drawable.achievement_placeholder;
}

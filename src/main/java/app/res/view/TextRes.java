/*
 * Gathers string identifiers as non-final static ints: thirty-five fixed numbers and thirty-eight
 * values read from the generated R.string class when TextRes is first initialized. Because none is
 * a compile-time constant, a switch over them is not possible, and reassigning a field changes it
 * for every later reader.
 */
package app.res.view;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String identifiers; each field is named after the entry index of its identifier.
 */
public final class TextRes {

    /**
     * The compiler does not check these fixed numbers, and each must equal the identifier the
     * build assigns. They are not in value order: string0356 to string0365 come before string032a
     * to string0351, so find a field by its name, not by its position.
     */
    public static int string0356 = 2131952470;
    public static int string0357 = 2131952471;
    public static int string0358 = 2131952472;
    public static int string0359 = 2131952473;
    public static int string035c = 2131952476;
    public static int string0361 = 2131952481;
    public static int string0363 = 2131952483;
    public static int string0364 = 2131952484;
    public static int string0365 = 2131952485;
    public static int string032a = 2131952426;
    public static int string032b = 2131952427;
    public static int string032c = 2131952428;
    public static int string032d = 2131952429;
    public static int string032e = 2131952430;
    public static int string032f = 2131952431;
    public static int string0330 = 2131952432;
    public static int string0331 = 2131952433;
    public static int string0332 = 2131952434;
    public static int string0334 = 2131952436;
    public static int string0337 = 2131952439;
    public static int string0338 = 2131952440;
    public static int string0339 = 2131952441;
    public static int string033a = 2131952442;
    public static int string033b = 2131952443;
    public static int string033f = 2131952447;
    public static int string0340 = 2131952448;
    public static int string0344 = 2131952452;
    public static int string0345 = 2131952453;
    public static int string0347 = 2131952455;
    public static int string0349 = 2131952457;
    public static int string034a = 2131952458;
    public static int string034b = 2131952459;
    public static int string034d = 2131952461;
    public static int string0350 = 2131952464;
    public static int string0351 = 2131952465;

    // By the names the code reads, from the generated R class.
    public static int achievementContentName = R.string.achievement_achievement_content_name;
    /**
     * Like achievementContentName just above, this field reads a resource whose name repeats the
     * achievement word, here achievement_achievement_content_type.
     */
    public static int achievementContentType = R.string.achievement_achievement_content_type;
    /**
     * From here through progressCountFormat, each field drops the achievement_ prefix and
     * camel-cases the rest; for example, availableBadgesHint reads
     * R.string.achievement_available_badges_hint, and renaming that resource breaks compilation on
     * this line.
     */
    public static int availableBadgesHint = R.string.achievement_available_badges_hint;
    public static int availableCountFormat = R.string.achievement_available_count_format;
    public static int badgeDetailInfo = R.string.achievement_badge_detail_info;
    public static int badgeDetailStatus = R.string.achievement_badge_detail_status;
    public static int badgeDetailTitle = R.string.achievement_badge_detail_title;
    public static int badgeNotCompletedError = R.string.achievement_badge_not_completed_error;
    public static int badgeTakeError = R.string.achievement_badge_take_error;
    public static int completedCountFormat = R.string.achievement_completed_count_format;
    public static int completedHint = R.string.achievement_completed_hint;
    public static int congratulation = R.string.achievement_congratulation;
    public static int genericErrorMessage = R.string.achievement_generic_error_message;
    public static int lockedBadgeContentId = R.string.achievement_locked_badge_content_id;
    public static int missionListTitle = R.string.achievement_mission_list_title;
    public static int missionNumberFormat = R.string.achievement_mission_number_format;
    public static int missionProgressFormat = R.string.achievement_mission_progress_format;
    public static int missionsCompletedText = R.string.achievement_missions_completed_text;
    public static int missionsLeftHint = R.string.achievement_missions_left_hint;
    public static int myBadgeContentId = R.string.achievement_my_badge_content_id;
    public static int noAvailableBadgesText = R.string.achievement_no_available_badges_text;
    public static int noProgressBadgesText = R.string.achievement_no_progress_badges_text;
    public static int oneMissionLeftHint = R.string.achievement_one_mission_left_hint;
    public static int progressBadgeContentId = R.string.achievement_progress_badge_content_id;
    public static int progressBadgesHint = R.string.achievement_progress_badges_hint;
    public static int progressCountFormat = R.string.achievement_progress_count_format;
    /**
     * From here through progressTabTitle, the field names do not follow the resource names, which
     * end in text_lower_ or text_upper_ plus a letter. Check the R.string name on each line before
     * reusing or renaming one of these fields.
     */
    public static int wargaContentType = R.string.achievement_text_lower_b;
    public static int wargaPeduliContentId = R.string.achievement_text_lower_f;
    public static int wargaResmiContentId = R.string.achievement_text_lower_g;
    public static int badgeItemScreen = R.string.achievement_text_lower_h;
    public static int myBadgesTitle = R.string.achievement_text_lower_i;
    public static int completedBadgesEmptyText = R.string.achievement_text_upper_b;
    public static int lockedBadgesEmptyText = R.string.achievement_text_upper_c;
    public static int progressBadgesEmptyText = R.string.achievement_text_upper_d;
    public static int lockedTabTitle = R.string.achievement_text_upper_g;
    public static int completedTabTitle = R.string.achievement_text_upper_h;
    public static int progressTabTitle = R.string.achievement_text_upper_i;
    /**
     * wrappedShareTitle follows the usual prefix pattern again and reads
     * R.string.achievement_wrapped_share_title.
     */
    public static int wrappedShareTitle = R.string.achievement_wrapped_share_title;
}

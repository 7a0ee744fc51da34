/*
 * Holds string resource ids as static ints for getString-style lookups. A block of literals named
 * by their value comes first, then named fields copied from R.string at class initialization. Many
 * names are aliases: one R.string entry can appear under upper-case, lower-case and camel-case
 * names, and each alias is a separate mutable field.
 */
package app.res2;

import id.go.evrazo.smartcity.jaki.R;

public final class StringRes {

    /**
     * Literal ids listed out of numeric order. The order has no effect, but a regenerated resource
     * table leaves these values unchanged.
     */
    public static int string2131954603 = 2131954603;
    public static int string2131954615 = 2131954615;
    public static int string2131954617 = 2131954617;
    public static int string2131954618 = 2131954618;
    public static int string2131954504 = 2131954504;
    public static int string2131954505 = 2131954505;
    public static int string2131954512 = 2131954512;
    public static int string2131954524 = 2131954524;
    public static int string2131954525 = 2131954525;
    public static int string2131954526 = 2131954526;
    public static int string2131954534 = 2131954534;
    public static int string2131954535 = 2131954535;
    public static int string2131954536 = 2131954536;
    public static int string2131954548 = 2131954548;
    public static int string2131954555 = 2131954555;
    public static int string2131954561 = 2131954561;
    public static int string2131954567 = 2131954567;
    public static int string2131954570 = 2131954570;
    public static int string2131954571 = 2131954571;
    public static int string2131954573 = 2131954573;
    public static int string2131954576 = 2131954576;
    public static int string2131954577 = 2131954577;
    public static int string2131954578 = 2131954578;
    public static int string2131954579 = 2131954579;
    public static int string2131954582 = 2131954582;
    public static int string2131954583 = 2131954583;
    public static int string2131954584 = 2131954584;
    public static int string2131954594 = 2131954594;
    public static int string2131954595 = 2131954595;
    public static int string2131954602 = 2131954602;


    /**
     * verifiedStatus and eligible_status below resolve to the same string.
     */
    public static int verifiedStatus = R.string.db_verified_status;
    // The registration status that makes a member eligible (app.profile4.ProfileFragment).
    public static int eligible_status = R.string.db_verified_status;

    // By the names the code reads, from the generated R class.
    public static int stringProcess = R.string.achievement_string_process;
    public static int stringRejected = R.string.achievement_string_rejected;
    public static int stringVerified = R.string.achievement_string_verified;

    // Identity verification and digital ID screens, from the generated R class.
    public static int CONTACT_CENTER_LINK = R.string.digitalid_contact_center_link;
    /**
     * DATE_DISPLAY_FORMAT and DATE_PARSE_FORMAT are separate entries, so editing one resource
     * leaves the other unchanged.
     */
    public static int DATE_DISPLAY_FORMAT = R.string.digitalid_date_display_format;
    public static int DATE_PARSE_FORMAT = R.string.digitalid_date_parse_format;
    public static int INSTRUCTION_FOOTER = R.string.digitalid_instruction_footer;
    public static int INSTRUCTION_TITLE = R.string.digitalid_instruction_title;
    public static int KTP_CAPTURE_TITLE = R.string.digitalid_ktp_capture_title;
    public static int KTP_PHOTO_PROMPT = R.string.digitalid_ktp_photo_prompt;
    public static int KTP_PHOTO_TAKEN = R.string.digitalid_ktp_photo_taken;
    public static int MIGRATE_MESSAGE = R.string.digitalid_migrate_message;
    public static int MIGRATE_TITLE = R.string.digitalid_migrate_title;
    /**
     * Each upper-case STATUS_ field has a lower-case status_ twin further down that points at the
     * same entry, though the names differ. STATUS_COMPLETED matches status_migration_accepted,
     * STATUS_DETAIL matches status_verification_suspended, and STATUS_IN_PROGRESS matches
     * status_migration_requested.
     */
    public static int STATUS_COMPLETED = R.string.digitalid_status_migration_accepted;
    public static int STATUS_DETAIL = R.string.digitalid_status_verification_suspended;
    public static int STATUS_IN_PROGRESS = R.string.digitalid_status_migration_requested;
    public static int STATUS_PROCESSING = R.string.digitalid_status_processed;
    public static int STATUS_REJECTED = R.string.digitalid_status_rejected;
    public static int STATUS_VERIFIED = R.string.digitalid_status_verified;
    /**
     * TITLE_VERIFIKASI, VERIFIKASI_TITLE, screenTitle and verid_header all resolve to the same
     * string.
     */
    public static int TITLE_VERIFIKASI = R.string.digitalid_title_verifikasi;
    public static int VERIFIKASI_TITLE = R.string.digitalid_title_verifikasi;
    public static int VERIFIKASI_FOOTER = R.string.digitalid_verifikasi_footer;
    public static int VERIFIED_BY_PREFIX = R.string.digitalid_verified_by;
    public static int VERIFIED_ON_PREFIX = R.string.digitalid_verified_on;
    public static int contactCenterText = R.string.digitalid_contact_center;
    /**
     * face and sourceCameraLabel share one entry; sourceGalleryLabel uses a different one.
     */
    public static int face = R.string.digitalid_facing_front;
    public static int sourceCameraLabel = R.string.digitalid_facing_front;
    public static int sourceGalleryLabel = R.string.digitalid_facing_back;
    public static int permissionDeniedMessage = R.string.digitalid_permission_denied;
    public static int screenTitle = R.string.digitalid_title_verifikasi;
    /**
     * supportEmail holds a string resource id, not the text itself; read it through getString.
     */
    public static int supportEmail = R.string.digitalid_support_email;
    public static int titleSwafoto = R.string.digitalid_title_swafoto;
    /**
     * Twins of the upper-case STATUS_ fields above. Editing the resource changes both; reassigning
     * a field changes only that field.
     */
    public static int status_verified = R.string.digitalid_status_verified;
    public static int status_processed = R.string.digitalid_status_processed;
    public static int status_rejected = R.string.digitalid_status_rejected;
    public static int status_migration_requested = R.string.digitalid_status_migration_requested;
    public static int status_verification_suspended = R.string.digitalid_status_verification_suspended;
    public static int status_migration_accepted = R.string.digitalid_status_migration_accepted;
    public static int verid_header = R.string.digitalid_title_verifikasi;
    public static int verid_lbl_syarat = R.string.digitalid_verid_terms;
    public static int verid_loading = R.string.digitalid_verid_loading;
    public static int declinedHint = R.string.digitalid_declined_hint;
    /**
     * Upper-case name among camel-case neighbours, but a plain R.string reference like the rest.
     */
    public static int HOLD_MESSAGE = R.string.digitalid_hold_message;
}

/*
 * Gathers string resource ids into public static int fields for other classes to read. The first
 * five are set to literal ids in their own static blocks, and the rest copy ids from the generated
 * R.string class. Java runs all of these assignments once, in source order, when the class is
 * first initialized. The fields are not final, so any code can reassign one, and every later
 * reader sees the new id. linkUrl and helpBodyUrl both take R.string.bs_help_body_url, so they
 * start equal, and a change to that resource affects both.
 */
package resources;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {
    /**
     * The literals from stringA to stringE are set directly rather than from R, so they stay as
     * written here even if R is regenerated; only the R-based fields below follow the generated
     * values.
     */
    public static int stringA;

    static {
        stringA = 2131952061;
    }

    public static int stringB;

    static {
        stringB = 2131952062;
    }

    public static int stringC;

    static {
        stringC = 2131952063;
    }

    public static int stringD;

    static {
        stringD = 2131952065;
    }

    public static int stringE;

    static {
        stringE = 2131952161;
    }

    /**
     * The fully qualified R here names the same class as the import above; the long form changes
     * nothing about which ids these fields receive.
     */
    public static int category_goals = id.go.evrazo.smartcity.jaki.R.string.bs_category_goals;
    public static int category_menu = id.go.evrazo.smartcity.jaki.R.string.bs_category_menu;
    public static int category_profile = id.go.evrazo.smartcity.jaki.R.string.bs_category_profile;
    public static int category_tab = id.go.evrazo.smartcity.jaki.R.string.bs_category_tab;
    public static int contact_highlight = id.go.evrazo.smartcity.jaki.R.string.bs_contact_highlight;
    public static int contact_message = id.go.evrazo.smartcity.jaki.R.string.bs_contact_message;
    public static int event_action = id.go.evrazo.smartcity.jaki.R.string.bs_event_action;
    public static int event_bdt = id.go.evrazo.smartcity.jaki.R.string.bs_event_bdt;
    public static int event_calviza_dialog = id.go.evrazo.smartcity.jaki.R.string.bs_event_calviza_dialog;
    public static int event_calviza_list = id.go.evrazo.smartcity.jaki.R.string.bs_event_calviza_list;
    public static int event_calviza_subsidy = id.go.evrazo.smartcity.jaki.R.string.bs_event_calviza_subsidy;
    public static int event_calviza_transfer = id.go.evrazo.smartcity.jaki.R.string.bs_event_calviza_transfer;
    public static int event_evvidor = id.go.evrazo.smartcity.jaki.R.string.bs_event_evvidor;
    public static int event_first_tab = id.go.evrazo.smartcity.jaki.R.string.bs_event_first_tab;
    public static int event_health = id.go.evrazo.smartcity.jaki.R.string.bs_event_health;
    public static int event_new_user_goals = id.go.evrazo.smartcity.jaki.R.string.bs_event_new_user_goals;
    public static int event_profile_data = id.go.evrazo.smartcity.jaki.R.string.bs_event_profile_data;
    public static int event_second_tab = id.go.evrazo.smartcity.jaki.R.string.bs_event_second_tab;
    /**
     * helpActionsUrl, helpBodyUrl, helpPhoneNumber and helpWhatsappNumber hold resource ids, not
     * the URLs or numbers themselves. Callers must resolve them through a Context, for example
     * with getString, to get the text.
     */
    public static int helpActionsUrl = id.go.evrazo.smartcity.jaki.R.string.bs_help_actions_url;
    public static int helpBodyUrl = id.go.evrazo.smartcity.jaki.R.string.bs_help_body_url;
    public static int helpPhoneNumber = id.go.evrazo.smartcity.jaki.R.string.bs_help_phone_number;
    public static int helpWhatsappNumber = id.go.evrazo.smartcity.jaki.R.string.bs_help_whatsapp_number;
    public static int instagram_account = id.go.evrazo.smartcity.jaki.R.string.bs_instagram_account;
    public static int mask_character = id.go.evrazo.smartcity.jaki.R.string.bs_mask_character;
    public static int text_with_icon = id.go.evrazo.smartcity.jaki.R.string.bs_text_with_icon;

    // Profile tab (userprofile.ui.ProfileFragment).
    public static int profile_evt_edit = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_edit;
    /**
     * The profile fields drop the home_ prefix of their resources (profile_evt_badge reads
     * home_profile_evt_badge), so search by the resource name when tracing a field back to its
     * text.
     */
    public static int profile_evt_badge = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_badge;
    public static int profile_evt_logout = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_logout;
    public static int profile_evt_settings = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_settings;
    public static int profile_evt_citizen_service = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_citizen_service;
    public static int profile_evt_statistic = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_statistic;
    public static int profile_evt_help = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_help;
    public static int profile_evt_partner = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_partner;
    public static int profile_evt_unverified = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_unverified;
    public static int profile_evt_suspended = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_suspended;
    public static int profile_evt_rejected = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_rejected;
    public static int profile_evt_processed = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_processed;
    public static int profile_evt_screen = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_screen;
    public static int profile_evt_type_menu = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_type_menu;
    public static int profile_evt_type_button = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_type_button;
    public static int profile_evt_type_link = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_type_link;
    public static int profile_evt_about = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_about;
    public static int profile_evt_pin = id.go.evrazo.smartcity.jaki.R.string.home_profile_evt_pin;
    /**
     * profile_pin_unset and profile_greeting sit among the profile ids but carry no evt_ part in
     * their names.
     */
    public static int profile_pin_unset = id.go.evrazo.smartcity.jaki.R.string.home_profile_pin_unset;
    public static int profile_greeting = id.go.evrazo.smartcity.jaki.R.string.home_profile_greeting;
    /**
     * Verified and unverified chips have separate ids; this class leaves the choice between them
     * to the caller.
     */
    public static int profile_chip_unverified = id.go.evrazo.smartcity.jaki.R.string.home_profile_chip_unverified;
    public static int profile_chip_verified = id.go.evrazo.smartcity.jaki.R.string.home_profile_chip_verified;
    /**
     * Among the status ids, only rejected and suspended have their own description fields next to
     * their titles. Processed and unverified have titles only, and profile_status_description
     * carries no state in its name.
     */
    public static int profile_status_description = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_description;
    public static int profile_status_rejected_description = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_rejected_description;
    public static int profile_status_suspended = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_suspended;
    public static int profile_status_suspended_description = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_suspended_description;
    public static int profile_status_processed = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_processed;
    public static int profile_status_rejected = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_rejected;
    public static int profile_status_unverified = id.go.evrazo.smartcity.jaki.R.string.home_profile_status_unverified;

    // Notification date line (notiflist.ui2.NotifAdapter).
    public static int notif_date = id.go.evrazo.smartcity.jaki.R.string.home_notif_date;

    /**
     * From here on, the resources use account_ names that the field names do not repeat, so only
     * the field name hints at use; o0 keeps the resource's own name.
     */
    public static int contact_link_text = id.go.evrazo.smartcity.jaki.R.string.account_a0;

    public static int contact_link_format = id.go.evrazo.smartcity.jaki.R.string.account_b0;

    /**
     * nik_status_failed and nik_status_pending are separate ids, declared apart with o0 between
     * them, so each must be looked up by its own field.
     */
    public static int nik_status_failed = id.go.evrazo.smartcity.jaki.R.string.account_n0;

    public static int o0 = id.go.evrazo.smartcity.jaki.R.string.account_o0;

    public static int nik_status_pending = id.go.evrazo.smartcity.jaki.R.string.account_r0;

    /**
     * contact_email, like the other account_ fields, is an id; the address itself comes only from
     * resolving it through a Context.
     */
    public static int contact_email = id.go.evrazo.smartcity.jaki.R.string.account_s0;

    // The link under the house information (app.account.profile.ProfileFragment).
    public static int linkUrl = id.go.evrazo.smartcity.jaki.R.string.bs_help_body_url;
}

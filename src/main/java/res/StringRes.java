/*
 * Aliases for string resource ids, split into literal-numbered string_ fields and named fields
 * that copy R.string values when StringRes is first loaded. The names mix camelCase and snake_case
 * and need not match the resource names, so look values up through R.string. None is final, so
 * none is a compile-time constant usable as a switch label or annotation value.
 */
package res;

import id.go.evrazo.smartcity.jaki.R;

public final class StringRes {

	/**
	 * Literal ids; they stay as written even if R.string changes.
	 */
	public static int string_7f130135 = 2131951925;

	public static int string_7f130136 = 2131951926;

	public static int string_7f13013d = 2131951933;

	public static int string_7f130142 = 2131951938;

	public static int string_7f130145 = 2131951941;

	public static int string_7f130148 = 2131951944;

	public static int string_7f13014f = 2131951951;

	public static int string_7f130151 = 2131951953;

	public static int string_7f130156 = 2131951958;

	public static int string_7f130166 = 2131951974;

	public static int string_7f130188 = 2131952008;

	public static int string_7f13018a = 2131952010;

	public static int string_7f13018d = 2131952013;

	public static int string_7f130192 = 2131952018;

	public static int string_7f130195 = 2131952021;

	public static int string_7f13019a = 2131952026;

	public static int string_7f13019c = 2131952028;

	public static int string_7f13019d = 2131952029;

	public static int string_7f1301a0 = 2131952032;

	public static int string_7f1301a2 = 2131952034;

	public static int string_7f1301a3 = 2131952035;

	public static int string_7f1301a5 = 2131952037;

	public static int string_7f1301a6 = 2131952038;

	public static int string_7f1301a7 = 2131952039;

	public static int string_7f1301a8 = 2131952040;

	public static int string_7f1301a9 = 2131952041;

	public static int string_7f1301ad = 2131952045;

	public static int string_7f1301b5 = 2131952053;


	/**
	 * The calviza_anak_data fields drop the cz_ prefix that their resources carry.
	 */
	public static int calviza_anak_data_ayat3 = R.string.cz_calviza_anak_data_ayat3;

	public static int calviza_anak_data_hint_kk = R.string.cz_calviza_anak_data_hint_kk;

	public static int calviza_anak_data_hint_name = R.string.cz_calviza_anak_data_hint_name;

	public static int calviza_anak_data_hint_nik = R.string.cz_calviza_anak_data_hint_nik;

	public static int calviza_anak_data_sub_text = R.string.cz_calviza_anak_data_sub_text;

	public static int calviza_anak_data_submit = R.string.cz_calviza_anak_data_submit;

	public static int contactEmail = R.string.cz_contact_email;

	public static int contactPhone = R.string.cz_contact_phone;

	public static int contactTitle = R.string.cz_contact_title;

	public static int contactWebsite = R.string.cz_contact_website;

	public static int contact_info_text = R.string.cz_contact_info_text;

	public static int contact_link = R.string.cz_contact_link;

	public static int education_message = R.string.cz_education_message;

	public static int education_name = R.string.cz_education_name;

	public static int education_status = R.string.cz_education_status;

	public static int education_subtitle = R.string.cz_education_subtitle;

	public static int email_link = R.string.cz_email_link;

	public static int featureUnavailable = R.string.cz_feature_unavailable;

	public static int footer_error_keyword = R.string.cz_footer_error_keyword;

	/**
	 * healthAidItemId is a string resource, not a view id, so it is read as text.
	 */
	public static int healthAidItemId = R.string.cz_health_aid_item_id;

	public static int healthAidItemLabel = R.string.cz_health_aid_item_label;

	public static int hotlineNumber = R.string.cz_hotline_number;

	public static int infoUrl = R.string.cz_info_url;

	/**
	 * Three separate last-update strings exist here, plus kjmuLastUpdate below; each is its own
	 * resource.
	 */
	public static int lastUpdateFormat = R.string.cz_last_update_format;

	public static int lastUpdateLabel = R.string.cz_last_update_label;

	public static int lastUpdatedFormat = R.string.cz_last_updated_format;

	public static int periodFormat = R.string.cz_period_format;

	public static int primary_hotline_number = R.string.cz_primary_hotline_number;

	public static int secondary_hotline_number = R.string.cz_secondary_hotline_number;

	public static int spanFormat = R.string.cz_span_format;

	public static int stageLabelFormat = R.string.cz_stage_label_format;

	public static int support_phone_number = R.string.cz_support_phone_number;

	public static int update_period = R.string.cz_update_period;

	/**
	 * websiteUrl and website_url both read R.string.cz_website_url, so they hold the same value
	 * unless one is reassigned.
	 */
	public static int websiteUrl = R.string.cz_website_url;

	public static int website_url = R.string.cz_website_url;

	public static int yearFormat = R.string.cz_year_format;

	public static int yearMessageFormat = R.string.cz_year_message_format;


	/**
	 * chatNumber reads cz_chat_number, a resource separate from the hotline and phone number
	 * strings above.
	 */
	public static int chatNumber = R.string.cz_chat_number;


	/**
	 * kjmuLastUpdate and kjmuStageLabel are distinct resources from lastUpdateLabel and
	 * stageLabelFormat, so changing one leaves the other as it was.
	 */
	public static int kjmuLastUpdate = R.string.cz_kjmu_last_update;

	public static int kjmuStageLabel = R.string.cz_kjmu_stage_label;

    // Population-data (jakkependudukan) screens.
    public static int emptyTag = R.string.kependudukan_empty_tag;
    /**
     * These read kependudukan_ strings, which carry no cz_ prefix, unlike most fields here.
     */
    public static int statusVerified = R.string.kependudukan_status_verified;
    public static int facingFront = R.string.kependudukan_facing_front;
    public static int facingBack = R.string.kependudukan_facing_back;
}

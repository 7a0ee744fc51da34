/*
 * Holds view ids as static ints for lookups and binding code. A block of literal values, some
 * under descriptive names, is followed by groups copied from the generated R class when the class
 * is initialized. Literal values stay as written even when resources are regenerated, while
 * R-based fields take whatever the build assigns. Several names resolve to the same id, and each
 * of them is a separate field.
 */
package app.res2;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Each numbered field name repeats its own value. The fields are static but not final, so they
 * are not compile-time constants and are read at run time. Assigning to one changes every later
 * lookup that uses it. The values must match the ids in the inflated layouts.
 */
public final class IdRes {

    public static int id2131362737 = 2131362737;
    /**
     * These named fields hold literals, not R references, so renaming or renumbering the view in a
     * layout does not update them.
     */
    public static int id_title = 2131362883;
    public static int id_subtitle = 2131362930;
    public static int id2131362941 = 2131362941;
    public static int id2131362942 = 2131362942;
    public static int id2131362943 = 2131362943;
    public static int id2131362944 = 2131362944;
    public static int id2131362970 = 2131362970;
    public static int id2131362990 = 2131362990;
    public static int id2131362992 = 2131362992;
    public static int id2131362994 = 2131362994;
    /**
     * Also a literal: a findViewById with it returns null if the layout's id changes.
     */
    public static int id_button = 2131363356;
    public static int id2131363460 = 2131363460;
    public static int id2131363507 = 2131363507;
    public static int id2131363508 = 2131363508;
    public static int id2131363513 = 2131363513;
    public static int id2131363580 = 2131363580;
    public static int id2131363877 = 2131363877;
    public static int id2131363878 = 2131363878;
    public static int id2131363894 = 2131363894;
    /**
     * A literal id despite the descriptive name.
     */
    public static int divider_view_id = 2131363968;
    public static int id2131364238 = 2131364238;
    public static int id2131364240 = 2131364240;
    public static int id2131364248 = 2131364248;
    public static int id2131364254 = 2131364254;
    public static int id2131364258 = 2131364258;
    /**
     * Named literals are mixed into the numbered run; their place in the list has no effect on
     * their values.
     */
    public static int id_header = 2131361910;
    public static int id2131364259 = 2131364259;
    /**
     * id_footer is a literal too; the layouts that use it must keep this value.
     */
    public static int id_footer = 2131361949;
    public static int id2131364262 = 2131364262;
    public static int id2131362066 = 2131362066;
    public static int id2131364263 = 2131364263;
    public static int id2131362070 = 2131362070;
    public static int id2131364268 = 2131364268;
    public static int id2131362076 = 2131362076;
    public static int id2131364269 = 2131364269;
    public static int id2131362095 = 2131362095;
    public static int id2131364274 = 2131364274;
    public static int id2131362103 = 2131362103;
    public static int id2131364275 = 2131364275;
    public static int id2131362142 = 2131362142;
    public static int id2131364276 = 2131364276;
    public static int id2131362145 = 2131362145;
    public static int id2131364288 = 2131364288;
    public static int id2131362178 = 2131362178;
    public static int id2131364329 = 2131364329;
    /**
     * Literal value, unrelated to the R-based description_text field below.
     */
    public static int description = 2131362274;
    public static int id2131364334 = 2131364334;
    public static int id2131362290 = 2131362290;
    public static int id2131364335 = 2131364335;
    public static int id2131362295 = 2131362295;
    public static int id2131362296 = 2131362296;
    public static int id2131362520 = 2131362520;
    public static int id2131362522 = 2131362522;
    public static int id2131362626 = 2131362626;
    public static int id2131362652 = 2131362652;
    public static int id2131362666 = 2131362666;
    public static int id2131362667 = 2131362667;
    public static int id2131362668 = 2131362668;
    public static int id2131362669 = 2131362669;
    public static int id2131362670 = 2131362670;
    public static int id2131362693 = 2131362693;
    public static int id2131362700 = 2131362700;
    /**
     * Last of the literal block; every field below is taken from R.
     */
    public static int id2131362701 = 2131362701;

    // Views of the identity-verification (verifyid) screens, bound by the binding package.
    public static int image = R.id.image;
    /**
     * Fields in this group take their value from R.id at class initialization, so a regenerated id
     * carries through without edits.
     */
    public static int camera_view = R.id.camera_view;
    public static int capture_button = R.id.capture_button;
    public static int switch_button = R.id.switch_button;
    public static int flash_button = R.id.flash_button;
    public static int submit_button = R.id.submit_button;
    public static int form_title_text = R.id.form_title_text;
    public static int form_subtitle_text = R.id.form_subtitle_text;
    public static int hint_text = R.id.hint_text;
    public static int form_image = R.id.form_image;
    public static int section_layout = R.id.section_layout;
    public static int form_icon_image = R.id.form_icon_image;
    public static int footer_text = R.id.footer_text;
    public static int options_layout = R.id.options_layout;
    public static int radio_group = R.id.radio_group;
    public static int first_radio = R.id.first_radio;
    public static int second_radio = R.id.second_radio;
    public static int input_one = R.id.input_one;
    public static int input_two = R.id.input_two;
    public static int avatar_image = R.id.avatar_image;
    public static int name_text = R.id.name_text;
    public static int description_text = R.id.description_text;
    public static int toolbar = R.id.toolbar;
    public static int backButton = R.id.backButton;
    public static int app_bar = R.id.app_bar;
    /**
     * Same R.id.container value as CONTAINER and FRAGMENT_CONTAINER further down.
     */
    public static int container = R.id.container;
    public static int message_text = R.id.message_text;
    public static int content_layout = R.id.content_layout;
    public static int progress_bar = R.id.progress_bar;
    public static int section_one = R.id.section_one;
    public static int section_two = R.id.section_two;
    public static int section_three = R.id.section_three;
    public static int section_four = R.id.section_four;

    // Identity-verification status screens (declined, on hold), bound by binding.DetailScrollBinding.
    public static int action_button = R.id.action_button;
    /**
     * Each field here names an R.id entry of the same name, so a layout must declare that id for
     * this class to compile.
     */
    public static int primary_image = R.id.primary_image;
    public static int secondary_image = R.id.secondary_image;
    public static int info_layout = R.id.info_layout;
    public static int title_text = R.id.title_text;
    public static int subtitle_text = R.id.subtitle_text;
    public static int date_text = R.id.date_text;
    public static int status_text = R.id.status_text;
    public static int value_text = R.id.value_text;
    public static int toolbar_title = R.id.toolbar_title;

    // Identity verification and digital ID screens, from the generated R class.
    public static int CONTAINER = R.id.container;
    /**
     * Another alias of R.id.container; assigning to CONTAINER leaves this field and container
     * unchanged.
     */
    public static int FRAGMENT_CONTAINER = R.id.container;
    /**
     * btn_no and btn_yes likewise need matching ids in the inflated layout for lookups to find the
     * views.
     */
    public static int btn_no = R.id.btn_no;
    public static int btn_yes = R.id.btn_yes;
}

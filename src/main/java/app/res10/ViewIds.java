/*
 * Gathers view IDs from the app's R class into public static fields, grouped as title, buttons,
 * inputs, lists, images, text views and containers. The fields are not final, so each keeps the
 * R.id value copied at class initialization until code assigns it again.
 */
package app.res10;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {

    public static int viewTitleLarge = R.id.tv_large_title_top_bar;

    /**
     * Button IDs.
     */
    public static int btnCariPromo = R.id.btn_cari_promo;
    public static int btnCari = R.id.btn_cari;
    public static int btnPesan = R.id.btn_pesan;

    /**
     * IDs of the number and OTP input fields.
     */
    public static int etNomor = R.id.et_nomor;
    public static int etOtp = R.id.et_otp;

    /**
     * IDs of list views.
     */
    public static int recyclerTab = R.id.recycler_tab;
    public static int rvAlamatParkir = R.id.rv_alamat_parkir;
    public static int rvTiket = R.id.rv_tiket;

    /**
     * IDs of image views that show QR content.
     */
    public static int ivQrLogin = R.id.iv_qr_login;
    public static int ivQrcode = R.id.iv_qrcode;

    /**
     * IDs of text views.
     */
    public static int compassLabel = R.id.compass_label;
    public static int tvPromoValue = R.id.tv_promo_value;
    public static int tvBodySub = R.id.tv_body_sub;
    public static int tvWithLineLeft = R.id.tv_with_line_left;
    public static int tvWithLineRight = R.id.tv_with_line_right;

    /**
     * IDs of layout containers, including the top bar action buttons.
     */
    public static int labelContainer = R.id.label_container;
    public static int llTimer = R.id.ll_timer;
    public static int ticketOneContainer = R.id.ticket_one_container;
    public static int ticketStatusTagContainer = R.id.ticket_status_tag_container;
    public static int ticketStatusTagContainerSecond = R.id.ticket_status_tag_container_second;
    public static int topBarContainerActionButton = R.id.top_bar_container_action_button;
    public static int topBarContainerActionButtonNotif = R.id.top_bar_container_action_button_notif;

    public static int tvBranchSettingSub = R.id.tv_branch_setting_sub;
    public static int tvNotifDesc = R.id.tv_notif_desc;
    public static int tvSmallBody = R.id.tv_small_body;
    public static int tvSectionTitle = R.id.tv_section_title;

    /**
     * Generic container ID.
     */
    public static int container = R.id.container;
}

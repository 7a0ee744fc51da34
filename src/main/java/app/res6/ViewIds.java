/*
 * View ids held as static fields in two groups: thirty numeric literals, mostly with
 * letter-suffixed names and a few with descriptive ones, followed by thirty ids read from R.id.
 * The fields are not final, so a value read elsewhere is whatever the field holds at that moment.
 */
package app.res6;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {
    /**
     * Literal values are listed in ascending order and stay exactly as written, whatever R.id
     * contains.
     */
    public static int viewIdA = 0x7F0A007A;
    public static int viewIdB = 0x7F0A007B;
    public static int viewIdC = 0x7F0A00ED;
    public static int viewIdD = 0x7F0A00EF;
    public static int viewIdE = 0x7F0A00F1;
    public static int viewIdF = 0x7F0A00F5;
    /**
     * Like description, the ispu entries and actionViewId further down have descriptive names but
     * are still literals, not R.id references.
     */
    public static int description = 0x7F0A01E2;
    public static int ispuUpdatedText = 0x7F0A0215;
    public static int ispuLabelText = 0x7F0A0226;
    public static int viewIdJ = 0x7F0A030A;
    public static int viewIdK = 0x7F0A030B;
    public static int viewIdL = 0x7F0A0318;
    public static int viewIdM = 0x7F0A0345;
    public static int viewIdN = 0x7F0A0356;
    public static int viewIdO = 0x7F0A035C;
    public static int viewIdP = 0x7F0A0445;
    public static int viewIdQ = 0x7F0A04FA;
    public static int viewIdR = 0x7F0A05C8;
    public static int viewIdS = 0x7F0A05C9;
    public static int viewIdT = 0x7F0A0679;
    public static int viewIdU = 0x7F0A06A0;
    public static int viewIdV = 0x7F0A06A2;
    public static int actionViewId = 0x7F0A06C8;
    public static int viewIdX = 0x7F0A06E4;
    public static int viewIdY = 0x7F0A0797;
    public static int viewIdZ = 0x7F0A07D4;
    public static int viewIdCapA = 0x7F0A07D5;
    public static int viewIdCapB = 0x7F0A07F7;
    public static int ispuSwitcher = 0x7F0A07FD;
    public static int viewIdCapD = 0x7F0A082C;

    /**
     * From here on each field copies the R.id constant of the same name, so field name and source
     * name match one to one.
     */
    public static int badgeImage = R.id.badgeImage;

    public static int cardBadgeImage = R.id.cardBadgeImage;

    public static int cardSubtitleText = R.id.cardSubtitleText;

    public static int cardTitleText = R.id.cardTitleText;

    public static int contentView = R.id.contentView;

    public static int dateText = R.id.dateText;

    public static int divider = R.id.divider;

    public static int eventChip = R.id.eventChip;

    public static int footerLayout = R.id.footerLayout;

    public static int footerText = R.id.footerText;

    public static int fragmentContainer = R.id.fragmentContainer;

    public static int frameLayout = R.id.frameLayout;

    public static int iconView = R.id.iconView;

    public static int includedLayout = R.id.includedLayout;

    public static int infoLayout = R.id.infoLayout;

    public static int itemTitleText = R.id.itemTitleText;

    public static int listEmptyLayout = R.id.listEmptyLayout;

    public static int priceText = R.id.priceText;

    public static int recyclerView = R.id.recyclerView;

    public static int reportChip = R.id.reportChip;

    /**
     * This is a view id; ResourceIds has a layout id with the same name scrollText, so the class
     * prefix tells them apart.
     */
    public static int scrollText = R.id.scrollText;

    public static int statusText = R.id.statusText;

    public static int subtitleText = R.id.subtitleText;

    public static int swipeRefresh = R.id.swipeRefresh;

    public static int switcherEmptyLayout = R.id.switcherEmptyLayout;

    public static int tabLayout = R.id.tabLayout;

    public static int thumbImage = R.id.thumbImage;

    public static int titleText = R.id.titleText;

    public static int viewPager = R.id.viewPager;

    public static int viewSwitcher = R.id.viewSwitcher;
}

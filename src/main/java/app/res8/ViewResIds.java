/*
 * Splits view identifiers into a literal block and a block read from R.id, where each field
 * carries exactly the name of the R.id entry it reads. In the literal block each letter's suffixed
 * names are listed together, so neighbours in the source come from different series and lie far
 * apart in value. Sorted by value, the series run lower plain, upper plain, lower 0, upper 0,
 * lower 1, upper 1, lower 2, and a new literal keeps that order only if it falls inside its own
 * series' range.
 */
package app.res8;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Integer identifiers for views under short fixed names. The fields are not final, so a lookup
 * gets the value current at the time of the read. The names fall into seven series (plain, 0, 1
 * and 2 suffixes, each split into upper and lower case). Every series ascends with its letter, and
 * the series sit in ranges that do not overlap, so no two fields share a value. Fields named after
 * their resource keep their place in a series.
 */
public final class ViewResIds {
    /**
     * Per upper-case letter the names run plain, 0, 1; for A the values are 2131362202, 2131363018
     * and 2131364034.
     */
    public static int viewIdUpperA = 2131362202;
    public static int viewIdUpperA0 = 2131363018;
    public static int viewIdUpperA1 = 2131364034;
    public static int viewIdUpperB = 2131362204;
    public static int viewIdUpperB0 = 2131363019;
    public static int viewIdUpperB1 = 2131364036;
    /**
     * Upper plain A to D are nearly consecutive, 2131362202 and then 2131362204 to 2131362206,
     * before jumping to E at 2131362215.
     */
    public static int viewIdUpperC = 2131362205;
    public static int viewIdUpperC0 = 2131363020;
    public static int viewIdUpperC1 = 2131364037;
    public static int viewIdUpperD = 2131362206;
    public static int viewIdUpperD0 = 2131363021;
    public static int viewIdUpperD1 = 2131364038;
    public static int viewIdUpperE = 2131362215;
    public static int viewIdUpperE0 = 2131363022;
    public static int viewIdUpperE1 = 2131364039;
    /**
     * description fills the upper plain F place: 2131362274 lies between viewIdUpperE at
     * 2131362215 and viewIdUpperG at 2131362307.
     */
    public static int description = 2131362274;
    public static int viewIdUpperF0 = 2131363023;
    public static int viewIdUpperF1 = 2131364040;
    public static int viewIdUpperG = 2131362307;
    /**
     * Upper 0 values from A0 to F0 are consecutive, 2131363018 to 2131363023; G0 then jumps to
     * 2131363026 and H0 to 2131363085.
     */
    public static int viewIdUpperG0 = 2131363026;
    public static int viewIdUpperG1 = 2131364041;
    public static int viewIdUpperH = 2131362328;
    public static int viewIdUpperH0 = 2131363085;
    public static int viewIdUpperH1 = 2131364042;
    public static int viewIdUpperI = 2131362463;
    public static int viewIdUpperI0 = 2131363344;
    public static int viewIdUpperI1 = 2131364043;
    public static int viewIdUpperJ = 2131362464;
    public static int viewIdUpperJ0 = 2131363345;
    public static int viewIdUpperJ1 = 2131364044;
    public static int viewIdUpperK = 2131362595;
    public static int viewIdUpperK0 = 2131363354;
    public static int viewIdUpperK1 = 2131364045;
    public static int viewIdUpperL = 2131362611;
    /**
     * idButton fills the upper 0 L place: 2131363356 lies between viewIdUpperK0 at 2131363354 and
     * viewIdUpperM0 at 2131363597.
     */
    public static int idButton = 2131363356;
    public static int viewIdUpperL1 = 2131364046;
    public static int viewIdUpperM = 2131362638;
    /**
     * M0 to R0 are consecutive, 2131363597 to 2131363602.
     */
    public static int viewIdUpperM0 = 2131363597;
    public static int viewIdUpperM1 = 2131364047;
    public static int viewIdUpperN = 2131362639;
    public static int viewIdUpperN0 = 2131363598;
    /**
     * The upper 1 series skips one number twice: A1 is 2131364034 and B1 2131364036, M1 is
     * 2131364047 and N1 2131364049.
     */
    public static int viewIdUpperN1 = 2131364049;
    public static int viewIdUpperO = 2131362640;
    public static int viewIdUpperO0 = 2131363599;
    public static int viewIdUpperO1 = 2131364050;
    public static int viewIdUpperP = 2131362641;
    public static int viewIdUpperP0 = 2131363600;
    public static int viewIdUpperP1 = 2131364051;
    public static int viewIdUpperQ = 2131362642;
    public static int viewIdUpperQ0 = 2131363601;
    public static int viewIdUpperQ1 = 2131364052;
    public static int viewIdUpperR = 2131362708;
    public static int viewIdUpperR0 = 2131363602;
    public static int viewIdUpperR1 = 2131364053;
    public static int viewIdUpperS = 2131362709;
    public static int viewIdUpperS0 = 2131363644;
    public static int viewIdUpperS1 = 2131364054;
    /**
     * Upper plain T to X rise by one, 2131362752 to 2131362756, then Y skips to 2131362758.
     */
    public static int viewIdUpperT = 2131362752;
    public static int viewIdUpperT0 = 2131363826;
    public static int viewIdUpperT1 = 2131364055;
    public static int viewIdUpperU = 2131362753;
    /**
     * Upper 0 U to X are consecutive, 2131363884 to 2131363887, and Y0 skips to 2131363889.
     */
    public static int viewIdUpperU0 = 2131363884;
    public static int viewIdUpperU1 = 2131364056;
    public static int viewIdUpperV = 2131362754;
    public static int viewIdUpperV0 = 2131363885;
    public static int viewIdUpperV1 = 2131364057;
    public static int viewIdUpperW = 2131362755;
    public static int viewIdUpperW0 = 2131363886;
    public static int viewIdUpperW1 = 2131364058;
    public static int viewIdUpperX = 2131362756;
    public static int viewIdUpperX0 = 2131363887;
    public static int viewIdUpperX1 = 2131364059;
    public static int viewIdUpperY = 2131362758;
    public static int viewIdUpperY0 = 2131363889;
    public static int viewIdUpperY1 = 2131364060;
    public static int viewIdUpperZ = 2131362759;
    /**
     * Upper 0 ends at viewIdUpperZ0 = 2131363890, and the lower 1 series starts one above it at
     * viewIdLowerA1 = 2131363891.
     */
    public static int viewIdUpperZ0 = 2131363890;
    public static int viewIdUpperZ1 = 2131364061;
    /**
     * Lower-case letters add a 2 suffix; for a the four values are 2131361911, 2131362760,
     * 2131363891 and 2131364063, the first of which is the smallest literal in this class.
     */
    public static int viewIdLowerA = 2131361911;
    /**
     * Lower 0 starts one above the end of the upper plain series, viewIdUpperZ at 2131362759, and
     * from A0 to V0 it climbs by one, 2131362760 to 2131362781.
     */
    public static int viewIdLowerA0 = 2131362760;
    public static int viewIdLowerA1 = 2131363891;
    public static int viewIdLowerA2 = 2131364063;
    public static int viewIdLowerB = 2131361940;
    public static int viewIdLowerB0 = 2131362761;
    public static int viewIdLowerB1 = 2131363970;
    public static int viewIdLowerB2 = 2131364064;
    /**
     * idFooter fills the lower plain C place: 2131361949 lies between viewIdLowerB at 2131361940
     * and viewIdLowerD at 2131361992.
     */
    public static int idFooter = 2131361949;
    public static int viewIdLowerC0 = 2131362762;
    public static int viewIdLowerC1 = 2131364000;
    public static int viewIdLowerC2 = 2131364065;
    public static int viewIdLowerD = 2131361992;
    public static int viewIdLowerD0 = 2131362763;
    public static int viewIdLowerD1 = 2131364002;
    public static int viewIdLowerD2 = 2131364066;
    public static int viewIdLowerE = 2131362055;
    public static int viewIdLowerE0 = 2131362764;
    /**
     * Lower 1 from E1 to Z1 is one run of consecutive values, 2131364012 to 2131364033, ending one
     * below viewIdUpperA1.
     */
    public static int viewIdLowerE1 = 2131364012;
    public static int viewIdLowerE2 = 2131364067;
    public static int viewIdLowerF = 2131362056;
    public static int viewIdLowerF0 = 2131362765;
    public static int viewIdLowerF1 = 2131364013;
    public static int viewIdLowerF2 = 2131364068;
    public static int viewIdLowerG = 2131362058;
    public static int viewIdLowerG0 = 2131362766;
    public static int viewIdLowerG1 = 2131364014;
    public static int viewIdLowerG2 = 2131364069;
    public static int viewIdLowerH = 2131362059;
    public static int viewIdLowerH0 = 2131362767;
    public static int viewIdLowerH1 = 2131364015;
    public static int viewIdLowerH2 = 2131364070;
    public static int viewIdLowerI = 2131362070;
    public static int viewIdLowerI0 = 2131362768;
    public static int viewIdLowerI1 = 2131364016;
    public static int viewIdLowerI2 = 2131364071;
    public static int viewIdLowerJ = 2131362079;
    public static int viewIdLowerJ0 = 2131362769;
    public static int viewIdLowerJ1 = 2131364017;
    public static int viewIdLowerJ2 = 2131364072;
    public static int viewIdLowerK = 2131362089;
    public static int viewIdLowerK0 = 2131362770;
    public static int viewIdLowerK1 = 2131364018;
    /**
     * ispuClose fills the lower 2 K place: 2131364283 lies between viewIdLowerJ2 at 2131364072 and
     * viewIdLowerL2 at 2131364313, though it is listed after viewIdLowerK1.
     */
    public static int ispuClose = 2131364283;
    public static int viewIdLowerL = 2131362097;
    public static int viewIdLowerL0 = 2131362771;
    public static int viewIdLowerL1 = 2131364019;
    /**
     * Lower 2 climbs by one from A2 to J2, 2131364063 to 2131364072, then jumps; L2 through O2 are
     * 2131364313, 2131364341, 2131364342 and 2131364412.
     */
    public static int viewIdLowerL2 = 2131364313;
    public static int viewIdLowerM = 2131362112;
    public static int viewIdLowerM0 = 2131362772;
    public static int viewIdLowerM1 = 2131364020;
    public static int viewIdLowerM2 = 2131364341;
    /**
     * Lower plain N to Z are consecutive, 2131362189 to 2131362201, and viewIdUpperA follows at
     * 2131362202.
     */
    public static int viewIdLowerN = 2131362189;
    public static int viewIdLowerN0 = 2131362773;
    public static int viewIdLowerN1 = 2131364021;
    public static int viewIdLowerN2 = 2131364342;
    public static int viewIdLowerO = 2131362190;
    public static int viewIdLowerO0 = 2131362774;
    public static int viewIdLowerO1 = 2131364022;
    public static int viewIdLowerO2 = 2131364412;
    /**
     * From P on, lower-case letters carry plain, 0 and 1 names only, so the lower 2 series tops
     * out at viewIdLowerO2, 2131364412, the largest literal here.
     */
    public static int viewIdLowerP = 2131362191;
    public static int viewIdLowerP0 = 2131362775;
    public static int viewIdLowerP1 = 2131364023;
    public static int viewIdLowerQ = 2131362192;
    public static int viewIdLowerQ0 = 2131362776;
    public static int viewIdLowerQ1 = 2131364024;
    public static int viewIdLowerR = 2131362193;
    public static int viewIdLowerR0 = 2131362777;
    public static int viewIdLowerR1 = 2131364025;
    public static int viewIdLowerS = 2131362194;
    public static int viewIdLowerS0 = 2131362778;
    public static int viewIdLowerS1 = 2131364026;
    public static int viewIdLowerT = 2131362195;
    public static int viewIdLowerT0 = 2131362779;
    public static int viewIdLowerT1 = 2131364027;
    public static int viewIdLowerU = 2131362196;
    public static int viewIdLowerU0 = 2131362780;
    public static int viewIdLowerU1 = 2131364028;
    public static int viewIdLowerV = 2131362197;
    public static int viewIdLowerV0 = 2131362781;
    public static int viewIdLowerV1 = 2131364029;
    public static int viewIdLowerW = 2131362198;
    /**
     * idTitle and idSubtitle fill the lower 0 W and X places: 2131362883 and 2131362930 lie
     * between viewIdLowerV0 at 2131362781 and viewIdLowerY0 at 2131362932.
     */
    public static int idTitle = 2131362883;
    public static int viewIdLowerW1 = 2131364030;
    public static int viewIdLowerX = 2131362199;
    public static int idSubtitle = 2131362930;
    public static int viewIdLowerX1 = 2131364031;
    public static int viewIdLowerY = 2131362200;
    public static int viewIdLowerY0 = 2131362932;
    public static int viewIdLowerY1 = 2131364032;
    public static int viewIdLowerZ = 2131362201;
    /**
     * viewIdLowerZ0, 2131363012, is the top of lower 0, just below viewIdUpperA0 at 2131363018.
     */
    public static int viewIdLowerZ0 = 2131363012;
    public static int viewIdLowerZ1 = 2131364033;

    // By the names the code reads, from the generated R class.
    public static int actionButton = R.id.actionButton;
    /**
     * Like actionButton above, each field repeats the name of the R.id entry it reads, so its
     * value follows that entry, and renaming the entry breaks compilation here rather than
     * silently pointing elsewhere.
     */
    public static int actionLayout = R.id.actionLayout;
    public static int alexa_rank = R.id.alexa_rank;
    public static int appBar = R.id.appBar;
    public static int avatarImage = R.id.avatarImage;
    public static int backButton = R.id.backButton;
    public static int bodyLayout = R.id.bodyLayout;
    public static int bottomIcon = R.id.bottomIcon;
    /**
     * cellOne to cellSix are sorted as words, not by number, so cellFive comes first.
     */
    public static int cellFive = R.id.cellFive;
    public static int cellFour = R.id.cellFour;
    public static int cellOne = R.id.cellOne;
    public static int cellSix = R.id.cellSix;
    public static int cellThree = R.id.cellThree;
    public static int cellTwo = R.id.cellTwo;
    /**
     * closeButton, closeIcon, dialogCloseIcon and dialog_close_button read four different entries.
     */
    public static int closeButton = R.id.closeButton;
    public static int closeIcon = R.id.closeIcon;
    public static int confirmButton = R.id.confirmButton;
    public static int container = R.id.container;
    /**
     * content reads R.id.content from the R imported at the top, a different class from android.R,
     * so it is not android.R.id.content.
     */
    public static int content = R.id.content;
    public static int contentLayout = R.id.contentLayout;
    public static int dateText = R.id.dateText;
    /**
     * Fields are in text order, so detailLabel10 sits right after detailLabel1; all ten
     * detailLabel ids are separate fields.
     */
    public static int detailLabel1 = R.id.detailLabel1;
    public static int detailLabel10 = R.id.detailLabel10;
    public static int detailLabel2 = R.id.detailLabel2;
    public static int detailLabel3 = R.id.detailLabel3;
    public static int detailLabel4 = R.id.detailLabel4;
    public static int detailLabel5 = R.id.detailLabel5;
    public static int detailLabel6 = R.id.detailLabel6;
    public static int detailLabel7 = R.id.detailLabel7;
    public static int detailLabel8 = R.id.detailLabel8;
    public static int detailLabel9 = R.id.detailLabel9;
    public static int detailsContainer = R.id.detailsContainer;
    public static int detailsInclude = R.id.detailsInclude;
    public static int dialogButton = R.id.dialogButton;
    public static int dialogCloseIcon = R.id.dialogCloseIcon;
    public static int dialogMessage = R.id.dialogMessage;
    public static int dialog_close_button = R.id.dialog_close_button;
    public static int errorText = R.id.errorText;
    public static int fifthSection = R.id.fifthSection;
    public static int fifthText = R.id.fifthText;
    public static int firstSection = R.id.firstSection;
    public static int firstText = R.id.firstText;
    public static int footerLayout = R.id.footerLayout;
    public static int footerText = R.id.footerText;
    public static int fourthSection = R.id.fourthSection;
    public static int fourthText = R.id.fourthText;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int frameContainer = R.id.frameContainer;
    public static int frameIcon = R.id.frameIcon;
    public static int gridInclude = R.id.gridInclude;
    public static int headerLayout = R.id.headerLayout;
    public static int hintText = R.id.hintText;
    public static int icon = R.id.icon;
    public static int icon1 = R.id.icon1;
    public static int icon2 = R.id.icon2;
    public static int icon3 = R.id.icon3;
    public static int icon4 = R.id.icon4;
    public static int icon5 = R.id.icon5;
    public static int icon6 = R.id.icon6;
    public static int iconImage = R.id.iconImage;
    public static int iconView = R.id.iconView;
    public static int introSection = R.id.introSection;
    public static int item_recent_qris = R.id.item_recent_qris;
    public static int ivAwal = R.id.ivAwal;
    /**
     * labelOne to labelEleven are also sorted as words, so count them by name, not by position.
     */
    public static int labelEight = R.id.labelEight;
    public static int labelEleven = R.id.labelEleven;
    public static int labelFive = R.id.labelFive;
    public static int labelFour = R.id.labelFour;
    public static int labelNine = R.id.labelNine;
    public static int labelOne = R.id.labelOne;
    public static int labelSeven = R.id.labelSeven;
    public static int labelSix = R.id.labelSix;
    public static int labelTen = R.id.labelTen;
    public static int labelThree = R.id.labelThree;
    public static int labelTwo = R.id.labelTwo;
    /**
     * message, messageText, dialogMessage and txtMessage are four separate fields reading four
     * R.id entries.
     */
    public static int message = R.id.message;
    public static int messageText = R.id.messageText;
    public static int neighbours = R.id.neighbours;
    public static int noteText = R.id.noteText;
    public static int notificationText = R.id.notificationText;
    public static int ok_button = R.id.ok_button;
    public static int priceText = R.id.priceText;
    public static int progress = R.id.progress;
    public static int progressBar = R.id.progressBar;
    public static int rateText = R.id.rateText;
    public static int resultText = R.id.resultText;
    public static int rowBottom = R.id.rowBottom;
    public static int scannerContainer = R.id.scannerContainer;
    public static int scannerView = R.id.scannerView;
    public static int scrollContainer = R.id.scrollContainer;
    public static int scrollView = R.id.scrollView;
    public static int secondSection = R.id.secondSection;
    public static int secondText = R.id.secondText;
    public static int sideLayout = R.id.sideLayout;
    public static int statusText = R.id.statusText;
    /**
     * titleText and subtitleText are separate fields from the literal idTitle and idSubtitle
     * above, and nothing here ties their values together.
     */
    public static int subtitleText = R.id.subtitleText;
    public static int summarySection = R.id.summarySection;
    public static int switcher = R.id.switcher;
    public static int thirdSection = R.id.thirdSection;
    public static int thirdText = R.id.thirdText;
    public static int thumbnailImage = R.id.thumbnailImage;
    public static int timeText = R.id.timeText;
    public static int titleText = R.id.titleText;
    public static int todayLabel = R.id.todayLabel;
    public static int topIcon = R.id.topIcon;
    public static int totalText = R.id.totalText;
    public static int tvbalance = R.id.tvbalance;
    public static int tvdayLabel = R.id.tvdayLabel;
    public static int tvkode = R.id.tvkode;
    public static int txtMessage = R.id.txtMessage;
    /**
     * webView, like every field here, holds only an int id; the view itself must still be looked
     * up, e.g. with findViewById(ViewResIds.webView).
     */
    public static int webView = R.id.webView;
}

/*
 * Holds public static int fields of two kinds: literals laid out in four lettered groups, and
 * fields copied from R.id when the class is first initialized. The literal groups sit in disjoint
 * ascending ranges: lower first, then upper, then lower with 0, then upper with 0, each group
 * starting above the previous group's last value. Named fields such as ispuClose or idList take
 * the slot of the letter they replace. None of the fields is final, so a reassignment anywhere is
 * seen by every later reader.
 */
package app.res4;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewRes {
	/**
	 * The upper group has one field for each letter A to Z. viewLowerZ, at 2131362581, is the
	 * value just below viewA here, so the upper range continues straight on from the lower one.
	 */
	public static int viewA = 2131362582;
	/**
	 * The upper group with 0 only reaches A0 to D0, and these lines interleave it with the upper
	 * group. Its first value is one above viewLowerZ0, which is 2131364215.
	 */
	public static int viewA0 = 2131364216;
	public static int viewB = 2131362583;
	/**
	 * Fills the B0 slot. Its value lies between viewA0 and viewC0, so the upper group with 0 stays
	 * ascending without a viewB0 field.
	 */
	public static int ispuClose = 2131364283;
	public static int viewC = 2131362592;
	public static int viewC0 = 2131364354;
	/**
	 * D0, at 2131364390, is the largest literal in the class.
	 */
	public static int viewD = 2131362646;
	public static int viewD0 = 2131364390;
	public static int viewE = 2131362648;
	public static int viewF = 2131362650;
	public static int viewG = 2131362652;
	public static int viewH = 2131362858;
	public static int viewI = 2131362859;
	public static int viewJ = 2131362860;
	public static int viewK = 2131362865;
	public static int viewL = 2131362885;
	public static int viewM = 2131362958;
	public static int viewN = 2131362979;
	public static int viewO = 2131363006;
	public static int viewP = 2131363007;
	public static int viewQ = 2131363008;
	public static int viewR = 2131363013;
	public static int viewS = 2131363017;
	public static int viewT = 2131363056;
	public static int viewU = 2131363072;
	public static int viewV = 2131363230;
	public static int viewW = 2131363231;
	public static int viewX = 2131363320;
	public static int viewY = 2131363428;
	/**
	 * Z, at 2131363458, ends the upper group; the lower group with 0 starts higher, at
	 * viewLowerA0.
	 */
	public static int viewZ = 2131363458;
	/**
	 * Four groups: upper, upper with 0, lower, lower with 0, a few of them named after their
	 * resource instead. Within each group, values rise with the letter. No two fields share a
	 * value, so a lookup by value finds at most one name.
	 */
	public static int idSubmitButton = 2131361913;
	/**
	 * From here on, the lines alternate between the lower group and the lower group with 0, one
	 * letter per pair. For example, idSubmitButton and viewLowerA0 hold the two A slots, at
	 * 2131361913 and 2131363487.
	 */
	public static int viewLowerA0 = 2131363487;
	/**
	 * Takes the lower B slot. With idSubmitButton in slot A, C is the first letter that has a
	 * field named viewLower.
	 */
	public static int idFooter = 2131361949;
	public static int viewLowerB0 = 2131363488;
	public static int viewLowerC = 2131362017;
	public static int viewLowerC0 = 2131363489;
	/**
	 * Lower C and D are consecutive, as are A0 to D0 in the other group.
	 */
	public static int viewLowerD = 2131362018;
	public static int viewLowerD0 = 2131363490;
	public static int viewLowerE = 2131362029;
	public static int viewLowerE0 = 2131363523;
	public static int viewLowerF = 2131362031;
	public static int viewLowerF0 = 2131363524;
	public static int viewLowerG = 2131362032;
	/**
	 * Fills the lower G0 slot between F0 and I0; actionViewId, two lines down, fills H0.
	 */
	public static int idVideo = 2131363526;
	public static int viewLowerH = 2131362037;
	public static int actionViewId = 2131363528;
	public static int viewLowerI = 2131362146;
	public static int viewLowerI0 = 2131363537;
	public static int viewLowerJ = 2131362147;
	public static int viewLowerJ0 = 2131363581;
	public static int viewLowerK = 2131362210;
	public static int viewLowerK0 = 2131363654;
	public static int viewLowerL = 2131362255;
	public static int viewLowerL0 = 2131363659;
	public static int viewLowerM = 2131362268;
	public static int viewLowerM0 = 2131363679;
	/**
	 * idList, description and idStatusText hold the lower N, O and R slots. Each lies between its
	 * neighbours; for example, idList at 2131362271 sits between viewLowerM and description.
	 */
	public static int idList = 2131362271;
	/**
	 * Takes the N0 slot, five above viewLowerM0.
	 */
	public static int idCheck = 2131363684;
	public static int description = 2131362274;
	public static int viewLowerO0 = 2131363707;
	public static int viewLowerP = 2131362304;
	public static int viewLowerP0 = 2131363710;
	public static int viewLowerQ = 2131362321;
	public static int viewLowerQ0 = 2131363711;
	public static int idStatusText = 2131362326;
	public static int viewLowerR0 = 2131363721;
	public static int viewLowerS = 2131362351;
	public static int viewLowerS0 = 2131363802;
	public static int viewLowerT = 2131362434;
	public static int viewLowerT0 = 2131363831;
	public static int viewLowerU = 2131362475;
	/**
	 * Fills the U0 slot, six above viewLowerT0.
	 */
	public static int ispuSwitcher = 2131363837;
	public static int viewLowerV = 2131362476;
	public static int viewLowerV0 = 2131363906;
	public static int viewLowerW = 2131362498;
	public static int viewLowerW0 = 2131363948;
	public static int viewLowerX = 2131362533;
	public static int viewLowerX0 = 2131363958;
	public static int viewLowerY = 2131362579;
	/**
	 * Fills the Y0 slot; there is no field named viewLowerY0.
	 */
	public static int dividerViewId = 2131363968;
	public static int viewLowerZ = 2131362581;
	/**
	 * Z0 closes the lower group with 0, and viewA0 is the next value up.
	 */
	public static int viewLowerZ0 = 2131364215;

    // By the names the code reads, from the generated R class.
    public static int action = R.id.action;
    /**
     * These field names match their R.id names exactly, unlike the other res4 classes, whose named
     * fields drop an info_ prefix.
     */
    public static int actionButton = R.id.actionButton;
    public static int actionSearch = R.id.actionSearch;
    public static int appBar = R.id.appBar;
    public static int arrowImage = R.id.arrowImage;
    public static int backButton = R.id.backButton;
    public static int badge = R.id.badge;
    public static int body = R.id.body;
    public static int bottomLayout = R.id.bottomLayout;
    public static int caption = R.id.caption;
    public static int captionText = R.id.captionText;
    public static int card = R.id.card;
    public static int cardContent = R.id.cardContent;
    public static int cardDate = R.id.cardDate;
    public static int cardImage = R.id.cardImage;
    public static int cardItemInclude = R.id.cardItemInclude;
    public static int cardSubtitle = R.id.cardSubtitle;
    public static int cardTitle = R.id.cardTitle;
    public static int container = R.id.container;
    public static int content = R.id.content;
    public static int contentLayout = R.id.contentLayout;
    public static int contentSwitcher = R.id.contentSwitcher;
    public static int date = R.id.date;
    public static int divider = R.id.divider;
    public static int emptyInclude = R.id.emptyInclude;
    public static int emptyText = R.id.emptyText;
    public static int firstRecycler = R.id.firstRecycler;
    public static int footer = R.id.footer;
    public static int footerImage = R.id.footerImage;
    public static int footerLayout = R.id.footerLayout;
    public static int footerText = R.id.footerText;
    public static int frame = R.id.frame;
    public static int header = R.id.header;
    public static int headerIcon = R.id.headerIcon;
    public static int headerLayout = R.id.headerLayout;
    public static int headerTitle = R.id.headerTitle;
    public static int icon = R.id.icon;
    public static int image = R.id.image;
    public static int includedBlock = R.id.includedBlock;
    public static int infoLayout = R.id.infoLayout;
    public static int innerLayout = R.id.innerLayout;
    public static int label = R.id.label;
    public static int labelLayout = R.id.labelLayout;
    public static int labelText = R.id.labelText;
    public static int leadingContainer = R.id.leadingContainer;
    public static int leadingIcon = R.id.leadingIcon;
    public static int leadingImage = R.id.leadingImage;
    public static int listContainer = R.id.listContainer;
    public static int listSwipeRefresh = R.id.listSwipeRefresh;
    public static int mediaThumbnail = R.id.mediaThumbnail;
    public static int moreButton = R.id.moreButton;
    public static int pagerInclude = R.id.pagerInclude;
    public static int pagerIndicator = R.id.pagerIndicator;
    public static int photoImage = R.id.photoImage;
    public static int recyclerView = R.id.recyclerView;
    public static int refreshButton = R.id.refreshButton;
    public static int scrollView = R.id.scrollView;
    public static int searchButton = R.id.searchButton;
    public static int searchInput = R.id.searchInput;
    public static int sectionImage = R.id.sectionImage;
    public static int sectionTitle = R.id.sectionTitle;
    public static int snackbarText = R.id.snackbarText;
    public static int statusText = R.id.statusText;
    public static int stepContainer = R.id.stepContainer;
    public static int stepFormInclude = R.id.stepFormInclude;
    public static int stepInclude = R.id.stepInclude;
    public static int stepIndicator = R.id.stepIndicator;
    public static int stepList = R.id.stepList;
    public static int stepTitle = R.id.stepTitle;
    public static int stepView = R.id.stepView;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int swipeRefresh = R.id.swipeRefresh;
    public static int title = R.id.title;
    public static int titleText = R.id.titleText;
    public static int toolbar = R.id.toolbar;
    public static int trailingContainer = R.id.trailingContainer;
    public static int trailingIcon = R.id.trailingIcon;
    public static int trailingImage = R.id.trailingImage;
    public static int videoIndicator = R.id.videoIndicator;

    /**
     * Declared apart from the list above, but it also reads its value straight from the R.id entry
     * of the same name.
     */
    public static int fragmentContainer = R.id.fragmentContainer;

	// Bind-only bindings app.binding.ToolbarButtonsBinding and binding.ProgressHeaderBinding.
	public static int firstButton = R.id.firstButton;
	/**
	 * The button names count up from first to fifth, and each reads the R.id entry of the same
	 * name.
	 */
	public static int secondButton = R.id.secondButton;
	public static int thirdButton = R.id.thirdButton;
	public static int fourthButton = R.id.fourthButton;
	public static int fifthButton = R.id.fifthButton;
	/**
	 * nameText, iconImage and valueText also mirror their R.id names.
	 */
	public static int nameText = R.id.nameText;
	public static int iconImage = R.id.iconImage;
	public static int valueText = R.id.valueText;
}

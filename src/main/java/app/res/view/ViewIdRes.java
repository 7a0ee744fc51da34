/*
 * Holds view identifiers as non-final static ints in two groups: fixed numbers, mostly named by
 * suffix, and values read from the generated R.id class when ViewIdRes is first initialized. The
 * fields are not compile-time constants, so they cannot be switch case labels, and reassigning one
 * changes it for every later reader.
 */
package app.res.view;

import id.go.evrazo.smartcity.jaki.R;

/**
 * View identifiers; each idNNNN field is named after the entry index of its identifier.
 */
public final class ViewIdRes {

    /**
     * The compiler does not check these fixed numbers, and each must equal the identifier the
     * build assigns. They are not sorted by value, and named fields such as idPhoto, idFooter,
     * actionViewId, badgeViewId, ispuSwitcher and idGroup sit among the numbered ones, so find a
     * field by its name rather than its position.
     */
    public static int id04fc = 2131363068;
    public static int id0a09 = 2131364361;
    /**
     * id053b through id0541 are seven fields whose values rise by one each, and the same holds for
     * id056b through id0572. There is no id0573 field, so id0574 is two above id0572.
     */
    public static int id053b = 2131363131;
    public static int id053c = 2131363132;
    public static int id053d = 2131363133;
    public static int id053e = 2131363134;
    public static int id053f = 2131363135;
    public static int id0540 = 2131363136;
    public static int id0541 = 2131363137;
    public static int id056b = 2131363179;
    public static int id056c = 2131363180;
    public static int id056d = 2131363181;
    public static int id056e = 2131363182;
    public static int id056f = 2131363183;
    public static int id0570 = 2131363184;
    public static int id0571 = 2131363185;
    public static int id0572 = 2131363186;
    public static int id0574 = 2131363188;
    public static int id0575 = 2131363189;
    public static int id0576 = 2131363190;
    public static int id0577 = 2131363191;
    public static int id059c = 2131363228;
    public static int id05a0 = 2131363232;
    public static int idPhoto = 2131363459;
    public static int id0686 = 2131363462;
    public static int id0687 = 2131363463;
    public static int id0688 = 2131363464;
    /**
     * idFooter is a fixed number, while footer further down reads R.id.footer. Nothing in this
     * class ties the two together, so changing one leaves the other as it was.
     */
    public static int idFooter = 2131361949;
    public static int id068a = 2131363466;
    public static int id00b0 = 2131361968;
    public static int id068c = 2131363468;
    public static int id00bb = 2131361979;
    public static int id0693 = 2131363475;
    public static int id00be = 2131361982;
    public static int id0694 = 2131363476;
    public static int id00bf = 2131361983;
    public static int id0695 = 2131363477;
    public static int id00c1 = 2131361985;
    public static int actionViewId = 2131363528;
    public static int id00c2 = 2131361986;
    public static int id077c = 2131363708;
    public static int id00c3 = 2131361987;
    public static int id077d = 2131363709;
    public static int id00c5 = 2131361989;
    public static int id0780 = 2131363712;
    public static int id00c6 = 2131361990;
    public static int id0781 = 2131363713;
    /**
     * description, id035c, id039f, id0876 and ispuClose hold the same values as the like-named
     * fields in IdRes. Change both together or they will point at different views.
     */
    public static int description = 2131362274;
    public static int id0782 = 2131363714;
    public static int id0206 = 2131362310;
    public static int id07e3 = 2131363811;
    public static int id02f6 = 2131362550;
    public static int id07e4 = 2131363812;
    public static int id02f7 = 2131362551;
    public static int badgeViewId = 2131363832;
    public static int id02f8 = 2131362552;
    /**
     * ispuSwitcher, unlike ispuClose further down, has no like-named field in IdRes.
     */
    public static int ispuSwitcher = 2131363837;
    public static int id02f9 = 2131362553;
    public static int id0808 = 2131363848;
    public static int id0300 = 2131362560;
    public static int id083d = 2131363901;
    public static int id0301 = 2131362561;
    public static int id0843 = 2131363907;
    public static int id0321 = 2131362593;
    public static int id0845 = 2131363909;
    public static int id0322 = 2131362594;
    public static int id0851 = 2131363921;
    public static int id0324 = 2131362596;
    public static int id0873 = 2131363955;
    public static int id033e = 2131362622;
    public static int id0876 = 2131363958;
    public static int id0353 = 2131362643;
    public static int id0882 = 2131363970;
    public static int id035c = 2131362652;
    public static int idGroup = 2131363972;
    public static int id0373 = 2131362675;
    public static int ispuClose = 2131364283;
    public static int id039f = 2131362719;
    public static int id09f7 = 2131364343;

    // By the names the code reads, from the generated R class.
    public static int actions = R.id.actions;
    /**
     * From here on, each field reads the R.id entry of exactly the same name. Removing or renaming
     * a view id in the layouts therefore breaks compilation on that line instead of leaving a
     * stale number.
     */
    public static int author = R.id.author;
    public static int avatar = R.id.avatar;
    public static int bodyContainer = R.id.bodyContainer;
    public static int caption = R.id.caption;
    public static int cardContent = R.id.cardContent;
    public static int cardIcon = R.id.cardIcon;
    public static int cardSubtitle = R.id.cardSubtitle;
    public static int cardTitle = R.id.cardTitle;
    public static int confirmContainer = R.id.confirmContainer;
    public static int confirmLayout = R.id.confirmLayout;
    public static int container = R.id.container;
    /**
     * content, list and title here read the app's own R.id, not android.R.id.content,
     * android.R.id.list or android.R.id.title; those are separate identifiers.
     */
    public static int content = R.id.content;
    public static int contentContainer = R.id.contentContainer;
    public static int contentRow = R.id.contentRow;
    public static int date = R.id.date;
    public static int detailRow = R.id.detailRow;
    public static int divider = R.id.divider;
    public static int emptyText = R.id.emptyText;
    public static int emptyView = R.id.emptyView;
    public static int errorText = R.id.errorText;
    public static int firstList = R.id.firstList;
    public static int firstText = R.id.firstText;
    public static int footer = R.id.footer;
    public static int footerText = R.id.footerText;
    /**
     * fragmentContainer and swipeRefresh read the same R.id fields as the like-named fields in
     * IdRes, so the two classes start with equal values for them.
     */
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int frame = R.id.frame;
    public static int header = R.id.header;
    public static int headerImage = R.id.headerImage;
    public static int headline = R.id.headline;
    public static int icon = R.id.icon;
    public static int image = R.id.image;
    public static int indicatorBody = R.id.indicatorBody;
    public static int infoText = R.id.infoText;
    public static int itemBody = R.id.itemBody;
    public static int itemContent = R.id.itemContent;
    public static int itemIcon = R.id.itemIcon;
    public static int itemLabel = R.id.itemLabel;
    public static int itemTitle = R.id.itemTitle;
    public static int label = R.id.label;
    /**
     * labelOne to labelThree, valueOne to valueThree, firstList to thirdList and firstText to
     * thirdText are each separate R.id entries. Adding a fourth of any kind means declaring a new
     * id in a layout and adding a new field here.
     */
    public static int labelOne = R.id.labelOne;
    public static int labelText = R.id.labelText;
    public static int labelThree = R.id.labelThree;
    public static int labelTwo = R.id.labelTwo;
    public static int list = R.id.list;
    public static int listHeader = R.id.listHeader;
    public static int listSwitcher = R.id.listSwitcher;
    public static int loadingBar = R.id.loadingBar;
    public static int logo = R.id.logo;
    public static int price = R.id.price;
    public static int progress = R.id.progress;
    public static int progressContainer = R.id.progressContainer;
    public static int progressContent = R.id.progressContent;
    public static int progressIndicator = R.id.progressIndicator;
    public static int progressText = R.id.progressText;
    public static int proofLabel = R.id.proofLabel;
    public static int recyclerList = R.id.recyclerList;
    public static int retryText = R.id.retryText;
    public static int secondList = R.id.secondList;
    public static int secondText = R.id.secondText;
    public static int section = R.id.section;
    public static int stateContainer = R.id.stateContainer;
    public static int stateIcon = R.id.stateIcon;
    public static int stateLayout = R.id.stateLayout;
    public static int statusBody = R.id.statusBody;
    public static int statusFooter = R.id.statusFooter;
    public static int statusHeader = R.id.statusHeader;
    public static int statusIcon = R.id.statusIcon;
    public static int statusInclude = R.id.statusInclude;
    public static int statusText = R.id.statusText;
    public static int subtitle = R.id.subtitle;
    public static int subtitleText = R.id.subtitleText;
    public static int swipeRefresh = R.id.swipeRefresh;
    /**
     * switcher, listSwitcher and viewSwitcher are three distinct R.id entries, so a findViewById
     * with one of them does not return a view declared with another.
     */
    public static int switcher = R.id.switcher;
    public static int switcherContainer = R.id.switcherContainer;
    public static int tabLayout = R.id.tabLayout;
    public static int textContainer = R.id.textContainer;
    public static int thirdList = R.id.thirdList;
    public static int thirdText = R.id.thirdText;
    public static int thumbnail = R.id.thumbnail;
    public static int title = R.id.title;
    public static int titleText = R.id.titleText;
    public static int toolbar = R.id.toolbar;
    public static int toolbarBack = R.id.toolbarBack;
    public static int toolbarTitle = R.id.toolbarTitle;
    public static int valueOne = R.id.valueOne;
    public static int valueThree = R.id.valueThree;
    public static int valueTwo = R.id.valueTwo;
    public static int viewPager = R.id.viewPager;
    public static int viewSwitcher = R.id.viewSwitcher;
}

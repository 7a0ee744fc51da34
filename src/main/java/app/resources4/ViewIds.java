/*
 * Collects view ids as public static int fields: numbered fields that hold literal values, and
 * named fields that each copy the R.id constant of the same name when ViewIds is first
 * initialized. An id only matters once a layout has been inflated. A lookup such as findViewById
 * searches that view tree for a view declaring the id and returns null when none does. None of the
 * fields is final, so none is a compile-time constant, and each can be reassigned at run time.
 */
package app.resources4;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {

  /**
   * Literal ids are read from these fields at run time. A field assigned elsewhere changes what
   * every later lookup through it receives.
   */
  public static int view_7f0a0016 = 2131361814;

  public static int view_7f0a0061 = 2131361889;

  public static int view_7f0a0062 = 2131361890;

  public static int view_7f0a0083 = 2131361923;

  public static int view_7f0a01a9 = 2131362217;

  public static int view_7f0a01ca = 2131362250;

  public static int view_7f0a01cb = 2131362251;

  public static int view_7f0a01da = 2131362266;

  public static int view_7f0a01e0 = 2131362272;

  public static int view_7f0a01e2 = 2131362274;

  public static int view_7f0a01e7 = 2131362279;

  public static int view_7f0a021b = 2131362331;

  public static int view_7f0a027f = 2131362431;

  public static int view_7f0a0280 = 2131362432;

  public static int view_7f0a0281 = 2131362433;

  public static int view_7f0a0283 = 2131362435;

  public static int view_7f0a02c4 = 2131362500;

  public static int view_7f0a02c5 = 2131362501;

  public static int view_7f0a02e8 = 2131362536;

  public static int view_7f0a02ef = 2131362543;

  public static int view_7f0a02f0 = 2131362544;

  public static int view_7f0a02f1 = 2131362545;

  public static int view_7f0a02f2 = 2131362546;

  public static int view_7f0a0308 = 2131362568;

  public static int view_7f0a0309 = 2131362569;

  public static int view_7f0a035c = 2131362652;

  public static int view_7f0a03a1 = 2131362721;

  public static int view_7f0a045b = 2131362907;

  public static int view_7f0a04fd = 2131363069;

  public static int view_7f0a04fe = 2131363070;

  public static int view_7f0a0500 = 2131363072;

  public static int view_7f0a0502 = 2131363074;

  public static int view_7f0a050d = 2131363085;

  public static int view_7f0a0536 = 2131363126;

  public static int view_7f0a058f = 2131363215;

  public static int view_7f0a05c2 = 2131363266;

  public static int view_7f0a0607 = 2131363335;

  public static int view_7f0a0609 = 2131363337;

  public static int view_7f0a0697 = 2131363479;

  public static int view_7f0a06f6 = 2131363574;

  public static int view_7f0a06f7 = 2131363575;

  public static int view_7f0a0774 = 2131363700;

  public static int view_7f0a078e = 2131363726;

  public static int view_7f0a07fa = 2131363834;

  public static int view_7f0a07fd = 2131363837;

  public static int view_7f0a0876 = 2131363958;

  public static int view_7f0a087c = 2131363964;

  public static int view_7f0a087e = 2131363966;

  public static int view_7f0a0890 = 2131363984;

  public static int view_7f0a0891 = 2131363985;

  public static int view_7f0a09ca = 2131364298;

  public static int view_7f0a09cb = 2131364299;

  public static int view_7f0a09cc = 2131364300;

  public static int view_7f0a0a19 = 2131364377;

  // Registration steps (app.account.ui), bound by app.binding5.
  public static int headerText = R.id.headerText;
  /**
   * One id can be declared by several layouts, so the same field serves any inflated tree that
   * contains it. Which view it finds depends on the root that is searched.
   */
  public static int messageText = R.id.messageText;
  public static int progressBar = R.id.progressBar;
  public static int fieldLayout = R.id.fieldLayout;
  public static int fieldInput = R.id.fieldInput;
  public static int headerPanel = R.id.headerPanel;
  public static int footerPanel = R.id.footerPanel;
  public static int primaryText = R.id.primaryText;
  public static int detailText = R.id.detailText;
  public static int extraText = R.id.extraText;
  public static int previewImage = R.id.previewImage;
  public static int captionText = R.id.captionText;
  public static int startText = R.id.startText;
  public static int endText = R.id.endText;
  public static int descriptionText = R.id.descriptionText;
  public static int checkBox = R.id.checkBox;
  public static int scrollView = R.id.scrollView;
  public static int confirmButton = R.id.confirmButton;
  public static int subtitleText = R.id.subtitleText;

    /**
     * container stands apart from the groups around it but is set the same way, from
     * R.id.container, during class initialization.
     */
    public static int container = R.id.container;

  // Bind-only bindings of app.binding5, from the generated R class.
  public static int loadingBar = R.id.loadingBar;
  /**
   * Static fields are initialized top to bottom in source order. Each one reads a separate R.id
   * constant and none reads another field, so reordering them changes nothing.
   */
  public static int secondaryText = R.id.secondaryText;
  public static int tertiaryText = R.id.tertiaryText;
  public static int editField = R.id.editField;
  public static int labelText = R.id.labelText;

  // The bind-only app.binding5.FormPanelBinding, from the generated R class.
  public static int panelContainer = R.id.panelContainer;
  /**
   * actionButton, iconImage and titleText are distinct ids. A listener or text set on the view
   * found by one of them does not reach the views found by the others.
   */
  public static int actionButton = R.id.actionButton;
  public static int iconImage = R.id.iconImage;
  public static int titleText = R.id.titleText;
  public static int avatarImage = R.id.avatarImage;
  public static int nestedScroll = R.id.nestedScroll;
  public static int inputLayout = R.id.inputLayout;
  public static int inputField = R.id.inputField;
  public static int nameLabel = R.id.nameLabel;
  public static int footerLayout = R.id.footerLayout;
  public static int closeIcon = R.id.closeIcon;
  /**
   * footerText and footerLayout are distinct from footerPanel above. Each one resolves only to a
   * view declared with its own id.
   */
  public static int footerText = R.id.footerText;
}

/*
 * Holds integer view ids as public static fields that code reads by name to find views. Most
 * values are written out as literals. The last two are copied from the generated R class when
 * ViewIds is first initialized, so those two follow the resource build. None of the fields is
 * final, so a write anywhere changes the id every later reader gets.
 */
package resource.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class ViewIds {

    /**
     * Each literal must equal the id the resource build gives the matching view; otherwise a
     * lookup with it finds a different view or returns null.
     */
    public static int idSubmitButton = 2131361913;
    public static int idCancelButton = 2131361949;

    public static int idContainer = 2131362040;
    public static int idTitle = 2131362051;
    public static int idSubtitle = 2131362052;
    public static int idIcon = 2131362053;
    public static int idImage = 2131362218;
    public static int idProgress = 2131362241;

    public static int idList = 2131362271;
    public static int idEmpty = 2131362274;
    public static int idFooter = 2131362275;
    public static int idHeader = 2131362277;

    public static int idStatusText = 2131362326;
    public static int idCount = 2131362469;

    public static int idDate = 2131362513;
    public static int idTime = 2131362598;
    public static int idName = 2131362623;
    public static int idNumber = 2131362719;
    public static int idAmount = 2131362751;
    public static int idDescription = 2131362790;
    public static int idMessage = 2131362791;

    public static int idPrimaryAction = 2131362796;
    public static int idSecondaryAction = 2131362801;

    public static int idTabOne = 2131362806;
    public static int idTabTwo = 2131362934;
    public static int idTabThree = 2131362937;

    public static int idRoot = 2131362939;
    public static int idToolbar = 2131362959;
    public static int idDivider = 2131362973;
    public static int idSearch = 2131363048;
    public static int idRefresh = 2131363055;
    public static int idMenu = 2131363062;

    public static int idNav = 2131363086;
    public static int idPager = 2131363125;
    public static int idSpinner = 2131363250;

    public static int idPhoto = 2131363459;
    public static int idVideo = 2131363526;
    public static int idFile = 2131363590;

    public static int idLayout = 2131363663;
    public static int idTextView = 2131363672;
    public static int idButton = 2131363673;
    public static int idCheck = 2131363684;
    public static int idInput = 2131363832;
    public static int idSwitch = 2131363838;

    public static int idFrame = 2131363847;
    public static int idGroup = 2131363972;
    public static int idBar = 2131364078;
    public static int idColumn = 2131364083;
    public static int idPreview = 2131364084;
    public static int idHint = 2131364085;
    public static int idHolder = 2131364086;
    public static int idItem = 2131364087;

    /**
     * The chip ids are not consecutive: idChipTwo is 2131364092 but idChipThree is 2131364096.
     * Code must therefore name each field and cannot step from idChipOne by adding one.
     */
    public static int idChipOne = 2131364091;
    public static int idChipTwo = 2131364092;
    public static int idChipThree = 2131364096;
    public static int idChipFour = 2131364105;
    public static int idChipFive = 2131364106;
    public static int idChipSix = 2131364107;
    public static int idChipSeven = 2131364122;
    public static int idChipEight = 2131364123;
    public static int idChipNine = 2131364126;
    public static int idChipTen = 2131364127;
    public static int idChipEleven = 2131364128;
    public static int idChipTwelve = 2131364129;
    public static int idChipThirteen = 2131364130;
    public static int idChipFourteen = 2131364131;
    public static int idChipFifteen = 2131364132;
    public static int idChipSixteen = 2131364139;
    /**
     * idChipSixteenA lies well past idChipSixteen, at 2131364182 against 2131364139, so its place
     * in this list says nothing about its value.
     */
    public static int idChipSixteenA = 2131364182;

    public static int idBadge = 2131364202;
    public static int idPanel = 2131364283;
    public static int idLabel = 2131364355;
    public static int idSheet = 2131364357;
    public static int idRow = 2131364358;
    public static int idCard = 2131364360;
    public static int idTile = 2131364363;
    public static int idTip = 2131364364;
    public static int idStub = 2131364365;
    public static int idPlaceholder = 2131364381;


    // Ids that the bindings of this app name and that have no fixed number here.
    public static int idActionSwitcher = R.id.idActionSwitcher;
    /**
     * Read from R.id, so unlike the literals above this value tracks the resource build; it is
     * copied once, when ViewIds is first initialized.
     */
    public static int idBottom = R.id.idBottom;
}

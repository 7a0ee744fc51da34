package app.res5;

/**
 * Each field holds an int that is handed unchanged to calls expecting a view id. The fields are
 * non-final, so they are not compile-time constants, and they cannot appear as switch case labels.
 */
public final class ViewIds {
    /**
     * Neighbouring names do not have neighbouring values. viewId1 is 2131362652 while viewId2 is
     * 2131363948. Never derive one id from another by offset.
     */
    public static int viewId1 = 2131362652;
    public static int viewId2 = 2131363948;
    public static int viewId3 = 2131362718;
    public static int viewId4 = 2131363958;
    public static int viewId5 = 2131362719;
    public static int viewId6 = 2131363962;
    public static int viewId7 = 2131362733;
    public static int viewId8 = 2131363968;
    public static int viewId9 = 2131362750;
    public static int viewId10 = 2131363978;
    public static int viewId11 = 2131362861;
    public static int viewId12 = 2131364283;
    public static int viewId13 = 2131362862;
    public static int viewId14 = 2131364325;
    public static int viewId15 = 2131362889;
    public static int viewId16 = 2131362907;
    public static int viewId17 = 2131363054;
    public static int viewId18 = 2131363058;
    public static int viewId19 = 2131363059;
    public static int viewId20 = 2131363060;
    public static int viewId21 = 2131363063;
    public static int viewId22 = 2131363074;
    public static int viewId23 = 2131363083;
    public static int viewId24 = 2131363149;
    public static int viewId25 = 2131363216;
    public static int viewId26 = 2131363230;
    public static int viewId27 = 2131363251;
    public static int viewId28 = 2131363291;
    public static int viewId29 = 2131363292;
    public static int viewId30 = 2131363293;
    public static int viewId31 = 2131363294;
    public static int viewId32 = 2131363355;
    public static int viewId33 = 2131363528;
    /**
     * From here the values alternate between two number runs. viewId34 is 2131361919, lower than
     * viewId33 at 2131363528. Nothing here is sorted, so a range check over these fields would
     * miss entries.
     */
    public static int viewId34 = 2131361919;
    public static int viewId35 = 2131363536;
    public static int viewId36 = 2131361949;
    public static int viewId37 = 2131363585;
    public static int viewId38 = 2131361958;
    public static int viewId39 = 2131363586;
    public static int viewId40 = 2131362038;
    public static int viewId41 = 2131363606;
    public static int viewId42 = 2131362125;
    public static int viewId43 = 2131363607;
    public static int viewId44 = 2131362126;
    public static int viewId45 = 2131363608;
    public static int viewId46 = 2131362169;
    public static int viewId47 = 2131363609;
    public static int viewId48 = 2131362220;
    public static int viewId49 = 2131363645;
    public static int viewId50 = 2131362223;
    public static int viewId51 = 2131363646;
    public static int viewId52 = 2131362224;
    public static int viewId53 = 2131363647;
    public static int viewId54 = 2131362230;
    public static int viewId55 = 2131363659;
    public static int viewId56 = 2131362238;
    public static int viewId57 = 2131363663;
    public static int viewId58 = 2131362268;
    public static int viewId59 = 2131363666;
    public static int viewId60 = 2131362274;
    public static int viewId61 = 2131363672;
    public static int viewId62 = 2131362326;
    public static int viewId63 = 2131363674;
    public static int viewId64 = 2131362341;
    public static int viewId65 = 2131363684;
    public static int viewId66 = 2131362362;
    public static int viewId67 = 2131363702;
    public static int viewId68 = 2131362366;
    public static int viewId69 = 2131363703;
    public static int viewId70 = 2131362462;
    public static int viewId71 = 2131363780;
    public static int viewId72 = 2131362473;
    public static int viewId73 = 2131363781;
    public static int viewId74 = 2131362474;
    public static int viewId75 = 2131363784;
    public static int viewId76 = 2131362483;
    public static int viewId77 = 2131363830;
    public static int viewId78 = 2131362484;
    public static int viewId79 = 2131363865;
    public static int viewId80 = 2131362559;
    public static int viewId81 = 2131363866;
    public static int viewId82 = 2131362596;
    public static int viewId83 = 2131363867;
    public static int viewId84 = 2131362646;
    public static int viewId85 = 2131363931;
}

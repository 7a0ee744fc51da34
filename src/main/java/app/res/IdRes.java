/*
 * Holds view id values as public static int fields. Most are literal numbers laid out as lettered
 * series, with a few slots filled by named fields instead. The rest are assigned from R: first a
 * block of tab, indicator, label and card ids, then the groups the inline comments tie to the
 * marker info window and the loading dialog. No field is final, so reassigning one changes what
 * every later reader gets.
 */
package app.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * The fields are public static and not final, so they are not compile-time constants and any code
 * can reassign them. The ids fall into three series: the plain-letter fields, the Zero fields and
 * the One fields, a few of them named after their resource instead. Within each series the values
 * rise in declaration order, and the three ranges do not overlap, so no two fields share a value.
 */
public final class IdRes {

    /**
     * Each row of three declares a letter's plain, Zero and One ids together, so the declaration
     * order mixes the series: 2131361894, then 2131362694, then 2131364145 here. Any scan by value
     * must group the ids by series, not by their position in the file.
     */
    public static int idSmallA = 2131361894;
    public static int idSmallAZero = 2131362694;
    public static int idSmallAOne = 2131364145;

    public static int idSmallB = 2131361895;
    public static int idSmallBZero = 2131362695;
    public static int idSmallBOne = 2131364151;

    public static int idSmallC = 2131361898;
    public static int idSmallCZero = 2131362720;
    public static int idSmallCOne = 2131364249;

    public static int idSmallD = 2131361900;
    public static int idSmallDZero = 2131362824;
    public static int idSmallDOne = 2131364250;

    public static int idSmallE = 2131361932;
    public static int idSmallEZero = 2131362825;
    /**
     * This slot of the One series holds ispuClose rather than an idSmallEOne field. At 2131364283
     * it still lies between idSmallDOne and idSmallFOne, so the One series keeps its rising order.
     */
    public static int ispuClose = 2131364283;

    public static int idSmallF = 2131361954;
    public static int idSmallFZero = 2131362899;
    public static int idSmallFOne = 2131364344;

    public static int idSmallG = 2131361955;
    public static int idSmallGZero = 2131362913;
    public static int idSmallGOne = 2131364345;

    public static int idSmallH = 2131361956;
    public static int idSmallHZero = 2131362945;
    public static int idSmallHOne = 2131364346;

    public static int idSmallI = 2131361957;
    public static int idSmallIZero = 2131362955;
    public static int idSmallIOne = 2131364347;

    public static int idSmallJ = 2131362024;
    public static int idSmallJZero = 2131362956;
    public static int idSmallJOne = 2131364348;
    /**
     * idContainer takes the plain-series place of K at 2131362040, just above idSmallJ at
     * 2131362024.
     */
    public static int idContainer = 2131362040;
    public static int idSmallKZero = 2131362960;
    public static int idSmallKOne = 2131364349;
    /**
     * idSubtitle likewise fills the plain place of L at 2131362052, so no idSmallK or idSmallL
     * field exists; code that needs those positions must use idContainer and idSubtitle.
     */
    public static int idSubtitle = 2131362052;
    public static int idSmallLZero = 2131362961;
    public static int idSmallLOne = 2131364350;
    public static int idSmallM = 2131362180;
    public static int idSmallMZero = 2131362984;
    public static int idSmallMOne = 2131364351;
    public static int idSmallN = 2131362181;
    public static int idSmallNZero = 2131363089;
    public static int idSmallNOne = 2131364352;
    public static int idSmallO = 2131362182;
    public static int idSmallOZero = 2131363321;
    public static int idSmallOOne = 2131364353;
    public static int idSmallP = 2131362183;
    public static int idSmallPZero = 2131363327;
    public static int idSmallPOne = 2131364371;
    public static int idSmallQ = 2131362186;
    public static int idSmallQZero = 2131363328;
    public static int idSmallQOne = 2131364386;
    public static int idSmallR = 2131362187;
    public static int idSmallRZero = 2131363393;
    public static int idSmallROne = 2131364392;
    /**
     * description fills the plain place of S, and the S row has no One field, so the One series
     * ends with idSmallROne at 2131364392.
     */
    public static int description = 2131362274;
    public static int idSmallSZero = 2131363407;
    /**
     * From T through Z each letter has only a plain id and a Zero id.
     */
    public static int idSmallT = 2131362323;
    public static int idSmallTZero = 2131363408;
    public static int idSmallU = 2131362324;
    public static int idSmallUZero = 2131363439;
    public static int idSmallV = 2131362350;
    public static int idSmallVZero = 2131363441;
    public static int idSmallW = 2131362403;
    /**
     * idPhoto stands in the Zero place of W at 2131363459, between idSmallVZero at 2131363441 and
     * idSmallXZero at 2131363555.
     */
    public static int idPhoto = 2131363459;
    public static int idSmallX = 2131362404;
    public static int idSmallXZero = 2131363555;
    public static int idSmallY = 2131362405;
    public static int idSmallYZero = 2131363558;
    public static int idSmallZ = 2131362407;
    public static int idSmallZZero = 2131363559;

    /**
     * The Big letters continue the plain and Zero series with no One fields. idBigA at 2131362408
     * follows idSmallZ at 2131362407, and idBigAZero at 2131363560 follows idSmallZZero at
     * 2131363559.
     */
    public static int idBigA = 2131362408;
    public static int idBigAZero = 2131363560;
    public static int idBigB = 2131362409;
    public static int idBigBZero = 2131363561;
    public static int idBigC = 2131362410;
    public static int idBigCZero = 2131363562;
    public static int idBigD = 2131362411;
    public static int idBigDZero = 2131363564;
    public static int idBigE = 2131362412;
    public static int idBigEZero = 2131363565;
    public static int idBigF = 2131362413;
    public static int idBigFZero = 2131363566;
    public static int idBigG = 2131362465;
    public static int idBigGZero = 2131363568;
    public static int idBigH = 2131362472;
    public static int idBigHZero = 2131363569;
    public static int idBigI = 2131362524;
    public static int idBigIZero = 2131363570;
    public static int idBigJ = 2131362525;
    public static int idBigJZero = 2131363571;
    public static int idBigK = 2131362526;
    public static int idBigKZero = 2131363572;
    public static int idBigL = 2131362527;
    public static int idBigLZero = 2131363573;
    public static int idBigM = 2131362528;
    public static int idBigMZero = 2131363604;
    public static int idBigN = 2131362602;
    public static int idBigNZero = 2131363614;
    public static int idBigO = 2131362630;
    public static int idBigOZero = 2131363748;
    public static int idBigP = 2131362676;
    public static int idBigPZero = 2131363749;
    public static int idBigQ = 2131362677;
    public static int idBigQZero = 2131363805;
    public static int idBigR = 2131362678;
    public static int idBigRZero = 2131363806;
    public static int idBigS = 2131362679;
    public static int idBigSZero = 2131363989;
    public static int idBigT = 2131362680;
    public static int idBigTZero = 2131364076;
    public static int idBigU = 2131362681;
    public static int idBigUZero = 2131364097;
    public static int idBigV = 2131362682;
    public static int idBigVZero = 2131364098;
    public static int idBigW = 2131362683;
    public static int idBigWZero = 2131364099;
    public static int idBigX = 2131362684;
    public static int idBigXZero = 2131364100;
    public static int idBigY = 2131362685;
    public static int idBigYZero = 2131364109;
    /**
     * idBigZ at 2131362686 is the highest plain id and sits below the lowest Zero id, idSmallAZero
     * at 2131362694. idBigZZero at 2131364140 is likewise below the lowest One id at 2131364145;
     * these two gaps are what keep the series apart.
     */
    public static int idBigZ = 2131362686;
    public static int idBigZZero = 2131364140;

    /**
     * From here on the values are assigned from R rather than written as literals. They therefore
     * belong to none of the three series, and this file fixes neither their order nor their
     * distance from the literal ids.
     */
    public static int gateCard = R.id.pantaubanjir_gate_tab;
    public static int gateIndicator = R.id.pantaubanjir_gate_indicator;
    public static int gateLabel = R.id.pantaubanjir_gate_label;
    public static int observationCard = R.id.pantaubanjir_observation_tab;
    public static int observationIndicator = R.id.pantaubanjir_observation_indicator;
    public static int observationLabel = R.id.pantaubanjir_observation_label;
    public static int pumpCard = R.id.pantaubanjir_pump_tab;
    public static int pumpIndicator = R.id.pantaubanjir_pump_indicator;
    public static int pumpLabel = R.id.pantaubanjir_pump_label;
    public static int infoCard = R.id.pantaubanjir_info_tab;
    public static int infoIndicator = R.id.pantaubanjir_info_indicator;
    public static int infoLabel = R.id.pantaubanjir_info_label;
    public static int firstCard = R.id.pantaubanjir_first_card;
    public static int secondCard = R.id.pantaubanjir_second_card;

    // The flood map's marker info window (app.network.FloodViewHolder and FloodInfoAdapter).
    public static int infoHeader = R.id.common_flood_info_header;
    /**
     * Gate, pump and flood-info ids each include a container id next to the ids for that part's
     * texts and icons. The gate's alert level and its background are two separate ids.
     */
    public static int gateContainer = R.id.common_flood_gate_container;
    public static int gateBackground = R.id.common_flood_gate_background;
    public static int gateTitle = R.id.common_flood_gate_title;
    public static int gateDateTime = R.id.common_flood_gate_date_time;
    public static int gateStream = R.id.common_flood_gate_stream;
    public static int gateWaterLevel = R.id.common_flood_gate_water_level;
    public static int gateAlertLevel = R.id.common_flood_gate_level;
    public static int gateAlertLevelBackground = R.id.common_flood_gate_level_background;
    public static int gateWeatherIcon = R.id.common_flood_gate_weather_icon;
    public static int pumpContainer = R.id.common_flood_pump_container;
    public static int pumpTitle = R.id.common_flood_pump_title;
    public static int pumpDateTime = R.id.common_flood_pump_date_time;
    public static int pumpStream = R.id.common_flood_pump_stream;
    public static int pumpWeatherIcon = R.id.common_flood_pump_weather_icon;
    public static int pumpTotal = R.id.common_flood_pump_total;
    public static int pumpOperating = R.id.common_flood_pump_operating;
    public static int pumpStandby = R.id.common_flood_pump_standby;
    public static int floodInfoContainer = R.id.common_flood_info_container;
    public static int floodInfoStatus = R.id.common_flood_info_status;
    public static int floodInfoStatusLabel = R.id.common_flood_info_status_label;
    public static int floodInfoStatusText = R.id.common_flood_info_status_text;
    public static int floodInfoReportedAt = R.id.common_flood_info_reported_at;
    public static int floodInfoSource = R.id.common_flood_info_source;
    public static int floodInfoContent = R.id.common_flood_info_content;
    public static int floodInfoLevel = R.id.common_flood_info_level;

    // The loading dialog of app.common2.DialogUtils.
    public static int cancelButton = R.id.cancelButton;
    public static int okButton = R.id.okButton;
}

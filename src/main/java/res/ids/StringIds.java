/*
 * Mutable static int fields for string entries: the first block is set from fixed integer
 * literals, and the second references the generated R.string class. None is final, so none can
 * serve as a switch case label, and any code may reassign it.
 */
package res.ids;

import id.go.evrazo.smartcity.jaki.R;

public final class StringIds {
    public static int vaccineInfoUrl = 2131954471;

    public static int stringTwo = 2131954474;

    public static int stringThree = 2131954475;

    public static int stringFour = 2131954476;
    public static int vaccineNikFormat = 2131954478;
    public static int vaccineDoseOne = 2131954481;
    public static int vaccineDoseFour = 2131954482;
    public static int vaccineDki = 2131954483;
    public static int vaccineNonDki = 2131954484;
    public static int vaccineDoseTwo = 2131954485;

    public static int vaccineDoseThree = 2131954486;
    public static int stringTwelve = 2131954488;
    public static int stringThirteen = 2131954489;
    public static int stringFourteen = 2131954490;
    public static int stringFifteen = 2131954491;
    public static int stringSixteen = 2131954492;
    public static int stringSeventeen = 2131954493;
    public static int stringEighteen = 2131954494;
    public static int stringNineteen = 2131954496;

    /**
     * From here on, values come from R.string, so they stay consistent with the resources compiled
     * into the build, unlike the literals above.
     */
    public static int verifyDataMissing = R.string.vaccine_verify_data_missing;
    public static int vaccinePrefix = R.string.vaccine_prefix;
    public static int vaccineNameFormat = R.string.vaccine_name_format;
    public static int notVaccinatedLabel = R.string.vaccine_not_vaccinated;
    public static int vaccinatedLabel = R.string.vaccine_vaccinated;
    public static int pendingLabel = R.string.vaccine_pending;
    /**
     * These are four parallel status format entries, one per dose from first to fourth, all taken
     * from R.string.
     */
    public static int firstDoseStatusFormat = R.string.vaccine_first_dose_status;
    public static int secondDoseStatusFormat = R.string.vaccine_second_dose_status;
    public static int thirdDoseStatusFormat = R.string.vaccine_third_dose_status;
    public static int fourthDoseStatusFormat = R.string.vaccine_fourth_dose_status;
}

package resources;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Arrays of the population-data verification form.
 */
public final class ArrayRes {
    // The first entry is the prompt; the others are the genders to choose from.
    public static int optionsArray = R.array.kependudukan_gender_options;
}

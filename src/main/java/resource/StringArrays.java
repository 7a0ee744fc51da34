package resource;

import id.go.evrazo.smartcity.jaki.R;

/**
 * String array resource ids of the citizen appreciation list; the four arrays are read in
 * parallel by index.
 */
public final class StringArrays {
    public static int names = R.array.appreciation_names;
    public static int titles = R.array.appreciation_titles;
    public static int descriptions = R.array.appreciation_descriptions;
    public static int ratings = R.array.appreciation_ratings;
}

package statistic.res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Drawable resource ids of the report statistics screen.
 */
public final class StatisticDrawables {
    public static int categoryIconPlaceholder = R.drawable.statistic_category_placeholder;
}

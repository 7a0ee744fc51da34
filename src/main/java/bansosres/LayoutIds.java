package bansosres;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Layouts of the social aid (bansos) feature list.
 */
public final class LayoutIds {
    public static int fragmentCalvizaFeature = R.layout.fragment_calviza_feature;
}

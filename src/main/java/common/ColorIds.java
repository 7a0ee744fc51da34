package common;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Colours of shared texts.
 */
public final class ColorIds {
    public static int clickableText = R.color.account_clickable_text;
}

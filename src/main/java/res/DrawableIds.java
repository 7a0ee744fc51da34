package res;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Drawables by the names their code uses, read from the generated R class.
 */
public final class DrawableIds {

	// Section handles of the tax screens: a closed section and an open one.
	public static int collapsedIcon = R.drawable.ic_section_collapsed;
	public static int expandedIcon = R.drawable.ic_section_expanded;
}

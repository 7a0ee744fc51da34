/*
 * Binds a LinearLayout row of three TextViews, found by the primaryText, secondaryText and
 * tertiaryText ids. The root is exposed both through getRoot and as container.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding {
	private final LinearLayout root;
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;
	public final LinearLayout container;

	private ThreeTextBinding(
			LinearLayout root,
			TextView firstText,
			TextView secondText,
			TextView thirdText,
			LinearLayout container
	) {
		this.root = root;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.container = container;
	}

	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Each lookup throws a NullPointerException naming its id if the view is absent. For a layout
	 * missing both secondaryText and tertiaryText, only secondaryText is reported. The root cast
	 * comes last, after all three children are found.
	 */
	public static ThreeTextBinding bind(View rootView) {
		int id;
		id = ViewIds.primaryText;
		var firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (firstText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.secondaryText;
		var secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (secondText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.tertiaryText;
		var thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (thirdText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// container aliases the root; it is not a separate view.
		var container = (LinearLayout) rootView;
		return new ThreeTextBinding(
				(LinearLayout) rootView,
				firstText,
				secondText,
				thirdText,
				container
		);
	}
}

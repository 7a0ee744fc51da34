/*
 * Binds a LinearLayout holding two TextViews found by the startText and endText ids.
 * SwitcherPanelBinding uses it for the view under its footerPanel id.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding {
	private final LinearLayout root;
	public final TextView firstLabel;
	public final TextView secondLabel;
	public final LinearLayout container;

	private TwoTextBinding(
			LinearLayout root,
			TextView firstLabel,
			TextView secondLabel,
			LinearLayout container
	) {
		this.root = root;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.container = container;
	}

	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Both lookups come before the root cast, so a missing label is reported by its id even when
	 * rootView is not a LinearLayout.
	 */
	public static TwoTextBinding bind(View rootView) {
		int id;
		id = ViewIds.startText;
		var firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (firstLabel == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.endText;
		var secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (secondLabel == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// container is rootView itself, the same object getRoot returns.
		var container = (LinearLayout) rootView;
		return new TwoTextBinding(
				(LinearLayout) rootView,
				firstLabel,
				secondLabel,
				container
		);
	}
}

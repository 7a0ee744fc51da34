/*
 * Binds a small panel whose LinearLayout root holds a ProgressBar found by the loadingBar id. The
 * root doubles as the public container field and is what getRoot returns.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressPanelBinding {
	private final LinearLayout root;
	public final ProgressBar progressBar;
	public final LinearLayout container;

	private ProgressPanelBinding(
			LinearLayout root,
			ProgressBar progressBar,
			LinearLayout container
	) {
		this.root = root;
		this.progressBar = progressBar;
		this.container = container;
	}

	public LinearLayout getRoot() {
		return root;
	}

	public static ProgressPanelBinding bind(View rootView) {
		int id;
		id = ViewIds.loadingBar;
		var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
		if (progressBar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// container is the root itself, so a root that is not a LinearLayout fails here with
		// ClassCastException after the bar was found.
		var container = (LinearLayout) rootView;
		return new ProgressPanelBinding(
				(LinearLayout) rootView,
				progressBar,
				container
		);
	}
}

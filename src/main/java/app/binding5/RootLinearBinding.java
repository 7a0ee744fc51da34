/*
 * Wraps a LinearLayout that has no bound children, exposing it both through getRoot and as
 * container.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;

public final class RootLinearBinding {
	private final LinearLayout root;
	public final LinearLayout container;

	private RootLinearBinding(
			LinearLayout root,
			LinearLayout container
	) {
		this.root = root;
		this.container = container;
	}

	public LinearLayout getRoot() {
		return root;
	}

	public static RootLinearBinding bind(View rootView) {
		// The only explicit null check on rootView among these bindings; the message is just the
		// parameter name.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		var container = (LinearLayout) rootView;
		return new RootLinearBinding(
				(LinearLayout) rootView,
				container
		);
	}
}

/*
 * Binds a ViewSwitcher-rooted panel whose two children are reused layouts: the view under
 * headerPanel is bound with NestedTextBinding and the view under footerPanel with TwoTextBinding.
 * The nested bindings are built inside bind, so a missing view inside either child surfaces as
 * that binding's NullPointerException.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SwitcherPanelBinding {
	private final ViewSwitcher root;
	public final NestedTextBinding headerBinding;
	public final ViewSwitcher switcher;
	public final TwoTextBinding footerBinding;

	private SwitcherPanelBinding(
			ViewSwitcher root,
			NestedTextBinding headerBinding,
			ViewSwitcher switcher,
			TwoTextBinding footerBinding
	) {
		this.root = root;
		this.headerBinding = headerBinding;
		this.switcher = switcher;
		this.footerBinding = footerBinding;
	}

	public ViewSwitcher getRoot() {
		return root;
	}

	public static SwitcherPanelBinding bind(View rootView) {
		int id;
		id = ViewIds.headerPanel;
		// No cast here: the found view is passed on as a plain View, and NestedTextBinding.bind
		// casts it to NestedScrollView.
		var headerView = ViewBindings.findChildViewById(rootView, id);
		if (headerView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		var headerBinding = NestedTextBinding.bind(headerView);
		var switcher = (ViewSwitcher) rootView;
		id = ViewIds.footerPanel;
		var footerView = ViewBindings.findChildViewById(rootView, id);
		if (footerView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// TwoTextBinding.bind requires footerView to be a LinearLayout containing the startText
		// and endText ids.
		var footerBinding = TwoTextBinding.bind(footerView);
		return new SwitcherPanelBinding(
				(ViewSwitcher) rootView,
				headerBinding,
				switcher,
				footerBinding
		);
	}

	public static SwitcherPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.switcherPanel, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return SwitcherPanelBinding.bind(view);
	}
}

/*
 * Binds a form layout whose root is a NestedScrollView, giving typed access to a LinearLayout
 * container, a Material TextInputLayout with its TextInputEditText, and a label. bind finds the
 * four children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. The root is exposed both through getRoot and through the public scrollView field.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NestedFormBinding {
	private final NestedScrollView root;
	public final LinearLayout container;
	public final TextInputEditText inputField;
	public final NestedScrollView scrollView;
	public final TextView label;
	public final TextInputLayout inputLayout;

	private NestedFormBinding(
			NestedScrollView root,
			LinearLayout container,
			TextInputEditText inputField,
			NestedScrollView scrollView,
			TextView label,
			TextInputLayout inputLayout
	) {
		this.root = root;
		this.container = container;
		this.inputField = inputField;
		this.scrollView = scrollView;
		this.label = label;
		this.inputLayout = inputLayout;
	}

	public NestedScrollView getRoot() {
		return root;
	}

	/**
	 * rootView must be a NestedScrollView; otherwise the cast at the scrollView step throws
	 * ClassCastException, but only after container and inputField have been found.
	 */
	public static NestedFormBinding bind(View rootView) {
		int id;
		id = ViewIds.container;
		var container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (container == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.editField;
		var inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
		if (inputField == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// scrollView is the root itself, not a child, so it needs no lookup or null check.
		var scrollView = (NestedScrollView) rootView;
		id = ViewIds.labelText;
		var label = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (label == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.fieldLayout;
		var inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
		if (inputLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		return new NestedFormBinding(
				(NestedScrollView) rootView,
				container,
				inputField,
				scrollView,
				label,
				inputLayout
		);
	}
}

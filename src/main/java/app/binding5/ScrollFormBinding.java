/*
 * Binds a ScrollView-rooted form holding a LinearLayout container, a title TextView and a Material
 * TextInputLayout with its TextInputEditText. inflate builds the view from LayoutIds.scrollForm,
 * adds it to parent if asked, and passes it to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {
	private final ScrollView root;
	public final LinearLayout container;
	public final TextView title;
	public final TextInputLayout inputLayout;
	public final TextInputEditText inputField;

	private ScrollFormBinding(
			ScrollView root,
			LinearLayout container,
			TextView title,
			TextInputLayout inputLayout,
			TextInputEditText inputField
	) {
		this.root = root;
		this.container = container;
		this.title = title;
		this.inputLayout = inputLayout;
		this.inputField = inputField;
	}

	public ScrollView getRoot() {
		return root;
	}

	public static ScrollFormBinding bind(View rootView) {
		int id;
		id = ViewIds.container;
		var container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (container == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// The title field is filled from ViewIds.messageText, the same id ProgressFormBinding uses
		// for its subtitleView.
		id = ViewIds.messageText;
		var title = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (title == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.inputLayout;
		var inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
		if (inputLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.inputField;
		var inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
		if (inputField == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// The root is cast to ScrollView only here, so a root of another class is reported as
		// ClassCastException after all four lookups succeed.
		return new ScrollFormBinding(
				(ScrollView) rootView,
				container,
				title,
				inputLayout,
				inputField
		);
	}

	/**
	 * attachToRoot is passed as false and the view is added by hand, so bind always receives the
	 * inflated ScrollView rather than parent. parent must be non-null when attachToParent is true.
	 */
	public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.scrollForm, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ScrollFormBinding.bind(view);
	}
}

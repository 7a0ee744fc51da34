/*
 * Binds the progress form layout, rooted at a ScrollView, which holds a title and a subtitle
 * TextView, a ProgressBar and a Material text input pair. inflate creates the view from
 * LayoutIds.progressForm and hands it to bind. bind looks up the five children and fails with a
 * NullPointerException on the first missing id. Callers can either inflate or bind a view they
 * already hold.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProgressFormBinding {
	private final ScrollView root;
	public final TextView titleView;
	public final TextView subtitleView;
	public final ProgressBar progressBar;
	public final TextInputLayout inputLayout;
	public final TextInputEditText inputField;

	private ProgressFormBinding(
			ScrollView root,
			TextView titleView,
			TextView subtitleView,
			ProgressBar progressBar,
			TextInputLayout inputLayout,
			TextInputEditText inputField
	) {
		this.root = root;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.progressBar = progressBar;
		this.inputLayout = inputLayout;
		this.inputField = inputField;
	}

	public ScrollView getRoot() {
		return root;
	}

	/**
	 * No field aliases the root here; the root is cast only when the result is built, after every
	 * child lookup has passed.
	 */
	public static ProgressFormBinding bind(View rootView) {
		int id;
		id = ViewIds.headerText;
		var titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (titleView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.messageText;
		var subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (subtitleView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.progressBar;
		var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
		if (progressBar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.fieldLayout;
		var inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
		if (inputLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.fieldInput;
		var inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
		if (inputField == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		return new ProgressFormBinding(
				(ScrollView) rootView,
				titleView,
				subtitleView,
				progressBar,
				inputLayout,
				inputField
		);
	}

	/**
	 * Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
	 * parent while parent still supplies the LayoutParams. Adding the view afterwards when
	 * attachToParent is true gives the same tree. In that case parent must not be null, because
	 * addView is called on it.
	 */
	public static ProgressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.progressForm, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ProgressFormBinding.bind(view);
	}
}

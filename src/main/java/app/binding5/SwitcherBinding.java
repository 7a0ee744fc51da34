/*
 * Binds a screen whose root is a ViewSwitcher holding two TextViews, a CheckBox, a ScrollView and
 * a Button. inflate builds it from LayoutIds.switcherScreen. bind looks each child up by id and
 * throws a NullPointerException with the resource name of the first one absent. The root appears
 * twice, through getRoot and as the public switcher field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SwitcherBinding {
	private final ViewSwitcher root;
	public final TextView title;
	public final CheckBox checkBox;
	public final ScrollView scrollView;
	public final Button button;
	public final TextView subtitle;
	/**
	 * The same object as the private root field.
	 */
	public final ViewSwitcher switcher;

	private SwitcherBinding(
			ViewSwitcher root,
			TextView title,
			CheckBox checkBox,
			ScrollView scrollView,
			Button button,
			TextView subtitle,
			ViewSwitcher switcher
	) {
		this.root = root;
		this.title = title;
		this.checkBox = checkBox;
		this.scrollView = scrollView;
		this.button = button;
		this.subtitle = subtitle;
		this.switcher = switcher;
	}

	public ViewSwitcher getRoot() {
		return root;
	}

	/**
	 * The lookups search the tree below rootView regardless of visibility, so views on the
	 * switcher's hidden child are found as well.
	 */
	public static SwitcherBinding bind(View rootView) {
		int id;
		// title is read from ViewIds.descriptionText, and subtitle below from
		// ViewIds.subtitleText.
		id = ViewIds.descriptionText;
		var title = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (title == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.checkBox;
		var checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
		if (checkBox == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.scrollView;
		var scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
		if (scrollView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.confirmButton;
		var button = (Button) ViewBindings.findChildViewById(rootView, id);
		if (button == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.subtitleText;
		var subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (subtitle == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// The switcher needs no lookup: it is rootView cast to ViewSwitcher, which throws
		// ClassCastException for any other root class.
		var switcher = (ViewSwitcher) rootView;
		return new SwitcherBinding(
				(ViewSwitcher) rootView,
				title,
				checkBox,
				scrollView,
				button,
				subtitle,
				switcher
		);
	}

	/**
	 * Inflates without attaching and adds the view afterwards when asked, so bind gets the
	 * ViewSwitcher itself. A null parent with attachToParent true fails at addView.
	 */
	public static SwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.switcherScreen, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return SwitcherBinding.bind(view);
	}
}

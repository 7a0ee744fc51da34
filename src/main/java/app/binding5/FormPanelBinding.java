/*
 * Holds typed references to the views of a form panel whose root is a LinearLayout, and is built
 * only through the static bind method. bind resolves thirteen children by id, casting each to its
 * expected widget type. It stops with a NullPointerException naming the first id it cannot find.
 * The root serves as both the private root and the public headerLayout, and callers then read the
 * public final fields directly.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FormPanelBinding {
	/**
	 * Private; callers reach it through getRoot. It is the same object as headerLayout.
	 */
	private final LinearLayout root;
	public final LinearLayout container;
	public final Button actionButton;
	public final ImageView iconView;
	public final TextView titleView;
	/**
	 * Not looked up by id: bind assigns the root view itself here, so headerLayout and getRoot()
	 * return the same LinearLayout.
	 */
	public final LinearLayout headerLayout;
	public final ImageView avatarView;
	public final NestedScrollView scrollView;
	public final LinearLayout bodyLayout;
	public final EditText nameEdit;
	public final TextView nameLabel;
	public final LinearLayout footerLayout;
	public final ImageView closeIcon;
	public final TextView footerText;
	public final EditText noteEdit;

	/**
	 * Private, so instances come only from bind, after every view has been found and checked for
	 * null.
	 */
	private FormPanelBinding(
			LinearLayout root,
			LinearLayout container,
			Button actionButton,
			ImageView iconView,
			TextView titleView,
			LinearLayout headerLayout,
			ImageView avatarView,
			NestedScrollView scrollView,
			LinearLayout bodyLayout,
			EditText nameEdit,
			TextView nameLabel,
			LinearLayout footerLayout,
			ImageView closeIcon,
			TextView footerText,
			EditText noteEdit
	) {
		this.root = root;
		this.container = container;
		this.actionButton = actionButton;
		this.iconView = iconView;
		this.titleView = titleView;
		this.headerLayout = headerLayout;
		this.avatarView = avatarView;
		this.scrollView = scrollView;
		this.bodyLayout = bodyLayout;
		this.nameEdit = nameEdit;
		this.nameLabel = nameLabel;
		this.footerLayout = footerLayout;
		this.closeIcon = closeIcon;
		this.footerText = footerText;
		this.noteEdit = noteEdit;
	}

	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Looks each view up below rootView with ViewBindings.findChildViewById, one id at a time, and
	 * reuses the id variable so the failure message can name the lookup that failed. If the root
	 * or a found view has the wrong class, the cast throws ClassCastException. On success every
	 * field is non-null.
	 */
	public static FormPanelBinding bind(View rootView) {
		int id;
		id = ViewIds.panelContainer;
		var container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (container == null) {
			// getResourceName turns the numeric id into its resource name, so the message names
			// the missing layout entry. Only the first missing id in lookup order is reported.
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.actionButton;
		var actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
		if (actionButton == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.iconImage;
		var iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (iconView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.titleText;
		var titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (titleView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// The root is cast here with no lookup, so a root of another class fails at this point,
		// after the four lookups above have succeeded.
		var headerLayout = (LinearLayout) rootView;
		id = ViewIds.avatarImage;
		var avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (avatarView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.nestedScroll;
		var scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
		if (scrollView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.inputLayout;
		var bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (bodyLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// nameEdit is filled from ViewIds.inputField, while noteEdit below comes from
		// ViewIds.fieldInput; keep these pairings in step with the layout ids.
		id = ViewIds.inputField;
		var nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
		if (nameEdit == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.nameLabel;
		var nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (nameLabel == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.footerLayout;
		var footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (footerLayout == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.closeIcon;
		var closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (closeIcon == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.footerText;
		var footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (footerText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.fieldInput;
		var noteEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
		if (noteEdit == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		// The root is cast a second time for the root field; both casts yield the same object.
		return new FormPanelBinding(
				(LinearLayout) rootView,
				container,
				actionButton,
				iconView,
				titleView,
				headerLayout,
				avatarView,
				scrollView,
				bodyLayout,
				nameEdit,
				nameLabel,
				footerLayout,
				closeIcon,
				footerText,
				noteEdit
		);
	}
}

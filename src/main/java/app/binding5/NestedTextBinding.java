/*
 * Binds a scrolling text layout rooted at a NestedScrollView: three TextViews, an ImageView and a
 * caption TextView are resolved by id, and the root is exposed both through getRoot and the
 * scrollView field. SwitcherPanelBinding also calls bind on the view it finds under headerPanel,
 * so that view must be a NestedScrollView holding all five ids.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NestedTextBinding {
	private final NestedScrollView root;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final ImageView imageView;
	public final TextView captionView;
	public final NestedScrollView scrollView;

	private NestedTextBinding(
			NestedScrollView root,
			TextView labelOne,
			TextView labelTwo,
			TextView labelThree,
			ImageView imageView,
			TextView captionView,
			NestedScrollView scrollView
	) {
		this.root = root;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.imageView = imageView;
		this.captionView = captionView;
		this.scrollView = scrollView;
	}

	public NestedScrollView getRoot() {
		return root;
	}

	/**
	 * The five lookups run before the root is cast, so a missing child is reported as a
	 * NullPointerException naming its id even when the root has the wrong class. Only when all
	 * five are found does a root that is not a NestedScrollView raise ClassCastException.
	 */
	public static NestedTextBinding bind(View rootView) {
		int id;
		// ThreeTextBinding also uses ViewIds.primaryText, so the same id is bound from more than
		// one layout.
		id = ViewIds.primaryText;
		var labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (labelOne == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.detailText;
		var labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (labelTwo == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.extraText;
		var labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (labelThree == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.previewImage;
		var imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (imageView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		id = ViewIds.captionText;
		var captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
		if (captionView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		var scrollView = (NestedScrollView) rootView;
		return new NestedTextBinding(
				(NestedScrollView) rootView,
				labelOne,
				labelTwo,
				labelThree,
				imageView,
				captionView,
				scrollView
		);
	}
}

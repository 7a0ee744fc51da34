/*
 * Binds a screen layout with a CoordinatorLayout root to ten typed child views: three image views,
 * three frames, a progress bar, two linear layouts and a text view. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order and builds the holder only when every
 * lookup succeeds. The first id that yields null stops the search and is reported in a
 * NullPointerException, so views after it are never checked. The fields are final and set once, so
 * the holder keeps the same view references for its lifetime.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class CoordinatorScreenBinding
{
	private final CoordinatorLayout rootView;
	public final CoordinatorLayout getRootView()
	{
		return rootView;
	}

	public final ImageView imageView;
	public final FrameLayout contentFrame;
	public final FrameLayout bannerFrame;
	public final FrameLayout overlayFrame;
	public final ProgressBar progressBar;
	public final LinearLayout linearLayout;
	public final ImageView iconView;
	public final TextView titleView;
	public final LinearLayout bottomLayout;
	public final ImageView closeView;

	private CoordinatorScreenBinding(
		CoordinatorLayout rootView,
		ImageView imageView,
		FrameLayout contentFrame,
		FrameLayout bannerFrame,
		FrameLayout overlayFrame,
		ProgressBar progressBar,
		LinearLayout linearLayout,
		ImageView iconView,
		TextView titleView,
		LinearLayout bottomLayout,
		ImageView closeView
	)
	{
		this.rootView = rootView;
		this.imageView = imageView;
		this.contentFrame = contentFrame;
		this.bannerFrame = bannerFrame;
		this.overlayFrame = overlayFrame;
		this.progressBar = progressBar;
		this.linearLayout = linearLayout;
		this.iconView = iconView;
		this.titleView = titleView;
		this.bottomLayout = bottomLayout;
		this.closeView = closeView;
	}

	/**
	 * Inflates with no parent, so the root gets no parent layout params and stays detached until
	 * the caller adds it somewhere.
	 */
	public static CoordinatorScreenBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static CoordinatorScreenBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		// Passing parent with attachToRoot false lets the inflater give root layout params from
		// parent without attaching it; the addView below attaches it only when requested, and then
		// parent must be non-null.
		View root = inflater.inflate(LayoutIds.coordinatorScreen, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static CoordinatorScreenBinding bind(View root)
	{
		int id;
		ImageView imageView;
		FrameLayout contentFrame;
		FrameLayout bannerFrame;
		FrameLayout overlayFrame;
		ProgressBar progressBar;
		LinearLayout linearLayout;
		ImageView iconView;
		TextView titleView;
		LinearLayout bottomLayout;
		ImageView closeView;

		// do/while(false) serves as a breakable block: each null lookup breaks out with id naming
		// that view, which skips the constructor.
		do
		{
		id = ViewIds.image;
		imageView = ViewBindings.findChildViewById(root, id);
		if (imageView == null) break;

		id = ViewIds.contentFrame;
		contentFrame = ViewBindings.findChildViewById(root, id);
		if (contentFrame == null) break;

		id = ViewIds.bannerFrame;
		bannerFrame = ViewBindings.findChildViewById(root, id);
		if (bannerFrame == null) break;

		id = ViewIds.overlayFrame;
		overlayFrame = ViewBindings.findChildViewById(root, id);
		if (overlayFrame == null) break;

		id = ViewIds.progressBar;
		progressBar = ViewBindings.findChildViewById(root, id);
		if (progressBar == null) break;

		id = ViewIds.linearLayout;
		linearLayout = ViewBindings.findChildViewById(root, id);
		if (linearLayout == null) break;

		id = ViewIds.iconView;
		iconView = ViewBindings.findChildViewById(root, id);
		if (iconView == null) break;

		id = ViewIds.titleView;
		titleView = ViewBindings.findChildViewById(root, id);
		if (titleView == null) break;

		id = ViewIds.bottomLayout;
		bottomLayout = ViewBindings.findChildViewById(root, id);
		if (bottomLayout == null) break;

		id = ViewIds.closeView;
		closeView = ViewBindings.findChildViewById(root, id);
		if (closeView == null) break;

		// The cast throws ClassCastException if root is not a CoordinatorLayout, even after all
		// lookups have passed.
		return new CoordinatorScreenBinding(
			(CoordinatorLayout) root,
			imageView,
			contentFrame,
			bannerFrame,
			overlayFrame,
			progressBar,
			linearLayout,
			iconView,
			titleView,
			bottomLayout,
			closeView
		);
		} while (false);
		// Reached only by a break; getResourceName turns the failing id into its resource name for
		// the message.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

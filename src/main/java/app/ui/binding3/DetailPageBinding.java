/*
 * Binds a detail page layout with a LinearLayout root to twelve typed children, among them text
 * views, a button, a nested scroll view, a RecyclerView and a SwipeRefreshLayout. inflate always
 * goes through bind, which checks each id in the order of the fields and returns a holder only
 * when all twelve resolve. A missing child ends the lookups at once and raises a
 * NullPointerException that names its resource, so only the first absent view is reported.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class DetailPageBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	/**
	 * Filled from the detailTitle id, not from an id named after the field.
	 */
	public final TextView titleView;
	public final Button actionButton;
	public final LinearLayout infoLayout;
	public final NestedScrollView scrollView;
	public final TextView valueView;
	public final TextView labelView;
	public final TextView statusView;
	public final TextView subtitleView;
	public final LinearLayout footerLayout;
	public final TextView footerText;
	public final RecyclerView itemList;
	public final SwipeRefreshLayout swipeRefresh;

	private DetailPageBinding(
		LinearLayout rootView,
		TextView titleView,
		Button actionButton,
		LinearLayout infoLayout,
		NestedScrollView scrollView,
		TextView valueView,
		TextView labelView,
		TextView statusView,
		TextView subtitleView,
		LinearLayout footerLayout,
		TextView footerText,
		RecyclerView itemList,
		SwipeRefreshLayout swipeRefresh
	)
	{
		this.rootView = rootView;
		this.titleView = titleView;
		this.actionButton = actionButton;
		this.infoLayout = infoLayout;
		this.scrollView = scrollView;
		this.valueView = valueView;
		this.labelView = labelView;
		this.statusView = statusView;
		this.subtitleView = subtitleView;
		this.footerLayout = footerLayout;
		this.footerText = footerText;
		this.itemList = itemList;
		this.swipeRefresh = swipeRefresh;
	}

	public static DetailPageBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		// The inflater receives parent only for layout params; the following addView attaches the
		// view when attachToParent is true, and a null parent there throws NullPointerException.
		View root = inflater.inflate(LayoutIds.detailPage, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static DetailPageBinding bind(View root)
	{
		int id;
		TextView titleView;
		Button actionButton;
		LinearLayout infoLayout;
		NestedScrollView scrollView;
		TextView valueView;
		TextView labelView;
		TextView statusView;
		TextView subtitleView;
		LinearLayout footerLayout;
		TextView footerText;
		RecyclerView itemList;
		SwipeRefreshLayout swipeRefresh;

		// Breaking out of this one-pass loop is how a failed lookup skips construction; id keeps
		// the failing value for the message.
		do
		{
		id = ViewIds.detailTitle;
		titleView = ViewBindings.findChildViewById(root, id);
		if (titleView == null) break;

		id = ViewIds.actionButton;
		actionButton = ViewBindings.findChildViewById(root, id);
		if (actionButton == null) break;

		id = ViewIds.infoLayout;
		infoLayout = ViewBindings.findChildViewById(root, id);
		if (infoLayout == null) break;

		id = ViewIds.scrollView;
		scrollView = ViewBindings.findChildViewById(root, id);
		if (scrollView == null) break;

		id = ViewIds.valueView;
		valueView = ViewBindings.findChildViewById(root, id);
		if (valueView == null) break;

		id = ViewIds.labelView;
		labelView = ViewBindings.findChildViewById(root, id);
		if (labelView == null) break;

		id = ViewIds.statusView;
		statusView = ViewBindings.findChildViewById(root, id);
		if (statusView == null) break;

		id = ViewIds.subtitleView;
		subtitleView = ViewBindings.findChildViewById(root, id);
		if (subtitleView == null) break;

		id = ViewIds.footerLayout;
		footerLayout = ViewBindings.findChildViewById(root, id);
		if (footerLayout == null) break;

		id = ViewIds.footerText;
		footerText = ViewBindings.findChildViewById(root, id);
		if (footerText == null) break;

		id = ViewIds.itemList;
		itemList = ViewBindings.findChildViewById(root, id);
		if (itemList == null) break;

		id = ViewIds.swipeRefresh;
		swipeRefresh = ViewBindings.findChildViewById(root, id);
		// Last check; reaching the constructor means none of the twelve lookups returned null.
		if (swipeRefresh == null) break;

		// Casting root throws ClassCastException when the layout's root is not a LinearLayout.
		return new DetailPageBinding(
			(LinearLayout) root,
			titleView,
			actionButton,
			infoLayout,
			scrollView,
			valueView,
			labelView,
			statusView,
			subtitleView,
			footerLayout,
			footerText,
			itemList,
			swipeRefresh
		);
		} while (false);
		// For example, if statusView is absent, the loop breaks after seven lookups with id equal
		// to ViewIds.statusView, and this line reports that name; subtitleView and the later ids
		// are never looked up.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

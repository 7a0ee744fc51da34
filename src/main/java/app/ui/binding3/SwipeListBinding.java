/*
 * Binds a layout whose root is a SwipeRefreshLayout to two LinearLayouts and a TextView found by
 * id. The swipeRefresh field is not looked up but is the root itself, so it and getRootView return
 * the same object. inflate delegates to bind, which throws a NullPointerException naming the first
 * missing child.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SwipeListBinding
{
	private final SwipeRefreshLayout rootView;
	public final SwipeRefreshLayout getRootView()
	{
		return rootView;
	}

	public final LinearLayout headerLayout;
	public final LinearLayout listLayout;
	/**
	 * Same reference as rootView; never null once construction succeeds.
	 */
	public final SwipeRefreshLayout swipeRefresh;
	public final TextView emptyText;

	private SwipeListBinding(
		SwipeRefreshLayout rootView,
		LinearLayout headerLayout,
		LinearLayout listLayout,
		SwipeRefreshLayout swipeRefresh,
		TextView emptyText
	)
	{
		this.rootView = rootView;
		this.headerLayout = headerLayout;
		this.listLayout = listLayout;
		this.swipeRefresh = swipeRefresh;
		this.emptyText = emptyText;
	}

	public static SwipeListBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.swipeList, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static SwipeListBinding bind(View root)
	{
		int id;
		LinearLayout headerLayout;
		LinearLayout listLayout;
		SwipeRefreshLayout swipeRefresh;
		TextView emptyText;

		do
		{
		id = ViewIds.headerLayout;
		headerLayout = ViewBindings.findChildViewById(root, id);
		if (headerLayout == null) break;

		id = ViewIds.listLayout;
		listLayout = ViewBindings.findChildViewById(root, id);
		if (listLayout == null) break;

		// Taken from root by a cast instead of a lookup, so no id is checked for it and this step
		// cannot break; a root of another type throws ClassCastException here.
		swipeRefresh = (SwipeRefreshLayout) root;

		id = ViewIds.emptyText;
		emptyText = ViewBindings.findChildViewById(root, id);
		if (emptyText == null) break;

		return new SwipeListBinding(
			(SwipeRefreshLayout) root,
			headerLayout,
			listLayout,
			swipeRefresh,
			emptyText
		);
		} while (false);
		// id is the header, list or empty-text id, whichever lookup failed first.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

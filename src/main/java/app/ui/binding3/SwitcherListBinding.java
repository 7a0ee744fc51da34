/*
 * Binds a LinearLayout-rooted list screen to a nested SingleTextBinding, a content layout, a
 * header TextView, a RecyclerView and a ViewSwitcher. inflate delegates to bind, which resolves
 * the children in order and throws a NullPointerException that names the first id not found. The
 * nested part is found as a plain View and handed to SingleTextBinding.bind, and the holder
 * returned from that call is stored instead of the raw view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.SingleTextBinding;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SwitcherListBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	/**
	 * Holder built by SingleTextBinding.bind from the view with id stateLayout, not a view itself.
	 */
	public final SingleTextBinding stateBinding;
	public final LinearLayout contentLayout;
	public final TextView headerText;
	public final RecyclerView recyclerList;
	public final ViewSwitcher viewSwitcher;

	private SwitcherListBinding(
		LinearLayout rootView,
		SingleTextBinding stateBinding,
		LinearLayout contentLayout,
		TextView headerText,
		RecyclerView recyclerList,
		ViewSwitcher viewSwitcher
	)
	{
		this.rootView = rootView;
		this.stateBinding = stateBinding;
		this.contentLayout = contentLayout;
		this.headerText = headerText;
		this.recyclerList = recyclerList;
		this.viewSwitcher = viewSwitcher;
	}

	public static SwitcherListBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.switcherList, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static SwitcherListBinding bind(View root)
	{
		int id;
		SingleTextBinding stateBinding;
		LinearLayout contentLayout;
		TextView headerText;
		RecyclerView recyclerList;
		ViewSwitcher viewSwitcher;

		do
		{
		id = ViewIds.stateLayout;
		// Looked up as a plain View because only its presence is checked here; the typed wrapping
		// is left to SingleTextBinding.bind.
		View stateView = ViewBindings.findChildViewById(root, id);
		if (stateView == null) break;
		// Runs before any later lookup, so this nested bind happens even when a later child turns
		// out to be missing.
		stateBinding = SingleTextBinding.bind(stateView);

		id = ViewIds.contentLayout;
		contentLayout = ViewBindings.findChildViewById(root, id);
		if (contentLayout == null) break;

		id = ViewIds.headerText;
		headerText = ViewBindings.findChildViewById(root, id);
		if (headerText == null) break;

		id = ViewIds.recyclerList;
		recyclerList = ViewBindings.findChildViewById(root, id);
		if (recyclerList == null) break;

		id = ViewIds.viewSwitcher;
		viewSwitcher = ViewBindings.findChildViewById(root, id);
		if (viewSwitcher == null) break;

		return new SwitcherListBinding(
			(LinearLayout) root,
			stateBinding,
			contentLayout,
			headerText,
			recyclerList,
			viewSwitcher
		);
		} while (false);
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

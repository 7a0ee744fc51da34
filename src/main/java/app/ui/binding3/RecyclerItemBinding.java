/*
 * Binds a LinearLayout-rooted layout to a RecyclerView and a TextView by id, giving callers typed
 * access to both. inflate passes through bind, which returns the holder only when both children
 * exist and otherwise throws, naming the missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class RecyclerItemBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	public final RecyclerView recyclerList;
	public final TextView emptyText;

	private RecyclerItemBinding(
		LinearLayout rootView,
		RecyclerView recyclerList,
		TextView emptyText
	)
	{
		this.rootView = rootView;
		this.recyclerList = recyclerList;
		this.emptyText = emptyText;
	}

	public static RecyclerItemBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.recyclerItem, parent, false);
		// parent must be non-null when attachToParent is true.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static RecyclerItemBinding bind(View root)
	{
		int id;
		RecyclerView recyclerList;
		TextView emptyText;

		// The list is looked up first, so if it is absent the empty text is never checked and the
		// message names the list id.
		do
		{
		id = ViewIds.recyclerList;
		recyclerList = ViewBindings.findChildViewById(root, id);
		if (recyclerList == null) break;

		id = ViewIds.listEmptyText;
		emptyText = ViewBindings.findChildViewById(root, id);
		if (emptyText == null) break;

		return new RecyclerItemBinding(
			(LinearLayout) root,
			recyclerList,
			emptyText
		);
		} while (false);
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

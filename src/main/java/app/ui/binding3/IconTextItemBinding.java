/*
 * Binds a LinearLayout row to an ImageView and a TextView found by id; inflate builds the row and
 * delegates to bind, which throws a NullPointerException naming the first missing child.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class IconTextItemBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	public final ImageView iconView;
	public final TextView labelView;

	private IconTextItemBinding(
		LinearLayout rootView,
		ImageView iconView,
		TextView labelView
	)
	{
		this.rootView = rootView;
		this.iconView = iconView;
		this.labelView = labelView;
	}

	public static IconTextItemBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.iconTextItem, parent, false);
		// Requires a non-null parent when attachToParent is true; otherwise the inflater uses
		// parent only for layout params.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static IconTextItemBinding bind(View root)
	{
		int id;
		ImageView iconView;
		TextView labelView;

		// One-pass loop so a failed lookup can break straight to the throw; the icon is checked
		// before the label, so with both absent only the icon id is reported.
		do
		{
		id = ViewIds.itemIcon;
		iconView = ViewBindings.findChildViewById(root, id);
		if (iconView == null) break;

		id = ViewIds.itemLabel;
		labelView = ViewBindings.findChildViewById(root, id);
		if (labelView == null) break;

		return new IconTextItemBinding(
			(LinearLayout) root,
			iconView,
			labelView
		);
		} while (false);
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

/*
 * Wraps a layout with a ConstraintLayout root and one required ImageView; inflate builds the tree
 * and hands it to bind, which finds the icon or throws.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ConstraintItemBinding
{
	private final ConstraintLayout rootView;
	public final ConstraintLayout getRootView()
	{
		return rootView;
	}

	public final ImageView iconView;

	private ConstraintItemBinding(
		ConstraintLayout rootView,
		ImageView iconView
	)
	{
		this.rootView = rootView;
		this.iconView = iconView;
	}

	public static ConstraintItemBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.constraintItem, parent, false);
		// parent must be non-null when attachToParent is true, or addView throws
		// NullPointerException.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static ConstraintItemBinding bind(View root)
	{
		int id;
		ImageView iconView;

		// The do/while(false) is a block that break can leave: a missing icon skips the
		// constructor and reaches the throw, whose message names the resource still held in id.
		do
		{
		id = ViewIds.itemIcon;
		iconView = ViewBindings.findChildViewById(root, id);
		if (iconView == null) break;

		return new ConstraintItemBinding(
			(ConstraintLayout) root,
			iconView
		);
		} while (false);
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

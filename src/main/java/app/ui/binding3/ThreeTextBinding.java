/*
 * Binds a LinearLayout row to three TextViews and an ImageView by id. inflate inflates the row,
 * attaches it only if asked, and delegates to bind, which returns the holder when all four
 * children exist and otherwise throws a NullPointerException naming the first missing id.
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

public final class ThreeTextBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;
	/**
	 * Found under rowIcon, unlike ConstraintItemBinding and IconTextItemBinding, which use
	 * itemIcon.
	 */
	public final ImageView iconView;

	private ThreeTextBinding(
		LinearLayout rootView,
		TextView firstText,
		TextView secondText,
		TextView thirdText,
		ImageView iconView
	)
	{
		this.rootView = rootView;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.iconView = iconView;
	}

	public static ThreeTextBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.threeText, parent, false);
		// A null parent with attachToParent true throws NullPointerException here.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static ThreeTextBinding bind(View root)
	{
		int id;
		TextView firstText;
		TextView secondText;
		TextView thirdText;
		ImageView iconView;

		// Lookups follow field order: first, second and third text, then the icon; for example a
		// row lacking only thirdText stops after three lookups and the message names thirdText.
		do
		{
		id = ViewIds.firstText;
		firstText = ViewBindings.findChildViewById(root, id);
		if (firstText == null) break;

		id = ViewIds.secondText;
		secondText = ViewBindings.findChildViewById(root, id);
		if (secondText == null) break;

		id = ViewIds.thirdText;
		thirdText = ViewBindings.findChildViewById(root, id);
		if (thirdText == null) break;

		id = ViewIds.rowIcon;
		iconView = ViewBindings.findChildViewById(root, id);
		if (iconView == null) break;

		return new ThreeTextBinding(
			(LinearLayout) root,
			firstText,
			secondText,
			thirdText,
			iconView
		);
		} while (false);
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

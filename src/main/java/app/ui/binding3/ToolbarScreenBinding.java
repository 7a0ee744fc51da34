/*
 * Binds a LinearLayout-rooted screen to a content FrameLayout and a MaterialToolbar, with the same
 * lookups as ToolbarFrameBinding but inflating the toolbarScreen layout. inflate delegates to
 * bind, which returns the holder only when both views resolve and otherwise throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ToolbarScreenBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	public final FrameLayout contentFrame;
	public final MaterialToolbar toolbar;

	private ToolbarScreenBinding(
		LinearLayout rootView,
		FrameLayout contentFrame,
		MaterialToolbar toolbar
	)
	{
		this.rootView = rootView;
		this.contentFrame = contentFrame;
		this.toolbar = toolbar;
	}

	/**
	 * Shorthand for inflating with a null parent and no attachment; the root comes back detached.
	 */
	public static ToolbarScreenBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static ToolbarScreenBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws
		// NullPointerException.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static ToolbarScreenBinding bind(View root)
	{
		int id;
		FrameLayout contentFrame;
		MaterialToolbar toolbar;

		do
		{
		id = ViewIds.contentFrame;
		contentFrame = ViewBindings.findChildViewById(root, id);
		if (contentFrame == null) break;

		id = ViewIds.toolbar;
		toolbar = ViewBindings.findChildViewById(root, id);
		if (toolbar == null) break;

		// Casting root throws ClassCastException if the root is not a LinearLayout.
		return new ToolbarScreenBinding(
			(LinearLayout) root,
			contentFrame,
			toolbar
		);
		} while (false);
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

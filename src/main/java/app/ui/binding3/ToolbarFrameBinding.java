/*
 * Binds a LinearLayout-rooted layout to a content FrameLayout and a MaterialToolbar. Both inflate
 * overloads end in bind, which requires both children and throws a NullPointerException naming the
 * first absent one; the one-argument overload inflates detached with no parent.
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

public final class ToolbarFrameBinding
{
	private final LinearLayout rootView;
	public final LinearLayout getRootView()
	{
		return rootView;
	}

	public final FrameLayout contentFrame;
	public final MaterialToolbar toolbar;

	private ToolbarFrameBinding(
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
	 * With no parent the root gets no parent layout params and is returned detached for the caller
	 * to place.
	 */
	public static ToolbarFrameBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	public static ToolbarFrameBinding inflate(
		LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	)
	{
		View root = inflater.inflate(LayoutIds.toolbarFrame, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	public static ToolbarFrameBinding bind(View root)
	{
		int id;
		FrameLayout contentFrame;
		MaterialToolbar toolbar;

		// contentFrame is checked first, so when both views are absent the message names
		// contentFrame.
		do
		{
		id = ViewIds.contentFrame;
		contentFrame = ViewBindings.findChildViewById(root, id);
		if (contentFrame == null) break;

		id = ViewIds.toolbar;
		toolbar = ViewBindings.findChildViewById(root, id);
		if (toolbar == null) break;

		return new ToolbarFrameBinding(
			(LinearLayout) root,
			contentFrame,
			toolbar
		);
		} while (false);
		// getResourceName converts the failing id to its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}


}

/*
 * Binds a CoordinatorLayout root, inflated from LayoutIds.layoutNotificationItem or passed in, to
 * two FrameLayouts and an IconRowBinding built from the view under ViewIds.idSheet. bind checks
 * the three ids in order and throws a NullPointerException naming the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class CoordinatorFramesBinding {
	@NonNull
	public final FrameLayout bottomFrame;

	@NonNull
	public final IconRowBinding includedLayout;

	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final FrameLayout topFrame;

	private CoordinatorFramesBinding(@NonNull CoordinatorLayout rootView,
			@NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
			@NonNull IconRowBinding includedLayout) {
		this.rootView = rootView;
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.includedLayout = includedLayout;
	}

	@NonNull
	public static CoordinatorFramesBinding bind(@NonNull View contentView) {
		// If idPhoto is found but idFile is not, id still equals ViewIds.idFile when the chain
		// ends, so the message names that resource.
		int id = ViewIds.idPhoto;
		FrameLayout topFrame = ViewBindings.findChildViewById(contentView, id);
		if (topFrame != null) {
			id = ViewIds.idFile;
			FrameLayout bottomFrame = ViewBindings.findChildViewById(contentView, id);
			if (bottomFrame != null) {
				id = ViewIds.idSheet;
				View iconRow = ViewBindings.findChildViewById(contentView, id);
				if (iconRow != null) {
					// The include is bound only after both frames are found, so a missing frame
					// never reaches IconRowBinding.bind.
					IconRowBinding includedLayout = IconRowBinding.bind(iconRow);
					// The cast throws ClassCastException if contentView is not a
					// CoordinatorLayout.
					return new CoordinatorFramesBinding((CoordinatorLayout) contentView, topFrame, bottomFrame,
							includedLayout);
				}
			}
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static CoordinatorFramesBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static CoordinatorFramesBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		View root = layoutInflater.inflate(LayoutIds.layoutNotificationItem, viewGroup, false);
		// A null viewGroup with attachToParent true makes this call throw NullPointerException.
		if (attachToParent) {
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public CoordinatorLayout getRootView() {
		return rootView;
	}
}

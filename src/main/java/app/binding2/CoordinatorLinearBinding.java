/*
 * Binds a CoordinatorLayout root, inflated from LayoutIds.layoutNotificationDetail or supplied, to
 * a LinearLayout, two FrameLayouts and an AppBarToolbarTertiaryBinding built from the view under
 * ViewIds.idHolder. bind resolves these four ids in that order. The first null ends the chain, and
 * its resource name is put in a NullPointerException message. The root is stored twice, as
 * rootView and as container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.binding3.AppBarToolbarTertiaryBinding;
import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class CoordinatorLinearBinding {
	@NonNull
	public final LinearLayout bottomBar;

	/**
	 * The same object as rootView, so changes made through either field affect one view.
	 */
	@NonNull
	public final CoordinatorLayout container;

	@NonNull
	public final AppBarToolbarTertiaryBinding includedSearch;

	@NonNull
	public final FrameLayout middleFrame;

	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final FrameLayout topFrame;

	private CoordinatorLinearBinding(@NonNull CoordinatorLayout rootView,
			@NonNull LinearLayout bottomBar,
			@NonNull FrameLayout topFrame,
			@NonNull FrameLayout middleFrame,
			@NonNull AppBarToolbarTertiaryBinding includedSearch,
			@NonNull CoordinatorLayout container) {
		this.rootView = rootView;
		this.bottomBar = bottomBar;
		this.topFrame = topFrame;
		this.middleFrame = middleFrame;
		this.includedSearch = includedSearch;
		this.container = container;
	}

	@NonNull
	public static CoordinatorLinearBinding bind(@NonNull View contentView) {
		// id is updated before every lookup so that the exception names the one that failed. For
		// example, a missing idVideo gives a message with that resource name, and idHolder is
		// never searched.
		int id = ViewIds.idRoot;
		LinearLayout bottomBar = ViewBindings.findChildViewById(contentView, id);
		if (bottomBar != null) {
			id = ViewIds.idPhoto;
			FrameLayout topFrame = ViewBindings.findChildViewById(contentView, id);
			if (topFrame != null) {
				id = ViewIds.idVideo;
				FrameLayout middleFrame = ViewBindings.findChildViewById(contentView, id);
				if (middleFrame != null) {
					id = ViewIds.idHolder;
					View appBarToolbar = ViewBindings.findChildViewById(contentView, id);
					if (appBarToolbar != null) {
						// The nested binding is built before the root is cast; a root that is not
						// a CoordinatorLayout then throws ClassCastException on the next line.
						AppBarToolbarTertiaryBinding includedSearch = AppBarToolbarTertiaryBinding.bind(appBarToolbar);
						// The root view is also exposed as the container.
						CoordinatorLayout container = (CoordinatorLayout) contentView;
						return new CoordinatorLinearBinding(container, bottomBar, topFrame, middleFrame, includedSearch,
								container);
					}
				}
			}
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static CoordinatorLinearBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static CoordinatorLinearBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		View root = layoutInflater.inflate(LayoutIds.layoutNotificationDetail, viewGroup, false);
		// viewGroup must be non-null when attachToParent is true.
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

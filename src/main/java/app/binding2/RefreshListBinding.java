/*
 * Binds a FrameLayout root, inflated from LayoutIds.layoutBillItem or supplied, to eleven required
 * descendants. These are four LinearLayouts, a FrameLayout, a CoordinatorLayout, a RecyclerView, a
 * ColorSwipeRefreshView and three TextViews. bind checks them one by one in a fixed order and
 * constructs the instance only if none is null; otherwise it throws a NullPointerException naming
 * the first missing id. Apart from the references it stores, the class keeps no state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class RefreshListBinding {
	@NonNull
	public final CoordinatorLayout coordinator;

	@NonNull
	public final LinearLayout headerLayout;

	@NonNull
	public final LinearLayout emptyLayout;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final LinearLayout filterLayout;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The generic lookup result is cast to ColorSwipeRefreshView on assignment, so a view of
	 * another class under ViewIds.idFooter throws ClassCastException rather than the missing-view
	 * exception.
	 */
	@NonNull
	public final ColorSwipeRefreshView swipeRefresh;

	@NonNull
	public final FrameLayout listContainer;

	@NonNull
	public final TextView countText;

	/**
	 * The view given to bind; it is private and returned by getRootView.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	private RefreshListBinding(@NonNull FrameLayout rootView,
			@NonNull LinearLayout headerLayout,
			@NonNull LinearLayout filterLayout,
			@NonNull LinearLayout emptyLayout, @NonNull FrameLayout listContainer,
			@NonNull CoordinatorLayout coordinator,
			@NonNull LinearLayout footerLayout,
			@NonNull RecyclerView recyclerView,
			@NonNull ColorSwipeRefreshView swipeRefresh,
			@NonNull TextView titleText, @NonNull TextView subtitleText,
			@NonNull TextView countText) {
		this.rootView = rootView;
		this.headerLayout = headerLayout;
		this.filterLayout = filterLayout;
		this.emptyLayout = emptyLayout;
		this.listContainer = listContainer;
		this.coordinator = coordinator;
		this.footerLayout = footerLayout;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.countText = countText;
	}

	@NonNull
	public static RefreshListBinding bind(@NonNull View contentView) {
		// Each reassignment of id keeps the failing id available after the nested ifs. If only
		// idChipThree is missing, the ten references already found are dropped and the message
		// names idChipThree.
		int id = ViewIds.idDivider;
		LinearLayout headerLayout = ViewBindings.findChildViewById(contentView, id);
		if (headerLayout != null) {
			id = ViewIds.idPager;
			LinearLayout filterLayout = ViewBindings.findChildViewById(contentView, id);
			if (filterLayout != null) {
				id = ViewIds.idLayout;
				LinearLayout emptyLayout = ViewBindings.findChildViewById(contentView, id);
				if (emptyLayout != null) {
					id = ViewIds.idButton;
					FrameLayout listContainer = ViewBindings.findChildViewById(contentView, id);
					if (listContainer != null) {
						id = ViewIds.idItem;
						// This CoordinatorLayout is a descendant found by id and is separate from
						// the FrameLayout root.
						CoordinatorLayout coordinator = ViewBindings.findChildViewById(contentView, id);
						if (coordinator != null) {
							id = ViewIds.idBottom;
							LinearLayout footerLayout = ViewBindings.findChildViewById(contentView, id);
							if (footerLayout != null) {
								id = ViewIds.idList;
								RecyclerView recyclerView = ViewBindings.findChildViewById(contentView, id);
								if (recyclerView != null) {
									id = ViewIds.idFooter;
									ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(contentView, id);
									if (swipeRefresh != null) {
										id = ViewIds.idName;
										TextView titleText = ViewBindings.findChildViewById(contentView, id);
										if (titleText != null) {
											id = ViewIds.idChipTwo;
											TextView subtitleText = ViewBindings.findChildViewById(contentView, id);
											if (subtitleText != null) {
												id = ViewIds.idChipThree;
												TextView countText = ViewBindings.findChildViewById(contentView, id);
												if (countText != null) {
													// The root is cast only after all eleven lookups
													// succeed; a root that is not a FrameLayout throws
													// ClassCastException.
													return new RefreshListBinding((FrameLayout) contentView, headerLayout, filterLayout, emptyLayout, listContainer, coordinator, footerLayout, recyclerView, swipeRefresh, titleText, subtitleText, countText);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		// Inflating against viewGroup with attachToRoot false gives the root its parent's layout
		// params without attaching it.
		View root = layoutInflater.inflate(LayoutIds.layoutBillItem, viewGroup, false);
		if (attachToParent) {
			// A null viewGroup with attachToParent true throws NullPointerException here.
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public FrameLayout getRootView() {
		return this.rootView;
	}
}

/*
 * Binds a CoordinatorLayout-rooted layout, inflated from LayoutIds.layoutReportDetail or supplied
 * by the caller, to typed fields for its app bar, tabs, pager, switcher and other children. bind
 * runs twelve required lookups in a fixed order and builds the instance only when all of them
 * succeed. The views under ViewIds.idCount and ViewIds.idSheet are wrapped in SearchBarBinding and
 * LabelItemBinding, so their children are resolved by those classes. The first lookup that returns
 * null ends the chain, and its id's resource name goes into a NullPointerException message.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class AppBarTabsBinding {
	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final FrameLayout frameContainer;

	@NonNull
	public final RelativeLayout headerLayout;

	/**
	 * Wraps the view found under ViewIds.idSheet, the same id AppBarCardsBinding uses for its
	 * LabelItemBinding include.
	 */
	@NonNull
	public final LabelItemBinding includedContent;

	/**
	 * The same object that was passed to bind; it is exposed only through getRootView.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	/**
	 * Built from the view under ViewIds.idCount; SearchBarBinding.bind looks up its own children
	 * relative to that view, not relative to the outer root.
	 */
	@NonNull
	public final SearchBarBinding searchBar;

	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final LinearLayout toolbarLayout;

	@NonNull
	public final ViewPager viewPager;

	@NonNull
	public final LinearLayout infoLayout;

	@NonNull
	public final ViewSwitcher switcher;

	private AppBarTabsBinding(@NonNull CoordinatorLayout rootView,
			@NonNull AppBarLayout appBar,
			@NonNull LinearLayout toolbarLayout,
			@NonNull Button actionButton,
			@NonNull FrameLayout frameContainer,
			@NonNull LinearLayout infoLayout,
			@NonNull RelativeLayout headerLayout,
			@NonNull SearchBarBinding searchBar,
			@NonNull TabLayout tabLayout,
			@NonNull LabelItemBinding includedContent, @NonNull ViewPager viewPager,
			@NonNull ViewSwitcher switcher,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.toolbarLayout = toolbarLayout;
		this.actionButton = actionButton;
		this.frameContainer = frameContainer;
		this.infoLayout = infoLayout;
		this.headerLayout = headerLayout;
		this.searchBar = searchBar;
		this.tabLayout = tabLayout;
		this.includedContent = includedContent;
		this.viewPager = viewPager;
		this.switcher = switcher;
		this.titleText = titleText;
	}

	@NonNull
	public static AppBarTabsBinding bind(@NonNull View contentView) {
		// id always holds the id of the lookup in progress. If idTile is missing, searchBar and
		// includedContent have already been built, but the chain ends there and the message names
		// idTile.
		int id = ViewIds.idToolbar;
		AppBarLayout appBar = ViewBindings.findChildViewById(contentView, id);
		if (appBar != null) {
			id = ViewIds.idDivider;
			LinearLayout toolbarLayout = ViewBindings.findChildViewById(contentView, id);
			if (toolbarLayout != null) {
				id = ViewIds.idSearch;
				Button actionButton = ViewBindings.findChildViewById(contentView, id);
				if (actionButton != null) {
					id = ViewIds.idPhoto;
					FrameLayout frameContainer = ViewBindings.findChildViewById(contentView, id);
					if (frameContainer != null) {
						id = ViewIds.idTitle;
						LinearLayout infoLayout = ViewBindings.findChildViewById(contentView, id);
						if (infoLayout != null) {
							id = ViewIds.idIcon;
							RelativeLayout headerLayout = ViewBindings.findChildViewById(contentView, id);
							if (headerLayout != null) {
								id = ViewIds.idCount;
								View searchBarInclude = ViewBindings.findChildViewById(contentView, id);
								if (searchBarInclude != null) {
									// This runs as soon as the include is found, before tabLayout
									// is checked. If the included view lacks one of its own
									// children, the NullPointerException comes from
									// SearchBarBinding.bind and names that child's id, not an id
									// from this method.
									SearchBarBinding searchBar = SearchBarBinding.bind(searchBarInclude);
									id = ViewIds.idAmount;
									TabLayout tabLayout = ViewBindings.findChildViewById(contentView, id);
									if (tabLayout != null) {
										id = ViewIds.idSheet;
										View includedContentInclude = ViewBindings.findChildViewById(contentView, id);
										if (includedContentInclude != null) {
											LabelItemBinding includedContent = LabelItemBinding.bind(includedContentInclude);
											id = ViewIds.idTile;
											ViewPager viewPager = ViewBindings.findChildViewById(contentView, id);
											if (viewPager != null) {
												id = ViewIds.idTip;
												ViewSwitcher switcher = ViewBindings.findChildViewById(contentView, id);
												if (switcher != null) {
													id = ViewIds.idChipSixteenA;
													TextView titleText = ViewBindings.findChildViewById(contentView, id);
													if (titleText != null) {
														// The cast is reached only after all twelve lookups
														// succeed, and throws ClassCastException if the root
														// is not a CoordinatorLayout.
														return new AppBarTabsBinding((CoordinatorLayout) contentView, appBar, toolbarLayout, actionButton, frameContainer, infoLayout, headerLayout, searchBar, tabLayout, includedContent, viewPager, switcher, titleText);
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
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static AppBarTabsBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Passes a null parent, so the inflated root is not attached and gets no layout params
		// from a parent.
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static AppBarTabsBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		// Inflating against viewGroup with attachToRoot false lets the parent supply layout params
		// without adding the view; adding is done explicitly below.
		View root = layoutInflater.inflate(LayoutIds.layoutReportDetail, viewGroup, false);
		if (attachToParent) {
			// Requires a non-null viewGroup whenever attachToParent is true.
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public CoordinatorLayout getRootView() {
		return rootView;
	}
}

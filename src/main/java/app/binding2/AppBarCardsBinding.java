/*
 * Binds the views of a CoordinatorLayout-rooted layout to typed final fields, either from an
 * existing view tree through bind or by first inflating LayoutIds.layoutReportItem. bind looks up
 * nine required descendants in a fixed order and wraps the one found under ViewIds.idSheet in a
 * LabelItemBinding. It builds the instance only when every lookup succeeds; otherwise it throws
 * with the resource name of the first missing id. Each field is set once in the private
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class AppBarCardsBinding {
	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final ImageView avatarImage;

	@NonNull
	public final CardView firstCard;

	@NonNull
	public final LabelItemBinding includedHeader;

	@NonNull
	public final CardView lastCard;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final CardView logoCard;

	@NonNull
	public final ImageView logoImage;

	/**
	 * Holds the same object passed to bind as contentView; it is private and read only through
	 * getRootView.
	 */
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final TextView titleText;

	private AppBarCardsBinding(@NonNull CoordinatorLayout rootView,
			@NonNull AppBarLayout appBar,
			@NonNull LinearLayout contentLayout,
			@NonNull ImageView logoImage, @NonNull CardView logoCard,
			@NonNull ImageView avatarImage,
			@NonNull TextView titleText,
			@NonNull CardView firstCard, @NonNull LabelItemBinding includedHeader,
			@NonNull CardView lastCard) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.contentLayout = contentLayout;
		this.logoImage = logoImage;
		this.logoCard = logoCard;
		this.avatarImage = avatarImage;
		this.titleText = titleText;
		this.firstCard = firstCard;
		this.includedHeader = includedHeader;
		this.lastCard = lastCard;
	}

	@NonNull
	public static AppBarCardsBinding bind(@NonNull View contentView) {
		// id is reassigned before each lookup, so when a lookup returns null and control falls out
		// of the nested ifs it still holds the failing id. For example, if idInput is absent, the
		// message names that resource, and idSwitch and later ids are never searched.
		int id = ViewIds.idToolbar;
		AppBarLayout appBar = ViewBindings.findChildViewById(contentView, id);
		if (appBar != null) {
			id = ViewIds.idDivider;
			LinearLayout contentLayout = ViewBindings.findChildViewById(contentView, id);
			if (contentLayout != null) {
				id = ViewIds.idInput;
				ImageView logoImage = ViewBindings.findChildViewById(contentView, id);
				if (logoImage != null) {
					id = ViewIds.idSwitch;
					CardView logoCard = ViewBindings.findChildViewById(contentView, id);
					if (logoCard != null) {
						id = ViewIds.idColumn;
						ImageView avatarImage = ViewBindings.findChildViewById(contentView, id);
						if (avatarImage != null) {
							id = ViewIds.idProgress;
							TextView titleText = ViewBindings.findChildViewById(contentView, id);
							if (titleText != null) {
								id = ViewIds.idEmpty;
								CardView firstCard = ViewBindings.findChildViewById(contentView, id);
								if (firstCard != null) {
									id = ViewIds.idSheet;
									View labelItem = ViewBindings.findChildViewById(contentView, id);
									if (labelItem != null) {
										// The included view is bound as its own LabelItemBinding
										// before lastCard is checked, so a missing idPlaceholder
										// discards this nested binding.
										LabelItemBinding includedHeader = LabelItemBinding.bind(labelItem);
										id = ViewIds.idPlaceholder;
										CardView lastCard = ViewBindings.findChildViewById(contentView, id);
										if (lastCard != null) {
											// The cast runs only after all lookups succeed, and
											// throws ClassCastException if contentView is not a
											// CoordinatorLayout.
											return new AppBarCardsBinding((CoordinatorLayout) contentView, appBar, contentLayout, logoImage, logoCard, avatarImage, titleText, firstCard, includedHeader, lastCard);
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
	public static AppBarCardsBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, null, false);
	}

	@NonNull
	public static AppBarCardsBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		// With a parent and attachToRoot false, the inflater uses viewGroup only to build the
		// root's layout params; attaching is done separately below.
		View root = layoutInflater.inflate(LayoutIds.layoutReportItem, viewGroup, false);
		if (attachToParent) {
			// viewGroup must be non-null when attachToParent is true, or this call throws
			// NullPointerException.
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public CoordinatorLayout getRootView() {
		return rootView;
	}
}

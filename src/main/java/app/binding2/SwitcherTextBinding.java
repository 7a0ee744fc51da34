/*
 * Binds a ViewSwitcher-rooted layout, inflated from LayoutIds.layoutMediaItem or supplied, to a
 * DetailItemBinding for the view under ViewIds.idSubmitButton and a TextView under ViewIds.idName.
 * The root is stored as both rootView and switcher.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class SwitcherTextBinding {
	@NonNull
	public final DetailItemBinding includedLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	private final ViewSwitcher rootView;

	@NonNull
	public final ViewSwitcher switcher;

	private SwitcherTextBinding(@NonNull ViewSwitcher rootView,
			@NonNull DetailItemBinding includedLayout,
			@NonNull TextView titleText,
			@NonNull ViewSwitcher switcher) {
		this.rootView = rootView;
		this.includedLayout = includedLayout;
		this.titleText = titleText;
		this.switcher = switcher;
	}

	@NonNull
	public static SwitcherTextBinding bind(@NonNull View contentView) {
		// The include is bound before titleText is looked up. If idName is missing, that nested
		// binding is discarded and the message names idName.
		int id = ViewIds.idSubmitButton;
		View detailItem = ViewBindings.findChildViewById(contentView, id);
		if (detailItem != null) {
			DetailItemBinding includedLayout = DetailItemBinding.bind(detailItem);
			id = ViewIds.idName;
			TextView titleText = ViewBindings.findChildViewById(contentView, id);
			if (titleText != null) {
				// The cast throws ClassCastException for a non-ViewSwitcher root, and the result
				// fills both rootView and switcher.
				ViewSwitcher switcher = (ViewSwitcher) contentView;
				return new SwitcherTextBinding(switcher, includedLayout, titleText, switcher);
			}
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static SwitcherTextBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		View root = layoutInflater.inflate(LayoutIds.layoutMediaItem, viewGroup, false);
		// viewGroup must be non-null when attachToParent is true.
		if (attachToParent) {
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public ViewSwitcher getRootView() {
		return this.rootView;
	}
}

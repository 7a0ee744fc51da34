/*
 * Binds a ViewSwitcher-rooted layout, inflated from LayoutIds.layoutMediaFull or supplied, to an
 * ImageView and a CardItemBinding for the view under ViewIds.idCancelButton. The root is stored as
 * both rootView and switcher.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class SwitcherImageBinding {
	@NonNull
	public final CardItemBinding includedLayout;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	private final ViewSwitcher rootView;

	@NonNull
	public final ViewSwitcher switcher;

	private SwitcherImageBinding(@NonNull ViewSwitcher rootView,
			@NonNull ImageView iconImage,
			@NonNull CardItemBinding includedLayout,
			@NonNull ViewSwitcher switcher) {
		this.rootView = rootView;
		this.iconImage = iconImage;
		this.includedLayout = includedLayout;
		this.switcher = switcher;
	}

	@NonNull
	public static SwitcherImageBinding bind(@NonNull View contentView) {
		// If idHint is missing, id is still ViewIds.idHint at the throw and the include is never
		// looked up.
		int id = ViewIds.idHint;
		ImageView iconImage = ViewBindings.findChildViewById(contentView, id);
		if (iconImage != null) {
			id = ViewIds.idCancelButton;
			View cardItem = ViewBindings.findChildViewById(contentView, id);
			if (cardItem != null) {
				CardItemBinding includedLayout = CardItemBinding.bind(cardItem);
				// The cast throws ClassCastException if the root is not a ViewSwitcher. The same
				// object then fills both the rootView and switcher fields.
				ViewSwitcher switcher = (ViewSwitcher) contentView;
				return new SwitcherImageBinding(switcher, iconImage, includedLayout, switcher);
			}
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static SwitcherImageBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		View root = layoutInflater.inflate(LayoutIds.layoutMediaFull, viewGroup, false);
		// Requires viewGroup to be non-null whenever attachToParent is true.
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

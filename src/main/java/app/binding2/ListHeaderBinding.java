/*
 * Binds a LinearLayout root, inflated from LayoutIds.layoutBillDetail or supplied, to a
 * RecyclerView and two TextViews found under ViewIds.idList, idChipOne and idBadge. Only the
 * three-argument inflate is offered, so callers always pass a parent, possibly null, and an attach
 * flag.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public final class ListHeaderBinding {
	@NonNull
	public final TextView firstText;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView secondText;

	@NonNull
	private final LinearLayout rootView;

	private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
			@NonNull TextView firstText,
			@NonNull TextView secondText) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.firstText = firstText;
		this.secondText = secondText;
	}

	@NonNull
	public static ListHeaderBinding bind(@NonNull View contentView) {
		// The ids are checked in order. If idChipOne is missing, id holds it when the chain ends,
		// the message names it, and idBadge is never searched.
		int id = ViewIds.idList;
		RecyclerView recyclerView = ViewBindings.findChildViewById(contentView, id);
		if (recyclerView != null) {
			id = ViewIds.idChipOne;
			TextView firstText = ViewBindings.findChildViewById(contentView, id);
			if (firstText != null) {
				id = ViewIds.idBadge;
				TextView secondText = ViewBindings.findChildViewById(contentView, id);
				if (secondText != null) {
					// The cast is reached only when all three views exist, and throws
					// ClassCastException if the root is not a LinearLayout.
					LinearLayout rootView = (LinearLayout) contentView;
					return new ListHeaderBinding(rootView, recyclerView, firstText, secondText);
				}
			}
		}
		String missingId = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
			@Nullable ViewGroup viewGroup, boolean attachToParent) {
		View root = layoutInflater.inflate(LayoutIds.layoutBillDetail, viewGroup, false);
		if (attachToParent) {
			// Requires a non-null viewGroup whenever attachToParent is true.
			viewGroup.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public LinearLayout getRootView() {
		return this.rootView;
	}
}

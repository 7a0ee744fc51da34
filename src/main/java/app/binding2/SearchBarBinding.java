/*
 * Binds a LinearLayout-rooted search bar to typed fields. It has no inflate method, so it is bound
 * only from a view already in a tree; AppBarTabsBinding, for example, passes the view it finds
 * under ViewIds.idCount. bind resolves nine required descendants in order and throws a
 * NullPointerException naming the first missing id. No getter returns the root; callers reach it
 * through contentLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import resource.ids.ViewIds;

public final class SearchBarBinding {
	@NonNull
	public final ViewSwitcher actionSwitcher;

	@NonNull
	public final ImageView clearIcon;

	@NonNull
	public final TextView emptyText;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final TextView hintText;

	/**
	 * No method exposes this field; the same object is public as contentLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final EditText searchInput;

	@NonNull
	public final ImageView searchIcon;

	@NonNull
	public final ViewSwitcher secondSwitcher;

	@NonNull
	public final LinearLayout suggestionLayout;

	private SearchBarBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView searchIcon,
			@NonNull TextView hintText,
			@NonNull ImageView clearIcon, @NonNull LinearLayout contentLayout,
			@NonNull LinearLayout suggestionLayout,
			@NonNull EditText searchInput,
			@NonNull ViewSwitcher actionSwitcher,
			@NonNull TextView emptyText, @NonNull LinearLayout footerLayout,
			@NonNull ViewSwitcher secondSwitcher) {
		this.rootView = rootView;
		this.searchIcon = searchIcon;
		this.hintText = hintText;
		this.clearIcon = clearIcon;
		this.contentLayout = contentLayout;
		this.suggestionLayout = suggestionLayout;
		this.searchInput = searchInput;
		this.actionSwitcher = actionSwitcher;
		this.emptyText = emptyText;
		this.footerLayout = footerLayout;
		this.secondSwitcher = secondSwitcher;
	}

	@NonNull
	public static SearchBarBinding bind(@NonNull View contentView) {
		// id is reassigned before each lookup. If idTime is missing, the chain stops with id equal
		// to ViewIds.idTime, so the message names it, and idActionSwitcher onward are never
		// searched.
		int id = ViewIds.idNav;
		ImageView searchIcon = ViewBindings.findChildViewById(contentView, id);
		if (searchIcon != null) {
			id = ViewIds.idSubtitle;
			TextView hintText = ViewBindings.findChildViewById(contentView, id);
			if (hintText != null) {
				id = ViewIds.idStatusText;
				ImageView clearIcon = ViewBindings.findChildViewById(contentView, id);
				if (clearIcon != null) {
					// The root layout doubles as the content layout.
					LinearLayout rootView = (LinearLayout) contentView;
					id = ViewIds.idDate;
					LinearLayout suggestionLayout = ViewBindings.findChildViewById(contentView, id);
					if (suggestionLayout != null) {
						id = ViewIds.idTime;
						EditText searchInput = ViewBindings.findChildViewById(contentView, id);
						if (searchInput != null) {
							id = ViewIds.idActionSwitcher;
							ViewSwitcher actionSwitcher = ViewBindings.findChildViewById(contentView, id);
							if (actionSwitcher != null) {
								id = ViewIds.idPanel;
								TextView emptyText = ViewBindings.findChildViewById(contentView, id);
								if (emptyText != null) {
									id = ViewIds.idCard;
									LinearLayout footerLayout = ViewBindings.findChildViewById(contentView, id);
									if (footerLayout != null) {
										id = ViewIds.idStub;
										ViewSwitcher secondSwitcher = ViewBindings.findChildViewById(contentView, id);
										if (secondSwitcher != null) {
											// rootView is passed twice, once as the root and once
											// as contentLayout.
											return new SearchBarBinding(rootView, searchIcon, hintText, clearIcon, rootView, suggestionLayout, searchInput, actionSwitcher, emptyText, footerLayout, secondSwitcher);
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
}

/*
 * Collects the views of a search layout into one immutable holder of typed references. inflate
 * creates the tree from LayoutResIds.layoutResLowerS and passes it to bind. bind resolves each
 * required id in a fixed order and wraps the included bar in a DetailsBinding. It then either
 * returns a new holder or throws naming the first id that came back null, and the public container
 * field and getRoot both refer to the root ConstraintLayout itself.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class ItemSearchBinding {

    /**
     * Private and returned by getRoot. The constructor receives the same object a second time for
     * container.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final ConstraintLayout footer;

    /**
     * Looked up with viewIdLowerS, the same constant ItemProfileBinding and ItemSettingsBinding
     * use for their first lookup. Each binding resolves it only within the rootView it is given.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final EditText searchInput;

    /**
     * A nested DetailsBinding rather than a plain View, built from the view bind finds under
     * viewIdUpperR.
     */
    @NonNull
    public final DetailsBinding searchBar;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout panel;

    /**
     * Not resolved by id. bind fills it with rootView, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView note;

    /**
     * Private and called only from bind once every lookup has succeeded. With many same-typed
     * TextView and ConstraintLayout parameters, argument order is the only thing tying each view
     * to its field.
     */
    private ItemSearchBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout header,
            @NonNull ConstraintLayout body,
            @NonNull ConstraintLayout footer,
            @NonNull ConstraintLayout content,
            @NonNull ConstraintLayout toolbar,
            @NonNull EditText searchInput,
            @NonNull DetailsBinding searchBar,
            @NonNull ImageView closeButton,
            @NonNull TextView title,
            @NonNull ImageView logo,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout panel,
            @NonNull ConstraintLayout container,
            @NonNull TextView subtitle,
            @NonNull TextView caption,
            @NonNull TextView label,
            @NonNull TextView detail,
            @NonNull TextView status,
            @NonNull TextView info,
            @NonNull TextView hint,
            @NonNull TextView value,
            @NonNull TextView note) {
        this.root = root;
        this.icon = icon;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.content = content;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.searchBar = searchBar;
        this.closeButton = closeButton;
        this.title = title;
        this.logo = logo;
        this.scrollView = scrollView;
        this.panel = panel;
        this.container = container;
        this.subtitle = subtitle;
        this.caption = caption;
        this.label = label;
        this.detail = detail;
        this.status = status;
        this.info = info;
        this.hint = hint;
        this.value = value;
        this.note = note;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Deferring the attach to addView keeps the inflate call's return value equal to the inflated
     * root, which bind needs. Passing parent still lets the inflater build layout params for that
     * parent type. If attachToParent is true, parent must not be null.
     */
    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResIds.layoutResLowerS, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress and is read after the block ends, so it must be
        // assigned before each findChildViewById call, not after.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null. For example, if icon is found
            // but no view has viewIdLowerN, the break leaves id equal to viewIdLowerN and nothing
            // after header is looked up.
            id = ViewResIds.viewIdLowerE;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerN;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerO;
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerP;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerS;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperE;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperJ;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperR;
            // Typed as View since it is only passed on to DetailsBinding.bind, never stored
            // directly.
            View searchBarView = ViewBindings.findChildViewById(rootView, id);
            if (searchBarView == null) {
                break missingId;
            }
            // The null check above covers only the include's root view. That view is handed to
            // DetailsBinding.bind, which resolves the views inside it.
            DetailsBinding searchBar = DetailsBinding.bind(searchBarView);

            id = ViewResIds.viewIdUpperW;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerB0;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerG0;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerY0;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperC0;
            ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperK1;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperQ1;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperT1;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperV1;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperX1;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerC2;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerD2;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerF2;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // This is the last check, and only when note is also found does control reach the
            // return below. So a returned holder has no null looked-up field.
            id = ViewResIds.viewIdLowerH2;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout for root and again for container. A root of
            // another type throws ClassCastException before any holder exists.
            return new ItemSearchBinding((ConstraintLayout) rootView, icon, header, body, footer, content, toolbar, searchInput, searchBar, closeButton, title, logo, scrollView, panel, (ConstraintLayout) rootView, subtitle, caption, label, detail, status, info, hint, value, note);
        }
        // Reached only by a break out of missingId. getResourceName converts the numeric id to its
        // resource name, so the message names the view rather than printing a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

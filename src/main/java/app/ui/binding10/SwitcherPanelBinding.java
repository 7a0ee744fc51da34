/*
 * Binds LayoutIds.switcherPanel, whose root is a ViewSwitcher, to a button, a linear layout and
 * four nested bindings for included sub-layouts. bind looks up each include root by id and
 * immediately runs the matching binding's bind on it, then finds the layout and finally casts the
 * root. The root appears twice, as the private rootView behind getRoot and as the public switcher
 * field.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SwitcherPanelBinding {
    @NonNull
    private final ViewSwitcher rootView;

    @NonNull
    public final Button button;

    /**
     * Nested bindings are held instead of their views; an included view is reached through the
     * matching binding's own fields.
     */
    @NonNull
    public final ThreeLabelBinding headerBinding;

    @NonNull
    public final ProfileHeaderBinding bodyBinding;

    @NonNull
    public final TitleContentFooterBinding footerBinding;

    @NonNull
    public final HeaderRecyclerBinding panelBinding;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ViewSwitcher switcher;

    private SwitcherPanelBinding(@NonNull ViewSwitcher rootView, @NonNull Button button,
            @NonNull ThreeLabelBinding headerBinding, @NonNull ProfileHeaderBinding bodyBinding,
            @NonNull TitleContentFooterBinding footerBinding,
            @NonNull HeaderRecyclerBinding panelBinding, @NonNull LinearLayout layout,
            @NonNull ViewSwitcher switcher) {
        this.rootView = rootView;
        this.button = button;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.footerBinding = footerBinding;
        this.panelBinding = panelBinding;
        this.layout = layout;
        this.switcher = switcher;
    }

    @NonNull
    public ViewSwitcher getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitcherPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(LayoutIds.switcherPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitcherPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Uses ViewIds.primaryButton, the id RefreshListBinding3 and SettingsPanelBinding also
            // use for their buttons.
            id = ViewIds.primaryButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Each include follows the same steps of lookup, null check, then nested bind; the
            // null check comes first because the nested bind receives the found view as its root.
            id = ViewIds.header;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            ThreeLabelBinding binding = ThreeLabelBinding.bind(headerBinding);

            id = ViewIds.profileHeader;
            View bodyBinding = ViewBindings.findChildViewById(rootView, id);
            if (bodyBinding == null) {
                break missingId;
            }
            ProfileHeaderBinding binding2 = ProfileHeaderBinding.bind(bodyBinding);

            id = ViewIds.titleContentFooter;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            TitleContentFooterBinding binding3 = TitleContentFooterBinding.bind(footerBinding);

            // ViewIds.panel is bound here as HeaderRecyclerBinding, while SettingsPanelBinding
            // binds the same id as ImageRecyclerHeaderBinding, so the class chosen depends on
            // which layout is being bound, not on the id.
            id = ViewIds.panel;
            View panelBinding = ViewBindings.findChildViewById(rootView, id);
            if (panelBinding == null) {
                break missingId;
            }
            HeaderRecyclerBinding binding4 = HeaderRecyclerBinding.bind(panelBinding);

            id = ViewIds.switcherLayout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // Cast only after all five lookups succeed; a root that is not a ViewSwitcher fails
            // here with ClassCastException.
            ViewSwitcher switcher = (ViewSwitcher) rootView;

            // rootView and switcher receive the same object.
            return new SwitcherPanelBinding((ViewSwitcher) rootView, button, binding, binding2, binding3, binding4, layout, switcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

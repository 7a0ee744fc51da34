/*
 * Composes LayoutIds.settingsPanel, a LinearLayout root holding a save button and four included
 * sub-layouts, each exposed through its own binding class. bind finds each sub-layout's root by id
 * and passes that subtree to the matching binding's bind, so the nested holders are built as part
 * of this one. Lookups and nested binds alternate in a fixed order. An id not found ends the
 * process with a NullPointerException naming it.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SettingsPanelBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button saveButton;

    /**
     * Built from the subtree under ViewIds.profileHeader; its views are reached through this
     * nested binding rather than as fields here.
     */
    @NonNull
    public final ProfileHeaderBinding firstRowBinding;

    @NonNull
    public final TitleContentFooterBinding secondRowBinding;

    @NonNull
    public final ImageRecyclerHeaderBinding thirdRowBinding;

    @NonNull
    public final SingleTextBinding2 fourthRowBinding;

    private SettingsPanelBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
            @NonNull ProfileHeaderBinding firstRowBinding,
            @NonNull TitleContentFooterBinding secondRowBinding,
            @NonNull ImageRecyclerHeaderBinding thirdRowBinding,
            @NonNull SingleTextBinding2 fourthRowBinding) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.firstRowBinding = firstRowBinding;
        this.secondRowBinding = secondRowBinding;
        this.thirdRowBinding = thirdRowBinding;
        this.fourthRowBinding = fourthRowBinding;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.settingsPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.primaryButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The included root is found first and only then handed to ProfileHeaderBinding.bind;
            // anything that bind throws escapes directly, skipping this method's missing-id
            // message.
            id = ViewIds.profileHeader;
            View firstRowBinding = ViewBindings.findChildViewById(rootView, id);
            if (firstRowBinding == null) {
                break missingId;
            }
            ProfileHeaderBinding binding = ProfileHeaderBinding.bind(firstRowBinding);

            id = ViewIds.titleContentFooter;
            View secondRowBinding = ViewBindings.findChildViewById(rootView, id);
            if (secondRowBinding == null) {
                break missingId;
            }
            TitleContentFooterBinding binding2 = TitleContentFooterBinding.bind(secondRowBinding);

            // The third row is found under ViewIds.panel and bound as ImageRecyclerHeaderBinding,
            // while SwitcherPanelBinding binds the same id with HeaderRecyclerBinding, so the id
            // alone does not fix which nested binding applies.
            id = ViewIds.panel;
            View thirdRowBinding = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowBinding == null) {
                break missingId;
            }
            ImageRecyclerHeaderBinding binding3 = ImageRecyclerHeaderBinding.bind(thirdRowBinding);

            id = ViewIds.singleText;
            View fourthRowBinding = ViewBindings.findChildViewById(rootView, id);
            if (fourthRowBinding == null) {
                break missingId;
            }
            SingleTextBinding2 binding4 = SingleTextBinding2.bind(fourthRowBinding);

            // Passes the nested bindings, not the raw included views, so only the bound wrappers
            // are kept.
            return new SettingsPanelBinding((LinearLayout) rootView, saveButton, binding, binding2, binding3, binding4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

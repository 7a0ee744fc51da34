/*
 * Gives typed access to the views of the Styles.formScreen layout: eighteen children found by id,
 * plus the root ConstraintLayout, which also serves as bottomSection. inflate builds the tree and
 * passes it to bind. bind resolves the children in a fixed order and throws through throwMissing
 * at the first id it cannot find. Because of that, a FormScreenBinding is only created once every
 * view is present. Several ids read here are also read by ListScreenBinding and
 * SearchScreenBinding into fields of other names or types.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resource.Ids;
import app.resource.Styles;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

public final class FormScreenBinding {
    public final RadioGroup filterGroup;
    public final Button submitButton;
    public final EditText nameInput;
    public final ImageView avatarImage;
    public final ImageView closeIcon;
    public final LinearLayout buttonBar;
    public final ConstraintLayout topSection;
    public final ConstraintLayout bottomSection;
    public final View dividerTop;
    public final View dividerBottom;
    public final ColorSwipeRefreshView refreshView;
    public final ImageView badgeIcon;
    public final ConstraintLayout infoLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView valueText;
    public final TextView priceText;
    public final TextView dateText;
    /**
     * This is the same object as bottomSection; bind passes one reference for both.
     */
    private final ConstraintLayout root;

    /**
     * The arguments are assigned positionally in the order bind supplies them. Many neighbouring
     * parameters share a type, such as the six TextViews and the three ImageViews, so reordering
     * either list swaps views without any compile error.
     */
    private FormScreenBinding(ConstraintLayout root, RadioGroup filterGroup, Button submitButton, EditText nameInput, ImageView avatarImage, ImageView closeIcon, LinearLayout buttonBar, ConstraintLayout topSection, ConstraintLayout bottomSection, View dividerTop, View dividerBottom, ColorSwipeRefreshView refreshView, ImageView badgeIcon, ConstraintLayout infoLayout, TextView titleText, TextView subtitleText, TextView captionText, TextView valueText, TextView priceText, TextView dateText) {
        this.root = root;
        this.filterGroup = filterGroup;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.buttonBar = buttonBar;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.refreshView = refreshView;
        this.badgeIcon = badgeIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The lookups stop at the first absent id. For example, if Ids.submitButton and Ids.dateText
     * are both absent, the exception names only the submitButton resource. Each found view is
     * type-checked when assigned to its local, so a layout view of another class throws
     * ClassCastException at that line.
     */
    public static FormScreenBinding bind(View view) {
        int filterGroupId = Ids.filterGroup;
        RadioGroup filterGroup = ViewBindings.findChildViewById(view, filterGroupId);
        if (filterGroup == null) {
            return throwMissing(view, filterGroupId);
        }

        int submitButtonId = Ids.submitButton;
        Button submitButton = ViewBindings.findChildViewById(view, submitButtonId);
        if (submitButton == null) {
            return throwMissing(view, submitButtonId);
        }

        int nameInputId = Ids.nameInput;
        EditText nameInput = ViewBindings.findChildViewById(view, nameInputId);
        if (nameInput == null) {
            return throwMissing(view, nameInputId);
        }

        // avatarImage is filled from the view with Ids.leadingIcon, the id SearchScreenBinding
        // stores as leadingIcon. A layout change to that id affects both bindings.
        int leadingIconId = Ids.leadingIcon;
        ImageView avatarImage = ViewBindings.findChildViewById(view, leadingIconId);
        if (avatarImage == null) {
            return throwMissing(view, leadingIconId);
        }

        int closeIconId = Ids.closeIcon;
        ImageView closeIcon = ViewBindings.findChildViewById(view, closeIconId);
        if (closeIcon == null) {
            return throwMissing(view, closeIconId);
        }

        int buttonBarId = Ids.buttonBar;
        LinearLayout buttonBar = ViewBindings.findChildViewById(view, buttonBarId);
        if (buttonBar == null) {
            return throwMissing(view, buttonBarId);
        }

        int topSectionId = Ids.topSection;
        ConstraintLayout topSection = ViewBindings.findChildViewById(view, topSectionId);
        if (topSection == null) {
            return throwMissing(view, topSectionId);
        }

        // No lookup happens here: bottomSection is the root view cast to ConstraintLayout. A root
        // of another type fails at this point, after the seven earlier children were found.
        ConstraintLayout bottomSection = (ConstraintLayout) view;

        int dividerTopId = Ids.dividerTop;
        View dividerTop = ViewBindings.findChildViewById(view, dividerTopId);
        if (dividerTop == null) {
            return throwMissing(view, dividerTopId);
        }

        int dividerBottomId = Ids.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(view, dividerBottomId);
        if (dividerBottom == null) {
            return throwMissing(view, dividerBottomId);
        }

        // Ids.refreshView is resolved to the same widget type in all three screen bindings of this
        // package.
        int refreshViewId = Ids.refreshView;
        ColorSwipeRefreshView refreshView = ViewBindings.findChildViewById(view, refreshViewId);
        if (refreshView == null) {
            return throwMissing(view, refreshViewId);
        }

        int badgeIconId = Ids.badgeIcon;
        ImageView badgeIcon = ViewBindings.findChildViewById(view, badgeIconId);
        if (badgeIcon == null) {
            return throwMissing(view, badgeIconId);
        }

        // infoLayout and titleText come from Ids.panelLayout and Ids.messageText.
        // ListScreenBinding reads these ids into footerLayout and hintText, and
        // SearchScreenBinding reads them into emptyLayout and messageText.
        int panelLayoutId = Ids.panelLayout;
        ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, panelLayoutId);
        if (infoLayout == null) {
            return throwMissing(view, panelLayoutId);
        }

        int messageTextId = Ids.messageText;
        TextView titleText = ViewBindings.findChildViewById(view, messageTextId);
        if (titleText == null) {
            return throwMissing(view, messageTextId);
        }

        int subtitleTextId = Ids.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, subtitleTextId);
        if (subtitleText == null) {
            return throwMissing(view, subtitleTextId);
        }

        int captionTextId = Ids.captionText;
        TextView captionText = ViewBindings.findChildViewById(view, captionTextId);
        if (captionText == null) {
            return throwMissing(view, captionTextId);
        }

        int valueTextId = Ids.valueText;
        TextView valueText = ViewBindings.findChildViewById(view, valueTextId);
        if (valueText == null) {
            return throwMissing(view, valueTextId);
        }

        int priceTextId = Ids.priceText;
        TextView priceText = ViewBindings.findChildViewById(view, priceTextId);
        if (priceText == null) {
            return throwMissing(view, priceTextId);
        }

        int dateTextId = Ids.dateText;
        TextView dateText = ViewBindings.findChildViewById(view, dateTextId);
        if (dateText == null) {
            return throwMissing(view, dateTextId);
        }

        // bottomSection appears twice, first as the root and again as the bottomSection field, so
        // getRoot() and bottomSection return the same object.
        return new FormScreenBinding(bottomSection, filterGroup, submitButton, nameInput, avatarImage, closeIcon, buttonBar, topSection, bottomSection, dividerTop, dividerBottom, refreshView, badgeIcon, infoLayout, titleText, subtitleText, captionText, valueText, priceText, dateText);
    }

    public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params during inflation. Adding happens once, below,
        // and throws NullPointerException when attachToParent is true with a null parent.
        View view = inflater.inflate(Styles.formScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The return type matches bind so each missing case can be written as return
     * throwMissing(...), yet the method always throws NullPointerException with the resolved
     * resource name.
     */
    private static FormScreenBinding throwMissing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}

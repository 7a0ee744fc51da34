/*
 * Binds the detail_scroll layout: a NestedScrollView root with a nested header binding, an action
 * button, two images, an info layout and five text views. The one-argument inflate delegates with
 * a null parent. The three-argument inflate inflates without attaching, adds the root to the
 * parent when asked, and calls bind. bind first resolves the app_bar child and hands it to
 * TitleToolbarBinding.bind. It then looks up each remaining child by ID and throws
 * NullPointerException naming the first missing one. The root is cast only when the instance is
 * built, so a missing child is reported before a wrong root type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.res2.IdRes;
import app.res2.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#detail_scroll}.
 */
public final class DetailScrollBinding {

    /**
     * Typed as NestedScrollView by the cast in bind; any other root type fails with
     * ClassCastException.
     */
    private final NestedScrollView rootView;

    /**
     * Nested binding over the app_bar child. That child must itself contain a title text, a
     * toolbar and a back button, or TitleToolbarBinding.bind throws while this bind is still
     * running.
     */
    public final TitleToolbarBinding header;

    public final Button actionButton;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView valueText;

    private DetailScrollBinding(
        final NestedScrollView rootView,
        final TitleToolbarBinding header,
        final Button actionButton,
        final ImageView primaryImage,
        final ImageView secondaryImage,
        final LinearLayout infoLayout,
        final TextView titleText,
        final TextView subtitleText,
        final TextView dateText,
        final TextView statusText,
        final TextView valueText
    ) {
        this.rootView = rootView;
        this.header = header;
        this.actionButton = actionButton;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

    /**
     * Returns the NestedScrollView that scrolls the whole screen, for setContentView or for adding
     * to a parent.
     */
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link DetailScrollBinding} from layout {@link LayoutRes#detail_scroll}.
     *
     * @param layoutInflater layout inflater
     *
     * @return {@link DetailScrollBinding}
     */
    public static DetailScrollBinding inflate(
        final LayoutInflater layoutInflater
    ) {

        // Null parent and false: the root is returned detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Method for inflating {@link DetailScrollBinding} from layout {@link LayoutRes#detail_scroll}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link DetailScrollBinding}
     */
    public static DetailScrollBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // attachToRoot is false so the return value is the layout root; the parent only provides
        // layout params.
        final View rootView = layoutInflater.inflate(
            LayoutRes.detail_scroll, parent, false);
        // Attaching is done manually so bind still receives the layout root; parent must be
        // non-null here.
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        // All lookups happen in bind, so inflating and binding an existing view follow the same
        // checks.
        return bind(rootView);
    }

    /**
     * Method for binding {@link DetailScrollBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link DetailScrollBinding}
     */
    public static DetailScrollBinding bind(final View rootView) {
        // Lookups run in a fixed order, header first, and the first missing ID stops the method.
        int id;
        id = IdRes.app_bar;
        // Kept as a plain View because its child views are typed by TitleToolbarBinding rather
        // than here.
        final View viewHeader = ViewBindings.findChildViewById(rootView, id);
        if (viewHeader == null) {
            // The resource name of the failing ID is put in the message, for example the name of
            // app_bar when the header is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Runs before the other lookups, so a header missing its own children fails even when
        // every other view exists.
        final TitleToolbarBinding header = TitleToolbarBinding.bind(viewHeader);
        id = IdRes.action_button;
        final Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.primary_image;
        final ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
        if (primaryImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.secondary_image;
        final ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
        if (secondaryImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.info_layout;
        final LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.title_text;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.subtitle_text;
        final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.date_text;
        final TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.status_text;
        final TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.value_text;
        final TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast happens last, after every required child has been found.
        return new DetailScrollBinding((NestedScrollView)rootView, header, actionButton, primaryImage, secondaryImage, infoLayout, titleText, subtitleText, dateText, statusText, valueText);
    }
}

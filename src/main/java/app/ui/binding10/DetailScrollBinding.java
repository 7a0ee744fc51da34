/*
 * Wraps a layout whose root is a NestedScrollView and holds typed references to nine of its
 * descendant views, so callers can reach them without repeated lookups. inflate builds the view
 * tree from the detailScroll layout resource and hands it to bind. bind looks up each child by id
 * in a fixed order and either returns a fully populated instance or throws. Once construction
 * succeeds, every public field is final and non-null.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding {

    /**
     * Kept private and returned by getRoot; bind casts the view it receives, so a root of any
     * other type raises ClassCastException, and only after all nine lookups have succeeded.
     */
    private final NestedScrollView root;

    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout sectionOne;
    public final ImageView iconOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final ImageView iconTwo;
    public final LinearLayout sectionFour;
    public final TextView footerText;

    /**
     * Private, so bind is the only way to build an instance, and every argument has therefore
     * passed a null check.
     */
    private DetailScrollBinding(final NestedScrollView root, final TextView titleText, final TextView subtitleText, final LinearLayout sectionOne, final ImageView iconOne, final LinearLayout sectionTwo, final LinearLayout sectionThree, final ImageView iconTwo, final LinearLayout sectionFour, final TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionOne = sectionOne;
        this.iconOne = iconOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.iconTwo = iconTwo;
        this.sectionFour = sectionFour;
        this.footerText = footerText;
    }

    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches beneath rootView and returns
     * null when nothing matches; the result is cast to the local's declared type, so a view with
     * the right id but a different class fails with ClassCastException rather than null.
     */
    public static DetailScrollBinding bind(final View rootView) {
        // viewId is overwritten before each lookup, so when a check fails it still holds the id
        // that was not found; for example, if sectionTwo is missing, the exception names the
        // sectionTwo resource and the later ids are never searched.
        int viewId = ViewIds.detailTitleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = ViewIds.detailSubtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleText != null) {
                viewId = ViewIds.sectionOne;
                final LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, viewId);
                if (sectionOne != null) {
                    viewId = ViewIds.iconOne;
                    final ImageView iconOne = ViewBindings.findChildViewById(rootView, viewId);
                    if (iconOne != null) {
                        viewId = ViewIds.sectionTwo;
                        final LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, viewId);
                        if (sectionTwo != null) {
                            viewId = ViewIds.sectionThree;
                            final LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, viewId);
                            if (sectionThree != null) {
                                viewId = ViewIds.iconTwo;
                                final ImageView iconTwo = ViewBindings.findChildViewById(rootView, viewId);
                                if (iconTwo != null) {
                                    viewId = ViewIds.sectionFour;
                                    final LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, viewId);
                                    if (sectionFour != null) {
                                        viewId = ViewIds.footerText;
                                        final TextView footerText = ViewBindings.findChildViewById(rootView, viewId);
                                        if (footerText != null) {
                                            return new DetailScrollBinding((NestedScrollView) rootView, titleText, subtitleText, sectionOne, iconOne, sectionTwo, sectionThree, iconTwo, sectionFour, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static DetailScrollBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater give the root layout params
        // from that parent, while leaving the add to the explicit addView; the returned view is
        // thus the layout root, not parent, and parent may be null only when attachToParent is
        // false.
        final View view = inflater.inflate(StringResIds.detailScroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}

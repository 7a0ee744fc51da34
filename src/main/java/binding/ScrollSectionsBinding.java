/*
 * Binds the scroll_sections layout: a NestedScrollView root with a header binding and four
 * LinearLayout sections. The one-argument inflate delegates with a null parent. The three-argument
 * inflate inflates without attaching, adds the root to the parent when asked, and calls bind. bind
 * hands the app_bar child to LinearTextImageBinding.bind, then looks up the four sections by ID
 * and throws NullPointerException naming the first one missing. The root is cast to
 * NestedScrollView only when the instance is built.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.binding3.LinearTextImageBinding;
import app.res2.IdRes;
import app.res2.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#scroll_sections}.
 */
public final class ScrollSectionsBinding {

    /**
     * Cast from the bound view in bind; any other root type throws ClassCastException.
     */
    private final NestedScrollView rootView;

    /**
     * Binding over the app_bar child, created by LinearTextImageBinding.bind.
     */
    public final LinearTextImageBinding header;

    /**
     * The four sections are found in order one to four; a missing one stops the method at that ID.
     */
    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    private ScrollSectionsBinding(
        final NestedScrollView rootView,
        final LinearTextImageBinding header,
        final LinearLayout sectionOne,
        final LinearLayout sectionTwo,
        final LinearLayout sectionThree,
        final LinearLayout sectionFour
    ) {
        this.rootView = rootView;
        this.header = header;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
    }

    /**
     * Returns the scrolling root.
     */
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link ScrollSectionsBinding} from layout {@link LayoutRes#scroll_sections}.
     *
     * @param layoutInflater layout inflater
     *
     * @return {@link ScrollSectionsBinding}
     */
    public static ScrollSectionsBinding inflate(
        final LayoutInflater layoutInflater
    ) {

        // With a null parent and false, the root is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Method for inflating {@link ScrollSectionsBinding} from layout {@link LayoutRes#scroll_sections}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link ScrollSectionsBinding}
     */
    public static ScrollSectionsBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // attachToRoot is false so the returned view is the layout root; the parent only provides
        // layout params.
        final View rootView = layoutInflater.inflate(
            LayoutRes.scroll_sections, parent, false);
        // A non-null parent is required when isAttachedToParent is true.
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Method for binding {@link ScrollSectionsBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link ScrollSectionsBinding}
     */
    public static ScrollSectionsBinding bind(final View rootView) {
        int id;
        id = IdRes.app_bar;
        // A plain View is enough here because its own binding types the children.
        final View viewHeader = ViewBindings.findChildViewById(rootView, id);
        if (viewHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Runs before the section lookups, so any failure inside the header binding surfaces
        // first.
        final LinearTextImageBinding header = LinearTextImageBinding.bind(viewHeader);
        id = IdRes.section_one;
        final LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
        if (sectionOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.section_two;
        final LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
        if (sectionTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.section_three;
        final LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
        if (sectionThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.section_four;
        final LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
        if (sectionFour == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast happens after every lookup succeeded.
        return new ScrollSectionsBinding((NestedScrollView)rootView, header, sectionOne, sectionTwo, sectionThree, sectionFour);
    }
}

/*
 * Holds typed references to twenty views inside a layout whose root is a ConstraintLayout: one
 * content layout, two view switchers, nine texts, two images, five nested layouts and a divider.
 * inflate builds the tree from the layout resource and passes the root to bind. bind looks up all
 * twenty ids in a fixed order, nesting each check inside the last. It builds the binding only when
 * every lookup succeeds; otherwise it throws with the name of the first id that came back empty.
 * Field names do not always echo their ids, so the mapping is set only by bind.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class LargeDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under detailContentLayout. It is the first lookup, so it is also the first view
     * reported missing when the layout lacks several ids.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Looked up under firstImage; image2 comes from secondImage.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    /**
     * Looked up under firstRow. layout5, the other LinearLayout, comes from secondRow, not from a
     * fifth-row id.
     */
    @NonNull
    public final LinearLayout layout1;

    /**
     * Looked up under firstSection, so the ConstraintLayout numbering here is one ahead of the id:
     * layout3 comes from secondSection and layout4 from thirdSection.
     */
    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layout4;

    @NonNull
    public final LinearLayout layout5;

    /**
     * text1 through text9 come from firstText through ninthText in the same numeric order.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    @NonNull
    public final TextView text9;

    /**
     * Looked up under firstSwitcher; switcher1 comes from secondSwitcher.
     */
    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final ViewSwitcher switcher1;

    /**
     * Typed only as View, so any view class carrying the divider id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Parameter order follows bind's lookup order, not the order the fields are declared. Many
     * parameters share a type, so swapping two of them, such as text2 and text3, still compiles
     * and silently binds the wrong views.
     */
    private LargeDetailBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout, @NonNull ViewSwitcher switcher,
        @NonNull TextView text1, @NonNull ImageView image1, @NonNull LinearLayout layout1,
        @NonNull TextView text2, @NonNull TextView text3, @NonNull View divider,
        @NonNull TextView text4, @NonNull ViewSwitcher switcher1,
        @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
        @NonNull ConstraintLayout layout4, @NonNull TextView text5, @NonNull TextView text6,
        @NonNull TextView text7, @NonNull ImageView image2, @NonNull LinearLayout layout5,
        @NonNull TextView text8, @NonNull TextView text9) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.switcher = switcher;
        this.text1 = text1;
        this.image1 = image1;
        this.layout1 = layout1;
        this.text2 = text2;
        this.text3 = text3;
        this.divider = divider;
        this.text4 = text4;
        this.switcher1 = switcher1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.image2 = image2;
        this.layout5 = layout5;
        this.text8 = text8;
        this.text9 = text9;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LargeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent's layout parameters without
        // attaching; the root is added below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.largeDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeDetailBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so after a failure it still holds the id that
        // returned null.
        int id;
        missingId: {
            // The lookup order decides which view is reported when several are absent: with both
            // secondText and ninthText missing, the check for secondText fails first and the
            // message names it.
            id = IdRes.detailContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = IdRes.firstSwitcher;
                ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
                if (switcher != null) {
                    id = IdRes.firstText;
                    TextView text1 = ViewBindings.findChildViewById(rootView, id);
                    if (text1 != null) {
                        id = IdRes.firstImage;
                        ImageView image1 = ViewBindings.findChildViewById(rootView, id);
                        if (image1 != null) {
                            id = IdRes.firstRow;
                            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
                            if (layout1 != null) {
                                id = IdRes.secondText;
                                TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                if (text2 != null) {
                                    id = IdRes.thirdText;
                                    TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                    if (text3 != null) {
                                        id = IdRes.divider;
                                        // Any view with this id passes, because the variable is a
                                        // plain View and needs no cast to a narrower class.
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            id = IdRes.fourthText;
                                            TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                            if (text4 != null) {
                                                id = IdRes.secondSwitcher;
                                                ViewSwitcher switcher1 = ViewBindings.findChildViewById(rootView, id);
                                                if (switcher1 != null) {
                                                    id = IdRes.firstSection;
                                                    ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (layout2 != null) {
                                                        id = IdRes.secondSection;
                                                        ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (layout3 != null) {
                                                            id = IdRes.thirdSection;
                                                            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (layout4 != null) {
                                                                id = IdRes.fifthText;
                                                                TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                                if (text5 != null) {
                                                                    id = IdRes.sixthText;
                                                                    TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (text6 != null) {
                                                                        id = IdRes.seventhText;
                                                                        TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (text7 != null) {
                                                                            id = IdRes.secondImage;
                                                                            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (image2 != null) {
                                                                                id = IdRes.secondRow;
                                                                                LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (layout5 != null) {
                                                                                    id = IdRes.eighthText;
                                                                                    TextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (text8 != null) {
                                                                                        id = IdRes.ninthText;
                                                                                        TextView text9 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (text9 != null) {

                                                                                            // The root is cast only here, after all twenty
                                                                                            // lookups succeed, so a root that is not a
                                                                                            // ConstraintLayout shows up as ClassCastException
                                                                                            // only when every child exists.
                                                                                            return new LargeDetailBinding((ConstraintLayout) rootView, contentLayout, switcher, text1, image1, layout1, text2, text3, divider, text4, switcher1, layout2, layout3, layout4, text5, text6, text7, image2, layout5, text8, text9);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any nested check sees null, because control then falls out of every
        // enclosing block without running the later lookups; getResourceName then turns the
        // remaining id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

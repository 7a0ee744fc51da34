/*
 * Inflates fragment_verify_id, or binds a view already built from it, and gathers eleven required
 * child views under a LinearLayout root: an ImageButton, three TextViews, a nested LinearLayout,
 * two ImageViews, three Buttons and a CheckBox. bind checks the views one at a time in declaration
 * order and throws a NullPointerException with the full resource name of the first ID that is
 * missing, so a binding is only ever built with every field set. Because the class implements
 * ViewBinding, it can be passed to code that accepts that interface and asks only for getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the identity verification summary: the photos, the agreement and the submit button.
 */
public final class FragmentVerifyIdBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout after all lookups
     * pass.
     */
    private final LinearLayout rootView;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Found by the ID rootLayout among the root's descendants; it is a separate field from
     * rootView, which comes from the caller rather than from a lookup.
     */
    public final LinearLayout rootLayout;
    public final ImageView frontPhotoImage;
    public final ImageView selfiePhotoImage;
    public final Button changePhotoButton;
    public final Button changeDataButton;
    public final CheckBox agreementCheckBox;
    public final TextView termsText;
    public final Button submitButton;

    /**
     * Private so that bind, after its null checks, is the only place an instance is created.
     */
    private FragmentVerifyIdBinding(LinearLayout rootView, ImageButton closeButton, TextView titleText, TextView subtitleText, LinearLayout rootLayout, ImageView frontPhotoImage, ImageView selfiePhotoImage, Button changePhotoButton, Button changeDataButton, CheckBox agreementCheckBox, TextView termsText, Button submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.frontPhotoImage = frontPhotoImage;
        this.selfiePhotoImage = selfiePhotoImage;
        this.changePhotoButton = changePhotoButton;
        this.changeDataButton = changeDataButton;
        this.agreementCheckBox = agreementCheckBox;
        this.termsText = termsText;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentVerifyIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only for layout parameters and false for attaching; the attach
     * happens here, so passing true requires a non-null parent.
     */
    public static FragmentVerifyIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike a labeled block, each check throws right where it fails, so the message is built from
     * the id assigned just above it; for example, if only agreementCheckBox is absent, the first
     * eight lookups succeed and the exception names agreementCheckBox, while termsText and
     * submitButton are never searched.
     */
    public static FragmentVerifyIdBinding bind(View rootView) {
        int id;
        id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rootLayout;
        LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.frontPhotoImage;
        ImageView frontPhotoImage = ViewBindings.findChildViewById(rootView, id);
        if (frontPhotoImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.selfiePhotoImage;
        ImageView selfiePhotoImage = ViewBindings.findChildViewById(rootView, id);
        if (selfiePhotoImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changePhotoButton;
        Button changePhotoButton = ViewBindings.findChildViewById(rootView, id);
        if (changePhotoButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changeDataButton;
        Button changeDataButton = ViewBindings.findChildViewById(rootView, id);
        if (changeDataButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.agreementCheckBox;
        CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (agreementCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.termsText;
        TextView termsText = ViewBindings.findChildViewById(rootView, id);
        if (termsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.submitButton;
        Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is the last step, so a root that is not a LinearLayout raises a
        // ClassCastException only after all eleven views were found.
        return new FragmentVerifyIdBinding((LinearLayout) rootView, closeButton, titleText, subtitleText, rootLayout, frontPhotoImage, selfiePhotoImage, changePhotoButton, changeDataButton, agreementCheckBox, termsText, submitButton);
    }
}

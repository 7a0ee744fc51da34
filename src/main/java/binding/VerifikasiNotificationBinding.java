/*
 * Holds typed references to every required view of the verifikasi_notification layout, including a
 * nested holder for its included title bar. The static inflate overloads create the view tree and
 * pass its root to bind. bind looks each child up in a fixed order and throws NullPointerException
 * at the first one absent. Only after all seventeen lookups succeed does it build the holder. Once
 * built, every field is final and non-null. The holder reads or changes no view state itself, so
 * showing one section or another is left to its callers.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the identity verification notification: title bar, progress, and the verified, detail and error sections.
 */
public final class VerifikasiNotificationBinding implements ViewBinding {
    /**
     * Root of the inflated tree as passed to bind. The cast there makes a non-LinearLayout root
     * fail with ClassCastException before the holder exists.
     */
    private final LinearLayout rootView;
    /**
     * A nested holder, not a plain view: bind finds the included title bar view and binds its own
     * children through TitleBar.bind.
     */
    public final TitleBar titleBar;
    public final ProgressBar progressBar;
    /**
     * The three section containers, verifiedLayout, detailLayout and errorLayout, are bound along
     * with the views inside them. Each inner child is searched from the outer root, so it is found
     * whichever section holds it.
     */
    public final LinearLayout verifiedLayout;
    public final ImageView avatarImage;
    public final TextView verifiedNameText;
    public final TextView verifiedNikText;
    public final TextView verifiedStatusText;
    public final LinearLayout detailLayout;
    public final TextView detailNameText;
    public final TextView detailNikText;
    public final ImageView ktpImage;
    public final ImageView selfieImage;
    public final TextView noteText;
    public final LinearLayout errorLayout;
    public final TextView errorText;
    public final TextView contactCenterLink;
    public final Button mainButton;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * arguments is null. The arguments map one to one onto the fields.
     */
    private VerifikasiNotificationBinding(LinearLayout rootView, TitleBar titleBar, ProgressBar progressBar, LinearLayout verifiedLayout, ImageView avatarImage, TextView verifiedNameText, TextView verifiedNikText, TextView verifiedStatusText, LinearLayout detailLayout, TextView detailNameText, TextView detailNikText, ImageView ktpImage, ImageView selfieImage, TextView noteText, LinearLayout errorLayout, TextView errorText, TextView contactCenterLink, Button mainButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.progressBar = progressBar;
        this.verifiedLayout = verifiedLayout;
        this.avatarImage = avatarImage;
        this.verifiedNameText = verifiedNameText;
        this.verifiedNikText = verifiedNikText;
        this.verifiedStatusText = verifiedStatusText;
        this.detailLayout = detailLayout;
        this.detailNameText = detailNameText;
        this.detailNikText = detailNikText;
        this.ktpImage = ktpImage;
        this.selfieImage = selfieImage;
        this.noteText = noteText;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.contactCenterLink = contactCenterLink;
        this.mainButton = mainButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root gets no parent layout params and stays detached, so the
     * caller must add it to a window or view itself.
     */
    public static VerifikasiNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerifikasiNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachment to the next step lets the inflater build the
        // root's layout params from the parent. With attachToParent true, parent must not be null
        // or addView fails.
        View root = inflater.inflate(R.layout.verifikasi_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VerifikasiNotificationBinding bind(View rootView) {
        // One id variable is reused for every lookup, so each throw names the id that was just
        // searched for.
        int id;
        id = R.id.titleBar;
        // Looked up as a plain View because the include's root is bound by TitleBar.bind next,
        // which performs its own casts.
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // backButton and toolbar are searched only inside the included view, so views with the
        // same ids elsewhere in the layout are not picked up.
        TitleBar titleBar = TitleBar.bind(titleBarView);
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            // Checks run in order and stop at the first missing view. With progressBar absent, the
            // exception names progressBar and the fifteen later lookups never run.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.verifiedLayout;
        LinearLayout verifiedLayout = ViewBindings.findChildViewById(rootView, id);
        if (verifiedLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.verifiedNameText;
        TextView verifiedNameText = ViewBindings.findChildViewById(rootView, id);
        if (verifiedNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.verifiedNikText;
        TextView verifiedNikText = ViewBindings.findChildViewById(rootView, id);
        if (verifiedNikText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.verifiedStatusText;
        TextView verifiedStatusText = ViewBindings.findChildViewById(rootView, id);
        if (verifiedStatusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.detailLayout;
        LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
        if (detailLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.detailNameText;
        TextView detailNameText = ViewBindings.findChildViewById(rootView, id);
        if (detailNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.detailNikText;
        TextView detailNikText = ViewBindings.findChildViewById(rootView, id);
        if (detailNikText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ktpImage;
        // ktpImage and selfieImage are required like every other child, so a layout that drops
        // either image cannot be bound.
        ImageView ktpImage = ViewBindings.findChildViewById(rootView, id);
        if (ktpImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.selfieImage;
        ImageView selfieImage = ViewBindings.findChildViewById(rootView, id);
        if (selfieImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.noteText;
        TextView noteText = ViewBindings.findChildViewById(rootView, id);
        if (noteText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.errorLayout;
        LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
        if (errorLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contactCenterLink;
        // contactCenterLink is held only as a TextView; any tap handling is set up by the caller,
        // not here.
        TextView contactCenterLink = ViewBindings.findChildViewById(rootView, id);
        if (contactCenterLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mainButton;
        Button mainButton = ViewBindings.findChildViewById(rootView, id);
        if (mainButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all seventeen lookups returned non-null, so every public field of the
        // new holder is non-null.
        return new VerifikasiNotificationBinding((LinearLayout) rootView, titleBar, progressBar, verifiedLayout, avatarImage, verifiedNameText, verifiedNikText, verifiedStatusText, detailLayout, detailNameText, detailNikText, ktpImage, selfieImage, noteText, errorLayout, errorText, contactCenterLink, mainButton);
    }

    /**
     * Holder for the included title bar, a LinearLayout with a back button and a toolbar. It has
     * no inflate of its own and is built only through bind, called from the outer bind or by a
     * caller holding the included view.
     */
    public static final class TitleBar implements ViewBinding {
        private final LinearLayout rootView;
        public final ImageButton backButton;
        public final Toolbar toolbar;

        private TitleBar(LinearLayout rootView, ImageButton backButton, Toolbar toolbar) {
            this.rootView = rootView;
            this.backButton = backButton;
            this.toolbar = toolbar;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * rootView here is the included view itself, not the outer root. It must be a
         * LinearLayout, and the lookups follow the same first-missing-throws order as the outer
         * bind.
         */
        public static TitleBar bind(View rootView) {
            int id;
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            // The private constructor keeps bind the only way to build a TitleBar, and bind calls
            // it only after both children were found.
            return new TitleBar((LinearLayout) rootView, backButton, toolbar);
        }
    }
}

/*
 * Binds the forgot password layout as a tree. The top binding finds three section views under a
 * FrameLayout root and hands each one to the bind of its own nested binding class. Each nested
 * bind looks up its IDs only within its own section view. Lookups run in this order: the form, the
 * loading section, then the too-many section, and within each section in field order. The first
 * missing view stops the whole bind with a NullPointerException naming its ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the forgot password screen: the email form, a loading section and the too-many-attempts section.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Nested bindings, each built from the view found under the matching section ID rather than
     * from the whole screen.
     */
    public final Form form;
    public final LoadingSection loadingSection;
    public final TooManySection tooManySection;

    private ForgotPasswordBinding(FrameLayout rootView, Form form, LoadingSection loadingSection, TooManySection tooManySection) {
        this.rootView = rootView;
        this.form = form;
        this.loadingSection = loadingSection;
        this.tooManySection = tooManySection;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching.
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root to parent by hand when attachToParent is true;
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A section view is null-checked before its nested bind runs, so a missing section reports the
     * section ID. A missing child inside a section that is present is reported by the nested bind,
     * with the child's ID. For example, a form without inputField throws naming inputField, and
     * the loading and too-many sections are never looked up.
     */
    public static ForgotPasswordBinding bind(View rootView) {
        int id;
        id = R.id.form;
        View formView = ViewBindings.findChildViewById(rootView, id);
        if (formView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        Form form = Form.bind(formView);
        id = R.id.loadingSection;
        View loadingSectionView = ViewBindings.findChildViewById(rootView, id);
        if (loadingSectionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        LoadingSection loadingSection = LoadingSection.bind(loadingSectionView);
        id = R.id.tooManySection;
        View tooManySectionView = ViewBindings.findChildViewById(rootView, id);
        if (tooManySectionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        TooManySection tooManySection = TooManySection.bind(tooManySectionView);
        return new ForgotPasswordBinding((FrameLayout) rootView, form, loadingSection, tooManySection);
    }

    /**
     * Binding for the form section: a LinearLayout root holding a scroll view, an input field and
     * a label.
     */
    public static final class Form implements ViewBinding {
        private final LinearLayout rootView;
        public final ScrollView scrollView;
        public final EditText inputField;
        public final TextView label;

        private Form(LinearLayout rootView, ScrollView scrollView, EditText inputField, TextView label) {
            this.rootView = rootView;
            this.scrollView = scrollView;
            this.inputField = inputField;
            this.label = label;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * Looks up scrollView, inputField and label inside the given section only. The section
         * must be a LinearLayout, or the final cast throws ClassCastException.
         */
        public static Form bind(View rootView) {
            int id;
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new Form((LinearLayout) rootView, scrollView, inputField, label);
        }
    }

    /**
     * Binding for the loading section: a FrameLayout that holds one progress bar.
     */
    public static final class LoadingSection implements ViewBinding {
        private final FrameLayout rootView;
        public final ProgressBar progressView;

        private LoadingSection(FrameLayout rootView, ProgressBar progressView) {
            this.rootView = rootView;
            this.progressView = progressView;
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }

        /**
         * Needs a progressView somewhere under the section, and the section itself must be a
         * FrameLayout for the final cast.
         */
        public static LoadingSection bind(View rootView) {
            int id;
            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new LoadingSection((FrameLayout) rootView, progressView);
        }
    }

    /**
     * Binding for the too-many section: a FrameLayout root with an inner LinearLayout, a message,
     * an action button and a close image button.
     */
    public static final class TooManySection implements ViewBinding {
        private final FrameLayout rootView;
        public final LinearLayout section;
        public final TextView messageView;
        public final Button actionButton;
        public final ImageButton closeButton;

        private TooManySection(FrameLayout rootView, LinearLayout section, TextView messageView, Button actionButton, ImageButton closeButton) {
            this.rootView = rootView;
            this.section = section;
            this.messageView = messageView;
            this.actionButton = actionButton;
            this.closeButton = closeButton;
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }

        /**
         * Checks section, messageView, actionButton and closeButton in that order. The inner
         * section is a separate child found by ID, not the FrameLayout root, so both must exist as
         * distinct views.
         */
        public static TooManySection bind(View rootView) {
            int id;
            id = R.id.section;
            LinearLayout section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new TooManySection((FrameLayout) rootView, section, messageView, actionButton, closeButton);
        }
    }
}

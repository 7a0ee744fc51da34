/*
 * Inflates the login layout, or binds an existing view, as two nested bindings under a FrameLayout
 * root: a FormPanel with ten form views and a LoadingOverlay with a ProgressBar. The outer bind
 * finds each included root by ID, checks that it is present, and hands it to the nested class's
 * bind, which then searches inside that view only. Any missing view, at either level, ends the
 * process with a NullPointerException naming its resource ID, so a LoginBinding exists only when
 * both panels and all their children were found. All three classes implement ViewBinding and
 * expose their own root through getRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Binding for the login screen: the login form and a loading overlay.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * The view given to the outer bind, cast to FrameLayout once both nested bindings are built.
     */
    private final FrameLayout rootView;
    /**
     * Nested bindings rather than raw views, so callers reach form fields as formPanel.nameEdit
     * and the progress bar as loadingOverlay.progressBar.
     */
    public final FormPanel formPanel;
    public final LoadingOverlay loadingOverlay;

    private LoginBinding(FrameLayout rootView, FormPanel formPanel, LoadingOverlay loadingOverlay) {
        this.rootView = rootView;
        this.formPanel = formPanel;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done after inflation by addView rather than by the inflater, so true requires a
     * non-null parent.
     */
    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters for the error reported: the form panel and all ten of its children are checked
     * before the overlay is looked up. Example: if nameEdit is missing inside the panel,
     * FormPanel.bind throws naming nameEdit and loadingOverlay is never searched.
     */
    public static LoginBinding bind(View rootView) {
        int id;
        id = R.id.formPanel;
        View formPanelView = ViewBindings.findChildViewById(rootView, id);
        if (formPanelView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // FormPanel.bind receives the found panel view, so its lookups are scoped to that view,
        // not to the whole layout.
        FormPanel formPanel = FormPanel.bind(formPanelView);
        id = R.id.loadingOverlay;
        View loadingOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (loadingOverlayView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // LoadingOverlay.bind casts the found view to FrameLayout, so the view with ID
        // loadingOverlay must be one.
        LoadingOverlay loadingOverlay = LoadingOverlay.bind(loadingOverlayView);
        return new LoginBinding((FrameLayout) rootView, formPanel, loadingOverlay);
    }

    /**
     * Holds the views of the form: a NestedScrollView, two EditTexts, an ImageView, three Buttons,
     * a LinearLayout and two TextViews, all required. Its constructor is private, so only its bind
     * creates it.
     */
    public static final class FormPanel implements ViewBinding {
        /**
         * The panel view passed to FormPanel.bind, cast to LinearLayout after all ten lookups
         * succeed.
         */
        private final LinearLayout rootView;
        public final NestedScrollView scrollView;
        public final EditText noteEdit;
        public final EditText nameEdit;
        public final ImageView closeIcon;
        public final Button titleView;
        public final LinearLayout container;
        public final Button actionButton;
        public final TextView nameLabel;
        public final Button skipButton;
        public final TextView footerText;

        private FormPanel(LinearLayout rootView, NestedScrollView scrollView, EditText noteEdit, EditText nameEdit, ImageView closeIcon, Button titleView, LinearLayout container, Button actionButton, TextView nameLabel, Button skipButton, TextView footerText) {
            this.rootView = rootView;
            this.scrollView = scrollView;
            this.noteEdit = noteEdit;
            this.nameEdit = nameEdit;
            this.closeIcon = closeIcon;
            this.titleView = titleView;
            this.container = container;
            this.actionButton = actionButton;
            this.nameLabel = nameLabel;
            this.skipButton = skipButton;
            this.footerText = footerText;
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }

        /**
         * Searches only under the panel view it receives; with ten lookups in declaration order,
         * the first null one throws, so a missing actionButton, for example, is reported after
         * scrollView through container have been found.
         */
        public static FormPanel bind(View rootView) {
            int id;
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.noteEdit;
            EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
            if (noteEdit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.nameEdit;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.titleView;
            Button titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.nameLabel;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.skipButton;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new FormPanel((LinearLayout) rootView, scrollView, noteEdit, nameEdit, closeIcon, titleView, container, actionButton, nameLabel, skipButton, footerText);
        }
    }

    /**
     * Holds the overlay root and the one ProgressBar inside it; built only by its bind after that
     * ProgressBar is found.
     */
    public static final class LoadingOverlay implements ViewBinding {
        private final FrameLayout rootView;
        public final ProgressBar progressBar;

        private LoadingOverlay(FrameLayout rootView, ProgressBar progressBar) {
            this.rootView = rootView;
            this.progressBar = progressBar;
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }

        /**
         * Throws with the progressBar resource name if the overlay has no such child; otherwise
         * the cast to FrameLayout follows.
         */
        public static LoadingOverlay bind(View rootView) {
            int id;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            return new LoadingOverlay((FrameLayout) rootView, progressBar);
        }
    }
}

/*
 * Turns the scannerScreen layout, or an existing tree, into typed references for twelve child
 * views plus the LinearLayout root: a button, three ConstraintLayouts, two icons, four text
 * labels, a ProgressBar and a CodeScannerView. Both inflate overloads end in bind. bind looks up
 * each id under the root in a fixed order, stops at the first null, and casts the root only after
 * all twelve are found. Several fields are filled from ids whose names differ from the field
 * names, so the ids in bind are the reference for which view each field holds.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import com.budiyev.android.codescanner.CodeScannerView;
import androidx.viewbinding.ViewBindings;

public final class ScannerBinding {

    /**
     * Holds rootView after the final cast in bind.
     */
    private final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout scannerContainer;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    /**
     * Filled from the message id.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Filled from the content id.
     */
    @NonNull
    public final ConstraintLayout previewContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Filled from the progress id.
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * The code scanner library's view, found under the scannerView id.
     */
    @NonNull
    public final CodeScannerView scannerView;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    private ScannerBinding(
            @NonNull LinearLayout root,
            @NonNull Button actionButton,
            @NonNull ConstraintLayout scannerContainer,
            @NonNull ImageView topIcon,
            @NonNull ImageView bottomIcon,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout previewContainer,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull CodeScannerView scannerView,
            @NonNull TextView resultText,
            @NonNull TextView hintText,
            @NonNull TextView errorText) {
        this.root = root;
        this.actionButton = actionButton;
        this.scannerContainer = scannerContainer;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.statusText = statusText;
        this.previewContainer = previewContainer;
        this.footerLayout = footerLayout;
        this.loadingBar = loadingBar;
        this.scannerView = scannerView;
        this.resultText = resultText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout params are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching is left to the addView below.
        View root = inflater.inflate(LayoutResIds.scannerScreen, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScannerBinding bind(@NonNull View rootView) {
        // findChildViewById returns null for a rootView that is not a ViewGroup, so such a root
        // fails at this first lookup and the error names the actionButton id.
        int id = ViewResIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);

        if (actionButton != null) {
            id = ViewResIds.scannerContainer;
            ConstraintLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);

            if (scannerContainer != null) {
                id = ViewResIds.topIcon;
                ImageView topIcon = ViewBindings.findChildViewById(rootView, id);

                if (topIcon != null) {
                    id = ViewResIds.bottomIcon;
                    ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);

                    if (bottomIcon != null) {
                        // The message, content and progress ids used in the next lookups are the
                        // same ids the progress-screen bindings read. Here they fill statusText,
                        // previewContainer and loadingBar.
                        id = ViewResIds.message;
                        TextView statusText = ViewBindings.findChildViewById(rootView, id);

                        if (statusText != null) {
                            id = ViewResIds.content;
                            ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);

                            if (previewContainer != null) {
                                id = ViewResIds.footerLayout;
                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);

                                if (footerLayout != null) {
                                    id = ViewResIds.progress;
                                    ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);

                                    if (loadingBar != null) {
                                        id = ViewResIds.scannerView;
                                        // The library's generic result is assigned to
                                        // CodeScannerView, so a view of another class under this
                                        // id throws ClassCastException before the three remaining
                                        // text lookups run.
                                        CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);

                                        if (scannerView != null) {
                                            id = ViewResIds.resultText;
                                            TextView resultText = ViewBindings.findChildViewById(rootView, id);

                                            if (resultText != null) {
                                                id = ViewResIds.hintText;
                                                TextView hintText = ViewBindings.findChildViewById(rootView, id);

                                                if (hintText != null) {
                                                    id = ViewResIds.errorText;
                                                    TextView errorText = ViewBindings.findChildViewById(rootView, id);

                                                    if (errorText != null) {
                                                        // The cast runs only after all twelve lookups
                                                        // succeed, so a missing child is always reported
                                                        // before a root that is not a LinearLayout.
                                                        LinearLayout linRoot = (LinearLayout) rootView;
                                                        // Arguments must match the constructor's order. The
                                                        // TextView and ConstraintLayout groups share types,
                                                        // so a swap within a group would still compile.
                                                        return new ScannerBinding(
                                                                linRoot,
                                                                actionButton,
                                                                scannerContainer,
                                                                topIcon,
                                                                bottomIcon,
                                                                statusText,
                                                                previewContainer,
                                                                footerLayout,
                                                                loadingBar,
                                                                scannerView,
                                                                resultText,
                                                                hintText,
                                                                errorText);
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

        // Example: if topIcon and errorText are both absent, the search stops at topIcon, so the
        // message names the topIcon id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the offline-banner layout: a CoordinatorLayout root with an included app
 * bar, a frame container, a message text, a content layout and a progress bar beneath it. The two
 * inflate overloads create the tree without attaching it, optionally add it to a parent, and then
 * hand it to bind. bind resolves the five ids in a fixed order, turns the bar subtree into its own
 * binding, and throws a NullPointerException naming the first id it cannot find. The root view is
 * stored in two fields, root and coordinator, and getRoot returns the first.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import app.binding3.AppBarToolbarSecondaryBinding;

public final class OfflineBannerBinding {
        public final FrameLayout container;
        /**
         * Wraps the views of the included app bar. Views inside that subtree are checked by its
         * own binder, not here.
         */
        public final AppBarToolbarSecondaryBinding includedBar;
        public final TextView messageText;

        public final ConstraintLayout contentLayout;
        public final ProgressBar progressBar;
        /**
         * Same object as the private root field, because bind passes the root view for both.
         */
        public final CoordinatorLayout coordinator;

        private final CoordinatorLayout root;

        /**
         * Reached only from bind, after all five lookups have passed, so no argument is null. A
         * root of the wrong type has already failed the cast in bind.
         */
        private OfflineBannerBinding(
                        CoordinatorLayout root,
                        AppBarToolbarSecondaryBinding includedBar,
                        FrameLayout container,
                        TextView messageText,
                        ConstraintLayout contentLayout,
                        ProgressBar progressBar,
                        CoordinatorLayout coordinator) {

                this.root = root;
                this.includedBar = includedBar;
                this.container = container;
                this.messageText = messageText;
                this.contentLayout = contentLayout;
                this.progressBar = progressBar;
                this.coordinator = coordinator;
        }

        /**
         * The first null lookup ends the call, so only one missing id is ever reported. With both
         * frameContainer and progressBar absent, the message names frameContainer.
         */
        public static OfflineBannerBinding bind(View view) {

                int includeId = ViewResIds.appBar;
                View includeView = ViewBindings.findChildViewById(view, includeId);
                if (includeView == null) {
                        throw missingId(view, includeId);
                }
                // The nested binder runs before any other lookup here, so a missing view inside
                // the bar is reported ahead of any missing id in this layout.
                AppBarToolbarSecondaryBinding includedBar =
                                AppBarToolbarSecondaryBinding.bind(includeView);

                int frameId = ViewResIds.frameContainer;
                FrameLayout container =
                                ViewBindings.findChildViewById(view, frameId);
                if (container == null) {
                        throw missingId(view, frameId);
                }

                int messageId = ViewResIds.messageText;
                TextView messageText =
                                ViewBindings.findChildViewById(view, messageId);
                if (messageText == null) {
                        throw missingId(view, messageId);
                }

                int contentId = ViewResIds.contentLayout;
                ConstraintLayout contentLayout =
                                ViewBindings.findChildViewById(view, contentId);
                if (contentLayout == null) {
                        throw missingId(view, contentId);
                }

                int progressId = ViewResIds.progressBar;
                ProgressBar progressBar =
                                ViewBindings.findChildViewById(view, progressId);
                if (progressBar == null) {
                        throw missingId(view, progressId);
                }

                // The root is cast twice; both casts yield the same object, and either throws
                // ClassCastException if the layout root is not a CoordinatorLayout.
                return new OfflineBannerBinding(
                                (CoordinatorLayout) view,
                                includedBar,
                                container,
                                messageText,
                                contentLayout,
                                progressBar,
                                (CoordinatorLayout) view);
        }

        /**
         * Null parent and no attachment, so the root gets no parent-supplied layout params.
         */
        public static OfflineBannerBinding inflate(LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        public static OfflineBannerBinding inflate(
                        LayoutInflater inflater,
                        ViewGroup parent,
                        boolean attachToParent) {

                // Inflated with attachToRoot false so that the returned view is the layout root
                // itself, which bind needs for its cast.
                View view = inflater.inflate(
                                LayoutResIds.offlineBanner,
                                parent,
                                false);

                // parent must be non-null on this branch, since addView is called on it directly.
                if (attachToParent) {
                        parent.addView(view);
                }

                return bind(view);
        }

        public CoordinatorLayout getRoot() {
                return root;
        }

        /**
         * Builds the exception without throwing it, so callers write throw missingId(...).
         * getResourceName gives the package:type/entry form and throws Resources.NotFoundException
         * for an unknown id.
         */
        private static NullPointerException missingId(
                        View view,
                        int id) {
                return new NullPointerException(
                                "Missing required view with ID: " +
                                                view.getResources().getResourceName(id));
        }
}

/*
 * Binds the refresh list layout, whose root is a RelativeLayout, including a nested section that
 * is bound by ContainerBinding. inflate builds the tree from LayoutIds.refreshList, may add it to
 * a parent, and passes it to bind. bind first finds the section view and binds it as a whole, then
 * looks up header, list, refresher, footer and emptyText in order. A missing view ends the search
 * with a NullPointerException naming its resource. The nested bind can also throw, naming the
 * content id of ContainerBinding, before any later view here is checked.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

public final class RefreshListBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * A ContainerBinding for the included section, not a bare view, so its content child is
     * reachable through section.content.
     */
    @NonNull
    public final ContainerBinding section;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresher;

    /**
     * Found under ViewIds.listFooter, header under ViewIds.listHeader.
     */
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView emptyText;

    private RefreshListBinding(
            @NonNull final RelativeLayout root,
            @NonNull final ContainerBinding section,
            @NonNull final LinearLayout header,
            @NonNull final RecyclerView list,
            @NonNull final SwipeRefreshLayout refresher,
            @NonNull final LinearLayout footer,
            @NonNull final TextView emptyText
    ) {
        this.root = root;
        this.section = section;
        this.header = header;
        this.list = list;
        this.refresher = refresher;
        this.footer = footer;
        this.emptyText = emptyText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists here, so callers always state the parent and whether to
     * attach.
     */
    @NonNull
    public static RefreshListBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater is not asked to attach, because then it would return the parent rather than
        // the new view; addView handles attaching and root stays the inflated view.
        final View root = inflater.inflate(LayoutIds.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull final View root) {
        // Each break stores the failing id first, so this 0 is never handed to getResourceName.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
            final int sectionId = ViewIds.section;
            // Fetched as a plain View because its type only matters to ContainerBinding.bind,
            // which casts it to LinearLayout itself.
            final View sectionRoot = ViewBindings.findChildViewById(root, sectionId);
            final boolean sectionExists = sectionRoot != null;
            if (!sectionExists) {
                missingId = sectionId;
                break missing;
            }
            // Runs before header is looked up. If the section lacks its content child, this call
            // throws with the content id, and nothing after it is checked.
            final ContainerBinding section = ContainerBinding.bind(sectionRoot);

            // Example: a valid section but no listHeader sets missingId to ViewIds.listHeader, and
            // list, refresher, footer and emptyText are skipped.
            final int headerId = ViewIds.listHeader;
            final LinearLayout header = ViewBindings.findChildViewById(root, headerId);
            if (header == null) {
                missingId = headerId;
                break missing;
            }

            final int listId = ViewIds.list;
            final RecyclerView list = ViewBindings.findChildViewById(root, listId);
            if (list == null) {
                missingId = listId;
                break missing;
            }

            final int refresherId = ViewIds.refresher;
            final SwipeRefreshLayout refresher = ViewBindings.findChildViewById(root, refresherId);
            if (refresher == null) {
                missingId = refresherId;
                break missing;
            }

            final int footerId = ViewIds.listFooter;
            final LinearLayout footer = ViewBindings.findChildViewById(root, footerId);
            if (footer == null) {
                missingId = footerId;
                break missing;
            }

            final int emptyTextId = ViewIds.emptyText;
            final TextView emptyText = ViewBindings.findChildViewById(root, emptyTextId);
            if (emptyText != null) {
                // Only reached with the section bound and the other five views found; root is cast
                // to RelativeLayout here, after every lookup.
                return new RefreshListBinding(
                        (RelativeLayout) root,
                        section,
                        header,
                        list,
                        refresher,
                        footer,
                        emptyText
                );
            }
            missingId = emptyTextId;
        }

        // Reports the first missing view in this layout by resource name; failures inside the
        // section come from ContainerBinding's own throw instead.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

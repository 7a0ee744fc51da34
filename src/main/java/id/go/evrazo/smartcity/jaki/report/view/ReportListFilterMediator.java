/*
 * Connects the report list's layout, sort and filter buttons under a root view to a Listener, and
 * keeps the layout button's label and icon in step with the filter's layout. Sort and filter
 * clicks go straight to the listener. Layout clicks advance the filter's layout and report it. The
 * button advertises the layout a click would switch to, not the current one.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportListFilterMediator {
    private static final Logger logger = LoggerFactory.getLogger(ReportListFilterMediator.class);

    private ReportFilter filter;
    private TextView filterLabel;
    private ImageView filterIcon;
    private View filterButton;
    private Listener listener;
    private TextView layoutLabel;
    private ImageView layoutIcon;
    private View layoutButton;
    private View sortButton;
    private View rootView;

    public ReportListFilterMediator(View root, ReportFilter filter, Listener listener) {
        this.rootView = root;
        this.listener = listener;
        // A null filter is replaced by a fresh one. A passed filter is shared, so layout changes
        // written here are visible to its owner.
        this.filter = (filter == null) ? new ReportFilter() : filter;

        // These buttons, icons and labels are used without null checks, so each must exist under
        // root.
        sortButton = root.findViewById(R.id.sort_button);
        layoutButton = root.findViewById(R.id.layout_button);
        layoutIcon = root.findViewById(R.id.layout_icon);
        layoutLabel = root.findViewById(R.id.layout_label);

        filterButton = root.findViewById(R.id.filter_button);
        filterLabel = root.findViewById(R.id.filter_label);
        filterIcon = root.findViewById(R.id.filter_icon);

        layoutButton.setOnClickListener(view -> applyNextLayout());
        sortButton.setOnClickListener(view -> listener.onSortButtonClicked());
        filterButton.setOnClickListener(view -> listener.onFilterButtonClicked());

        showNextLayoutOption(getCurrentLayout().next());
    }

    public void showNextLayoutOption(ReportLayout layout) {
        switch (layout) {
            case GRID:
                layoutLabel.setText (R.string.label_layout_grid);
                layoutIcon.setImageResource (R.drawable.ic_layout_grid);
                break;

            case LIST:
                layoutLabel.setText (R.string.label_layout_list);
                layoutIcon.setImageResource (R.drawable.ic_layout_list);
                break;

            // Values other than GRID and LIST leave the label and icon as they were.
            default:
                break;
        }
    }

    private void applyNextLayout() {
        // The listener is told before the filter is updated, so during the callback getLayout
        // still returns the old value. The label then advertises the layout after the new one.
        ReportLayout nextLayout = getCurrentLayout().next();
        listener.onLayoutOptionClicked(nextLayout);
        filter.setLayout(nextLayout);
        showNextLayoutOption(getCurrentLayout().next());
    }

    private ReportLayout getCurrentLayout() {
        // A null layout counts as GRID, so at first the button offers GRID.next().
        return filter.getLayout() == null ? ReportLayout.GRID : filter.getLayout();
    }

    public interface Listener {
        void onLayoutOptionClicked(ReportLayout layout);

        void onSortButtonClicked();

        void onFilterButtonClicked();
    }
}

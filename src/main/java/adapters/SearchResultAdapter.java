/*
 * Flattens the stops and routes held in SearchParams into one RecyclerView list, working out each
 * row's kind and list index from its position alone. getItemCount, getItemViewType, getStop and
 * getRoute must all agree on the same layout: stop header, stops, route header, routes, footer.
 * Both lists are read from the model on every call rather than copied. Taps on stop and route rows
 * go to the StateListener, which opens the chosen stop or route.
 */
package adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.List;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import app.ui.binding9.IconRowBinding;
import app.ui.binding9.TitleRowBinding;
import quaratra.SearchParams;

/**
 * One list of a QuaraTra search: the stop header, the stops, the route header, the routes and the
 * footer, in that order. Each header shows its empty text when its list is empty.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; onCreateViewHolder builds a footer for any code not listed here.
     */
    private static final int TYPE_STOP_HEADER = 1;
    private static final int TYPE_STOP = 2;
    private static final int TYPE_ROUTE_HEADER = 3;
    private static final int TYPE_ROUTE = 4;
    private static final int TYPE_FOOTER = 5;

    private final SearchParams model;
    private final StateListener listener;

    public SearchResultAdapter(SearchParams model, StateListener listener) {
        this.model = model;
        this.listener = listener;
    }

    /**
     * Stop rows start at position 1, so position 1 maps to stop index 0.
     */
    private QuaraTraBusStop getStop(int position) {
        // One row for the stop header comes first.
        return model.getBusStopList().get(position - 1);
    }

    /**
     * With 2 stops the route header sits at position 3 and the first route at 4, so 4 - 2 - 2
     * gives route index 0.
     */
    private QuaraTraRoute getRoute(int position) {
        // The stop header, the stops and the route header come first.
        return model.getRouteList().get(position - model.getBusStopList().size() - 2);
    }

    /**
     * For example, 2 stops and 3 routes give 2 + 3 + 3 = 8 rows; with both lists empty there are
     * still 3.
     */
    @Override
    public int getItemCount() {
        // The two headers and the footer are always there.
        return model.getBusStopList().size() + model.getRouteList().size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 stops and 3 routes: 0 is the stop header, 1 to 2 are stops, 3 is the route
        // header, 7 the footer and 4 to 6 routes. With both lists empty: 0 stop header, 1 route
        // header, 2 footer.
        int stops = model.getBusStopList().size();
        if (position == 0) return TYPE_STOP_HEADER;
        if (position <= stops) return TYPE_STOP;
        if (position == stops + 1) return TYPE_ROUTE_HEADER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_ROUTE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows fall to the default branch and bind nothing; header rows only update their
        // empty text.
        switch (getItemViewType(position)) {
            case TYPE_STOP_HEADER:
                ((HeaderViewHolder) holder).bindEmptyState(model.getBusStopList());
                break;
            case TYPE_STOP:
                ((StopViewHolder) holder).bind(getStop(position));
                break;
            case TYPE_ROUTE_HEADER:
                ((HeaderViewHolder) holder).bindEmptyState(model.getRouteList());
                break;
            case TYPE_ROUTE:
                ((RouteViewHolder) holder).bind(getRoute(position));
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header rows are inflated from layouts by ID and row items through view binding; the
        // default branch builds the footer.
        switch (viewType) {
            case TYPE_STOP_HEADER:
                return new HeaderViewHolder(inflater.inflate(LayoutIds.fragment_place_empty_row, parent, false));
            case TYPE_STOP:
                return new StopViewHolder(IconRowBinding.inflate(inflater, parent, false));
            case TYPE_ROUTE_HEADER:
                return new HeaderViewHolder(inflater.inflate(LayoutIds.fragment_route_empty_row, parent, false));
            case TYPE_ROUTE:
                return new RouteViewHolder(TitleRowBinding.inflate(inflater, parent, false));
            default:
                return new FooterViewHolder(inflater.inflate(LayoutIds.temp_transport_search_result_footer, parent, false));
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View emptyView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            emptyView = itemView.findViewById(ViewIds.empty_view);
        }

        /**
         * The empty text is shown only for a list with no items and is otherwise GONE, so it takes
         * no space above a filled section.
         */
        void bindEmptyState(List<?> list) {
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    class StopViewHolder extends RecyclerView.ViewHolder {
        private final IconRowBinding binding;

        StopViewHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The tapped row's layout position is mapped back through getStop at click time, so
            // the one-row header offset is applied again.
            itemView.setOnClickListener(v -> listener.openBusStop(getStop(getLayoutPosition())));
        }

        void bind(QuaraTraBusStop stop) {
            binding.titleText.setText(stop.getBusStopName());
        }
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {
        private final TitleRowBinding binding;

        RouteViewHolder(TitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Goes through getRoute at click time, so the route index is recomputed from the
            // current stop count.
            itemView.setOnClickListener(v -> listener.openRoute(getRoute(getLayoutPosition())));
        }

        void bind(QuaraTraRoute route) {
            binding.secondaryText.setText(route.getRouteName());
            binding.primaryText.setText(route.getRouteCode());
            // Set on each bind, so a recycled row does not keep the previous route's colour.
            binding.primaryText.getBackground().setColorFilter(route.getColorCode(), PorterDuff.Mode.ADD);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}

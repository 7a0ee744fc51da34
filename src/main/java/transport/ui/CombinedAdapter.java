/*
 * Shows stops and routes from one SearchData in a single RecyclerView, framed by a stop header, a
 * route header and a footer. Each adapter position maps to one of five view types, and getStop and
 * getRoute undo the offsets those extra rows add. onCreateViewHolder builds a holder per type,
 * onBindViewHolder casts it back by the same type, and stop or route clicks go to the
 * SelectionListener.
 */
package transport.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import app.ui.binding9.IconRowBinding;
import app.ui.binding9.TitleRowBinding;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;
import transport.data2.SearchData;

import java.util.List;

public class CombinedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOG = LoggerFactory.getLogger(CombinedAdapter.class);

    private final SearchData model;
    private final SelectionListener listener;

    public CombinedAdapter(SearchData model, SelectionListener listener) {
        this.model = model;
        this.listener = listener;
    }

    private TjBusStop getStop(int position) {
        // Subtracts 1 for the header at position 0, so position 1 is the first stop.
        return model.getBusStopList().get(position - 1);
    }

    private TjRoute getRoute(int position) {
        // Skips the header, every stop and the route header; with 2 stops, position 4 gives 4 - 2
        // - 2 = 0, the first route.
        int pos = position - model.getBusStopList().size() - 2;
        return model.getRouteList().get(pos);
    }

    @Override
    public int getItemCount() { // extra for header and footer
        // The 3 adds a stop header, a route header and a footer; with 2 stops and 3 routes the
        // count is 8: header at 0, stops at 1 and 2, route header at 3, routes 4 to 6 and footer
        // at 7.
        return model.getBusStopList().size() +
                model.getRouteList().size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so with no stops the stop range is empty and position 1 falls
        // to the route header; with no stops and no routes the rows are header, route header and
        // footer.
        if (position == 0) return 1; // header
        if (position >= 1 && position <= model.getBusStopList().size()) return 2; // stops
        if (position == model.getBusStopList().size() + 1) return 3; // route header
        if (position == getItemCount() - 1) return 5; // footer
        return 4; // route items

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast for each type relies on onCreateViewHolder building the matching holder class
        // for that same number.
        switch (getItemViewType(position)) {
            case 1:
                ((HeaderViewHolder) holder).bindEmptyState(model.getBusStopList());
                break;
            case 2:
                TjBusStop stop = getStop(position);
                ((StopItemViewHolder) holder).bind(stop);
                break;
            case 3:
                ((RouteEmptyViewHolder) holder).bindEmptyState(model.getRouteList());
                break;
            case 4:
                TjRoute route = getRoute(position);
                ((RouteItemViewHolder) holder).bind(route);
                break;
            // The footer row carries no data, so there is nothing to bind.
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a type outside 1 to 5, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                holder = new HeaderViewHolder(inflater.inflate(LayoutIds.fragment_place_empty_row, parent, false));
                break;
            case 2:
                holder = new StopItemViewHolder(IconRowBinding.inflate(inflater, parent, false));
                break;
            case 3:
                holder = new RouteEmptyViewHolder(inflater.inflate(LayoutIds.fragment_route_empty_row, parent, false));
                break;
            case 4:
                holder = new RouteItemViewHolder(TitleRowBinding.inflate(inflater, parent, false));
                break;
            case 5:
                holder = new FooterViewHolder(inflater.inflate(LayoutIds.temp_transport_search_result_footer, parent, false));
                break;
            default:
        }

        return holder;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View emptyView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.emptyView = itemView.findViewById(ViewIds.empty_view);
        }

        void bindEmptyState(List<TjBusStop> list) {
            // The header row is always present; only its empty view toggles, visible when there
            // are no stops.
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    class StopItemViewHolder extends RecyclerView.ViewHolder {
        private IconRowBinding binding;

        public StopItemViewHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            // The layout position goes through the same offset as binding, so the listener gets
            // the stop shown in this row.
            final TjBusStop stop = getStop(getLayoutPosition());
            listener.onStopSelected(stop);
        }

        void bind(TjBusStop stop) {
            binding.titleText.setText(stop.getBusStopName());

        }
    }

    static class RouteEmptyViewHolder extends RecyclerView.ViewHolder {
        private final View emptyView;

        public RouteEmptyViewHolder(View itemView) {
            super(itemView);
            this.emptyView = itemView.findViewById(ViewIds.empty_view);
        }

        void bindEmptyState(List<TjRoute> list) {
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    class RouteItemViewHolder extends RecyclerView.ViewHolder {
        private TitleRowBinding binding;

        public RouteItemViewHolder(TitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            final TjRoute route = getRoute(getLayoutPosition());
            listener.onRouteSelected(route);
        }

        void bind(TjRoute route) {
            binding.secondaryText.setText(route.getRouteName());
            binding.primaryText.setText(route.getBrCode());

            // ADD mode adds the route's color to the background's pixels, tinting the badge behind
            // the code.
            Drawable colors = binding.primaryText.getBackground();
            colors.setColorFilter(route.getColorCode(), PorterDuff.Mode.ADD);
        }
    }

    /**
     * Holds a fixed layout with nothing to bind or click.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}

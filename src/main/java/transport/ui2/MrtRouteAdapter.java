/*
 * Shows MrtRoute rows, each switching between two row layouts according to the route's expanded
 * flag and listing its stations as child views inflated at bind time. Expand and collapse taps
 * change that flag on the shared routes list and rebind only the affected row. Taps on the details
 * area and on stations are forwarded to RouteActionListener. The adapter keeps the caller's list
 * reference, so outside changes to it need matching notify calls.
 */
package transport.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteItem;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import java.util.List;

import app.res5.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;

import app.ui.binding9.ProfileDetailBinding;

public class MrtRouteAdapter extends RecyclerView.Adapter<MrtRouteAdapter.RouteViewHolder> {

    /**
     * This is a non-static inner class so that its click handlers can reach routes, listener and
     * notifyItemChanged.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        private final ProfileDetailBinding binding;

        public RouteViewHolder(ProfileDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Listeners are attached once per holder. Each handler looks up its route by layout
            // position at click time, so a recycled holder acts on whatever row it currently
            // shows.
            binding.rowThree.setOnClickListener(this::onUnfavoriteClick);
            binding.rowOne.setOnClickListener(this::onFavoriteClick);
            binding.badgeLayout.setOnClickListener(this::onRouteDetailsClick);
        }

        /**
         * Clears the expanded flag and rebinds this position, so bind hides rowTwo and shows
         * rowOne again.
         */
        private void onUnfavoriteClick(View view) {
            int position = getLayoutPosition();
            MrtRoute route = routes.get(position);
            route.setExpanded(false);
            notifyItemChanged(position);
        }

        /**
         * Sets the expanded flag. After the rebind, rowOne itself is hidden and rowTwo is shown.
         */
        private void onFavoriteClick(View view) {
            int position = getLayoutPosition();
            MrtRoute route = routes.get(position);
            route.setExpanded(true);
            notifyItemChanged(position);
        }

        private void onRouteDetailsClick(View view) {
            int position = getLayoutPosition();
            MrtRoute route = routes.get(position);
            listener.onRouteDetailsClick(route, position);
        }


        /**
         * Sends the owning route along with the station, so the listener knows which line was
         * tapped.
         */
        private void onStationClick(MrtRoute route, MrtStation station, View view) {
            listener.onStationClick(route, station);
        }


        /**
         * Removes the old children first so that a rebound or recycled holder does not stack
         * station rows. It then inflates one row per station in list order.
         */
        private void bindStations(MrtRoute route, List<MrtStation> stations) {
            binding.footerLayout.removeAllViews();

            LayoutInflater layoutInflater = LayoutInflater.from(binding.getRoot().getContext());

            int total = stations.size();

            for (int i = 0; i < total; i++) {
                MrtStation station = stations.get(i);

                View stationView = layoutInflater.inflate(LayoutIds.item_station_layout, binding.footerLayout, false);
                TextView textStation = stationView.findViewById(ViewIds.text);
                View layoutStation = stationView.findViewById(ViewIds.station_layout);
                View stationTop = stationView.findViewById(ViewIds.station_top);
                View stationBottom = stationView.findViewById(ViewIds.station_bottom);
                // The first row hides its upper connector and the last row hides its lower one, so
                // the line runs only between stations. A single station hides both. Rows are
                // freshly inflated, so these INVISIBLE settings never carry over to other rows.
                if (i == 0) {
                    stationTop.setVisibility(View.INVISIBLE);
                }

                if (i == total - 1) {
                    stationBottom.setVisibility(View.INVISIBLE);
                }

                textStation.setText(station.getName());

                binding.footerLayout.addView(stationView);

                // The lambda captures this route and station at bind time, not a position.
                layoutStation.setOnClickListener(v -> onStationClick(route, station, v));
            }
        }

        public void bind(MrtRoute route, int pos) {
            // All texts and station rows come from the route's current item, not from the route
            // directly.
            MrtRouteItem item = route.getCurrentItem();

            Context context = binding.getRoot().getContext();
            // From "A" to "B" gives "A - B". Both label views and both code views receive the same
            // values, so either row state shows matching text.
            String routeTitle = item.getFrom() + " - " + item.getTo();

            binding.subtitleView.setText(item.getCode());
            binding.titleView.setText(item.getCode());

            binding.labelTwo.setText(routeTitle);
            binding.labelOne.setText(routeTitle);

            bindStations(route, item.getSchedules());

            // The format string receives the destination first and the origin second.
            String toFrom = context.getString(StringIds.bus_route_info, item.getTo(), item.getFrom());
            binding.badgeText.setText(toFrom);

            // Both visibilities are set on every bind because a reused holder may still carry the
            // opposite state.
            if (route.isExpanded()) {
                binding.rowTwo.setVisibility(View.VISIBLE);
                binding.rowOne.setVisibility(View.GONE);
            }
            else {
                binding.rowTwo.setVisibility(View.GONE);
                binding.rowOne.setVisibility(View.VISIBLE);
            }
            
            binding.getRoot().invalidate();
        }
    }

    private final List<MrtRoute> routes;
    private final RouteActionListener listener;

    /**
     * The list is stored by reference and read live by every callback.
     */
    public MrtRouteAdapter(List<MrtRoute> routes, RouteActionListener listener) {
        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        MrtRoute route = routes.get(position);
        holder.bind(route, position);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ProfileDetailBinding binding = ProfileDetailBinding.inflate(layoutInflater, parent, false);
        return new RouteViewHolder(binding);
    }
}

/*
 * Binds each LrtRoute to a row showing its code and from-to title, with a collapsed and an
 * expanded view, and inflates one station view per station into the row's footer. A tap on a row
 * toggle writes the expanded flag into the route in the list and calls notifyItemChanged.
 * onBindViewHolder then rebinds the row, and bind picks rowTwo or rowOne from that flag. A tap on
 * a station hands the route and the station to the RouteStationListener. The adapter reads the
 * constructor's list directly, so that list must not change without the adapter being notified.
 */
package app.lrt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.lrt.model.LrtRoute;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.util.List;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import app.ui.binding9.ProfileDetailBinding;

/**
 * Lists LRT routes. Each row collapses or expands to show its stations; the expanded flag is kept
 * on the LrtRoute, so it survives view recycling.
 */
public class LrtRouteAdapter extends RecyclerView.Adapter<LrtRouteAdapter.RouteViewHolder> {

    class RouteViewHolder extends RecyclerView.ViewHolder {

        private final ProfileDetailBinding binding;

        /**
         * Click listeners are set once per holder, not in bind. They read the position when
         * tapped, so they keep working after the holder is rebound to another route.
         */
        RouteViewHolder(ProfileDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // rowThree collapses and rowOne expands.
            binding.rowThree.setOnClickListener(v -> setExpanded(false));
            binding.rowOne.setOnClickListener(v -> setExpanded(true));
        }

        private void setExpanded(boolean expanded) {
            // The layout position indexes the same routes list that onBindViewHolder reads, so the
            // flag lands on the route this row shows.
            int position = getLayoutPosition();
            routes.get(position).setExpanded(expanded);
            notifyItemChanged(position);
        }

        private void bindStations(LrtRoute route, List<LrtStation> stations) {
            // Holders are reused, so the station views of the previous bind go first.
            binding.footerLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());

            int total = stations.size();
            for (int i = 0; i < total; i++) {
                LrtStation station = stations.get(i);

                // Each station view is inflated fresh, so the connectors hidden below never carry
                // over to another station; attachToRoot is false because addView attaches it.
                View stationView = inflater.inflate(LayoutIds.item_station_layout, binding.footerLayout, false);
                TextView textStation = stationView.findViewById(ViewIds.text);
                View layoutStation = stationView.findViewById(ViewIds.station_layout);
                View stationTop = stationView.findViewById(ViewIds.station_top);
                View stationBottom = stationView.findViewById(ViewIds.station_bottom);

                // The first stop hides its top connector and the last its bottom one.
                if (i == 0) {
                    stationTop.setVisibility(View.INVISIBLE);
                }
                // With one station, i = 0 is also total - 1, so both connectors are hidden; with
                // three, station 0 loses its top and station 2 its bottom.
                if (i == total - 1) {
                    stationBottom.setVisibility(View.INVISIBLE);
                }

                textStation.setText(station.getName());
                binding.footerLayout.addView(stationView);

                // The lambda captures this bind's route and station, so a tap reports the pair the
                // view was built for.
                layoutStation.setOnClickListener(v -> listener.onStationSelected(route, station));
            }
        }

        void bind(LrtRoute route) {
            // The collapsed and the expanded labels get the same code and from-to text, so
            // switching rows changes no text.
            String routeTitle = route.getFrom() + " - " + route.getTo();
            binding.subtitleView.setText(route.getCode());
            binding.titleView.setText(route.getCode());
            binding.labelTwo.setText(routeTitle);
            binding.labelOne.setText(routeTitle);
            binding.badgeLayout.setVisibility(View.GONE);

            // Stations are rebuilt on every bind, whether or not the route is expanded.
            bindStations(route, route.getSchedules());

            // Both branches set both rows, so a recycled holder never keeps the row visibility of
            // the route it showed before.
            if (route.isExpanded()) {
                binding.rowTwo.setVisibility(View.VISIBLE);
                binding.rowOne.setVisibility(View.GONE);
            } else {
                binding.rowTwo.setVisibility(View.GONE);
                binding.rowOne.setVisibility(View.VISIBLE);
            }
        }
    }

    private final List<LrtRoute> routes;
    private final RouteStationListener listener;

    public LrtRouteAdapter(List<LrtRoute> routes, RouteStationListener listener) {
        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        holder.bind(routes.get(position));
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RouteViewHolder(ProfileDetailBinding.inflate(inflater, parent, false));
    }
}

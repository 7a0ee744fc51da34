/*
 * Shows the QuaraTra routes that stop at one bus stop, each row with the route code above the
 * route name and the code's background tinted with the route colour. A tap passes the route and
 * its current layout position to an ItemClickListener. The route list is kept as given and read on
 * every call.
 */
package adapters;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.List;

import app.picker.ItemClickListener;
import app.ui.binding9.TitleRowBinding;

/**
 * The QuaraTra routes that stop at one bus stop. A tap hands the route and its position on.
 */
public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> {

    private final List<QuaraTraRoute> routes;
    private final ItemClickListener<QuaraTraRoute> listener;

    public RouteListAdapter(List<QuaraTraRoute> routes, ItemClickListener<QuaraTraRoute> listener) {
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
        return new RouteViewHolder(TitleRowBinding.inflate(inflater, parent, false));
    }

    class RouteViewHolder extends RecyclerView.ViewHolder {
        private final TitleRowBinding binding;

        RouteViewHolder(TitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is taken at tap time, so after recycling the reported route matches the
            // row on screen.
            itemView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                listener.onItemClick(routes.get(position), position);
            });
        }

        void bind(QuaraTraRoute route) {
            binding.primaryText.setText(route.getRouteCode());
            binding.secondaryText.setText(route.getRouteName());
            // PorterDuff ADD adds the route's colour onto the code background's drawable; because
            // it is applied on every bind, a recycled row takes the new route's colour instead of
            // keeping the old one.
            binding.primaryText.getBackground().setColorFilter(route.getColorCode(), PorterDuff.Mode.ADD);
        }
    }
}

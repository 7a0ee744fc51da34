/*
 * Shows routes as card rows in a RecyclerView, each with code, name and estimation text and a
 * badge tinted with the route's color. A tapped row hands its route and adapter position to an
 * ItemClickListener, read from the same list used for binding.
 */
package transport.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.ItemClickListener;
import app.ui.binding9.CardRowBinding;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {

    private final List<TjRoute> routes;
    private final ItemClickListener<TjRoute> listener;
    public RouteAdapter(List<TjRoute> routes, ItemClickListener<TjRoute> listener) {
        // Held by reference; count, bind and click all index this list, so it must not change
        // without notifying the adapter.
        this.routes = routes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        holder.bind(routes.get(position));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardRowBinding binding = CardRowBinding.inflate(inflater, parent, false);
        return new RouteViewHolder(binding);
    }


    class RouteViewHolder extends RecyclerView.ViewHolder {
        final CardRowBinding binding;

        public RouteViewHolder(CardRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View view) {
            final int pos = getAdapterPosition();
            // NO_POSITION appears for a removed row or during a pending layout; the click is
            // skipped instead of indexing with -1.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            final TjRoute route = routes.get(pos);
            listener.onItemClick(route, pos);
        }

        void bind(TjRoute route) {
            itemView.getContext();
            binding.primaryText.setText(route.getBrCode());
            binding.tertiaryText.setText(route.getRouteName());
            // The secondary line shows the route's estimation label, under the code and name.
            binding.secondaryText.setText(route.getEstimationLabel());

            Drawable colors = binding.primaryText.getBackground();
            // ADD mode adds the route color to the existing background pixels instead of replacing
            // them.
            colors.setColorFilter(route.getColorCode(), PorterDuff.Mode.ADD);
        }
    }
}

/*
 * Binds a list of market entries into RecyclerView rows inflated from item_market and reports row
 * taps to an AdapterListener. The adapter keeps the list reference it was given and reads it by
 * position both when binding and when a row is tapped, so the list must stay in step with what the
 * RecyclerView was last notified of. Each row shows the image, name, address, phone and a distance
 * whose unit depends on the entry.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketDataResponse;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount, binding and click lookups all read this same
     * list directly.
     */
    private List<ListMarketDataResponse> list;
    private AdapterListener<ListMarketDataResponse> listener;

    public MarketListAdapter(List<ListMarketDataResponse> list, AdapterListener<ListMarketDataResponse> listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.item_market, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketListAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() { return list.size(); }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivMarketImage;
        private TextView tvMarketName;
        private TextView tvMarketAddress;
        private TextView tvMarketPhone;
        private TextView tvMarketDistance;

        public ViewHolder(View view) {
            super(view);
            tvMarketName = view.findViewById(R.id.tv_market_name);
            tvMarketAddress = view.findViewById(R.id.tv_market_address);
            tvMarketPhone = view.findViewById(R.id.tv_market_phone);
            tvMarketDistance = view.findViewById(R.id.tv_market_distance);
            ivMarketImage = view.findViewById(R.id.iv_market_image);
            // Set once per holder; the item is looked up when the tap happens rather than captured
            // at bind time, because the holder is reused for other positions as the list scrolls.
            view.setOnClickListener(v -> onItemClick());
        }

        private void onItemClick() {
            // getLayoutPosition gives the position as currently laid out, which is the row the
            // user actually tapped.
            int position = getLayoutPosition();
            ListMarketDataResponse data = list.get(position);
            listener.onItemClick(data, position);
        }

        public void bind(ListMarketDataResponse dataItem, int position) {
            // Loads the market image from its URL through ImageUtil, passing market_vector as the
            // drawable argument.
            ImageUtil.loadImage(ivMarketImage, dataItem.getMarketImageUrl(), R.drawable.market_vector);
            tvMarketName.setText(dataItem.getMarketName());
            tvMarketAddress.setText(dataItem.getMarketAddress());
            tvMarketPhone.setText(dataItem.getMarketPhone());
            // A missing phone, the literal text null, or an empty string all display as a single
            // dash, replacing the text set just above.
            if (dataItem.getMarketPhone() == null || dataItem.getMarketPhone().equals("null") || dataItem.getMarketPhone().equals("")) {
                tvMarketPhone.setText("-");
            }
            // A distance unit of 1 shows the kilometre value with a km suffix; any other unit
            // shows the metre value, e.g. unit 2 with a metre distance of 350 gives 350 m.
            if (dataItem.getDistanceUnit() == 1) {
                tvMarketDistance.setText(dataItem.getDistanceKm().toString() + " km");
            } else {
                tvMarketDistance.setText(dataItem.getDistanceMeter().toString() + " m");
            }
        }
    }
}

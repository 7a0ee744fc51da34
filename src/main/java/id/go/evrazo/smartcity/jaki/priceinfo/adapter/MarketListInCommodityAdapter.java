/*
 * Lists the markets that carry one commodity, each row showing the market name, its price in
 * rupiah and a coloured trend indicator, and reports row taps to an AdapterListener. Rows come
 * from item_market_each_commodity. The adapter reads the list it was given by position for both
 * binding and clicks, so that list must match what the RecyclerView has been notified of.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class MarketListInCommodityAdapter extends RecyclerView.Adapter<MarketListInCommodityAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; every count, bind and click lookup reads it directly.
     */
    private List<ListMarketInCommodityDataResponse> list;
    private AdapterListener<ListMarketInCommodityDataResponse> listener;

    public MarketListInCommodityAdapter(List<ListMarketInCommodityDataResponse> list, AdapterListener<ListMarketInCommodityDataResponse> listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MarketListInCommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.item_market_each_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketListInCommodityAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMarketName;
        private TextView tvCommodityPrice;
        private ImageView ivCommodityIndicator;
        public ViewHolder(View view) {
            super(view);
            tvMarketName = view.findViewById(R.id.tv_market_name);
            tvCommodityPrice = view.findViewById(R.id.tv_commodity_price);
            ivCommodityIndicator = view.findViewById(R.id.iv_commodity_indicator);
            // Registered once per holder; the tapped item is resolved at click time because the
            // holder is rebound to other positions while scrolling.
            view.setOnClickListener(v -> onItemClick());
        }

        private void onItemClick() {
            // The laid-out position is the row the user tapped, and it indexes the same list used
            // for binding.
            int position = getLayoutPosition();
            ListMarketInCommodityDataResponse data = list.get(position);
            listener.onItemClick(data, position);
        }

        public void bind(ListMarketInCommodityDataResponse dataItem) {
            tvMarketName.setText(dataItem.getMarketName());
            // The price is narrowed with intValue before formatting, so any fractional part is
            // dropped, and Rp is prefixed with no space between it and the number.
            tvCommodityPrice.setText("Rp" + PriceInfoUtil.getCurrencyFormat(dataItem.getPrice().intValue()));
            // Status is compared case-sensitively: fall gives green, stable blue, rise red. Any
            // other value loads nothing, so a reused row keeps the indicator from the item it
            // showed before. Each branch passes a null URL together with the drawable resource.
            if (dataItem.getStatus().equals("fall")) {
                ImageUtil.loadImage(ivCommodityIndicator, null, R.drawable.ic_commodity_indicator_green);
            } else if (dataItem.getStatus().equals("stable")) {
                ImageUtil.loadImage(ivCommodityIndicator, null, R.drawable.ic_commodity_indicator_blue);
            } else if (dataItem.getStatus().equals("rise")) {
                ImageUtil.loadImage(ivCommodityIndicator, null, R.drawable.ic_commodity_indicator_red);
            }
        }
    }
}

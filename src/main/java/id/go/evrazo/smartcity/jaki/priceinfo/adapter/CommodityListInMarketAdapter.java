/*
 * Binds commodity entries into compact rows that show a small image, a trend icon, the name and a
 * price prefixed with "Rp". A tap sends the tapped entry and its position to the listener. Status
 * values are matched exactly, as in the full commodity list, and unit and market are not shown in
 * these rows.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class CommodityListInMarketAdapter extends RecyclerView.Adapter<CommodityListInMarketAdapter.ViewHolder> {
    /**
     * Held by reference, so edits by the caller need a notify call before the rows reflect them.
     */
    private List<ListCommodityInMarketDataResponse> list;
    private AdapterListener<ListCommodityInMarketDataResponse> listener;

    public CommodityListInMarketAdapter(List<ListCommodityInMarketDataResponse> list, AdapterListener<ListCommodityInMarketDataResponse> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public CommodityListInMarketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows come from the per-market item layout and are attached later by the RecyclerView,
        // not at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_each_market, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityListInMarketAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommodityName, tvCommodityPrice;
        private ImageView ivCommodityImage, ivCommodityIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            ivCommodityImage = itemView.findViewById(R.id.iv_commodity_image);
            ivCommodityIndicator = itemView.findViewById(R.id.iv_commodity_indicator);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);

            itemView.setOnClickListener(v -> onItemClick());
        }

        private void onItemClick() {
            // The position is read when tapped, not captured at bind time, so recycled holders
            // report the row they currently show.
            int position = getLayoutPosition();
            ListCommodityInMarketDataResponse model = list.get(position);
            listener.onItemClick(model, position);
        }

        public void bind(ListCommodityInMarketDataResponse data) {
            ImageUtil.loadImageSmall(ivCommodityImage, data.getCommodityImageUrl(), R.drawable.img_category_placeholder);
            // The match is exact and case-sensitive. "Fall" or any unknown value leaves the icon
            // from an earlier bind, and the status must be non-null.
            if (data.getStatus().equals("fall")) {
                ImageUtil.loadImage(ivCommodityIndicator, null, R.drawable.ic_commodity_indicator_green);
            } else if (data.getStatus().equals("stable")) {
                ImageUtil.loadImage(ivCommodityIndicator, null, R.drawable.ic_commodity_indicator_blue);
            } else if (data.getStatus().equals("rise")) {
                ImageUtil.loadImage(ivCommodityIndicator, null, R.drawable.ic_commodity_indicator_red);
            }
            tvCommodityName.setText(data.getCommodityName());
            // The price goes to the formatter without an int conversion, and "Rp" is joined to the
            // formatted text with no space.
            String price = "Rp"+PriceInfoUtil.getCurrencyFormat(data.getPrice());
            tvCommodityPrice.setText(price);
        }
    }
}

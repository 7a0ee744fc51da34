/*
 * Lists commodities in a RecyclerView, one card per entry. Each card shows the image, the short
 * and full name, the price, the unit and the market, plus a coloured trend badge picked from the
 * entry's status. Binding fills a recycled holder from the entry at its position. A tap hands the
 * entry and its current position to the listener.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {
    /**
     * Held by reference and not copied, so getItemCount and clicks read its current contents. The
     * caller must notify the adapter after changing it.
     */
    private List<ListCommodityDataResponse> list;
    private AdapterListener<ListCommodityDataResponse> listener;

    public CommodityListAdapter( List<ListCommodityDataResponse> list, AdapterListener<ListCommodityDataResponse> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public CommodityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the row
        // still takes layout params from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityListAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommodityName, tvCommodityCategory, tvCommodityPrice, tvCommodityUnit, tvCommodityMarketName;
        private ImageView ivCommodityImage, ivCommodityIndicator, ivIndicator;
        private View itemViewCard;
        private LinearLayout layoutIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            ivCommodityImage = itemView.findViewById(R.id.iv_commodity_image);
            itemViewCard = itemView.findViewById(R.id.item_view_card);
            ivCommodityIndicator = itemView.findViewById(R.id.iv_commodity_indicator);
            tvCommodityCategory = itemView.findViewById(R.id.tv_commodity_category);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);
            tvCommodityUnit = itemView.findViewById(R.id.tv_commodity_unit);
            tvCommodityMarketName = itemView.findViewById(R.id.tv_commodity_market_name);
            layoutIndicator = itemView.findViewById(R.id.layout_indicator);
            ivIndicator = itemView.findViewById(R.id.iv_indicator);

            itemView.setOnClickListener(v -> onItemClick());
        }

        private void onItemClick() {
            // The position is read at click time, so a recycled holder reports the row it shows
            // now and not the one it was created for.
            int position = getLayoutPosition();
            ListCommodityDataResponse model = list.get(position);
            listener.onItemClick(model, position);
        }

        @SuppressLint("SetTextI18n")
        public void bind(ListCommodityDataResponse data, int position) {
            Context context = itemView.getContext();
            ImageUtil.loadImage(ivCommodityImage, data.getCommodityImageUrl(), R.drawable.img_category_placeholder);
            tvCommodityName.setText(data.getCommodityShortName());
            tvCommodityCategory.setText(data.getCommodityName());
            // intValue drops any fraction before formatting, so a price of 12500.75 is formatted
            // as 12500.
            tvCommodityPrice.setText(PriceInfoUtil.getCurrencyFormat(data.getPrice().intValue()));
            // A unit of "kg" is shown as "/kg".
            tvCommodityUnit.setText("/" + data.getCommodityUnit());
            tvCommodityMarketName.setText(data.getMarketName());
            // Status is compared exactly and must be non-null. "fall" gives the green down badge,
            // "stable" the blue one and "rise" the red up one.
            if (data.getStatus().equals("fall")) {
                layoutIndicator.setBackground(context.getResources().getDrawable(R.drawable.comodity_indicator_green));
                ImageUtil.loadImage(ivIndicator, null, R.drawable.ic_indicator_down_white);
            } else if (data.getStatus().equals("stable")) {
                layoutIndicator.setBackground(context.getResources().getDrawable(R.drawable.comodity_indicator_blue));
                ImageUtil.loadImage(ivIndicator, null, R.drawable.ic_indicator_stable_white);
            } else if (data.getStatus().equals("rise")) {
                layoutIndicator.setBackground(context.getResources().getDrawable(R.drawable.comodity_indicator_red));
                ImageUtil.loadImage(ivIndicator, null, R.drawable.ic_indicator_up_white);
            }
        }
    }
}

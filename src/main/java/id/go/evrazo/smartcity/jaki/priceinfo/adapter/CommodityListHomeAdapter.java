/*
 * Binds commodity entries into rows of the item_commodity_home layout. Each row shows the image,
 * the short and full name, the price with its unit, the market and a trend badge. A tap passes the
 * row's entry and position to the listener. Unlike CommodityListAdapter, this class picks the
 * badge by substring match on the status, testing "fall", then "stable", then "rise".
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
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.util.PriceInfoUtil;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;

import java.util.List;

public class CommodityListHomeAdapter extends RecyclerView.Adapter<CommodityListHomeAdapter.ViewHolder> {

    /**
     * Kept by reference, so the caller's edits change getItemCount at once, but rows redraw only
     * after the adapter is notified.
     */
    private List<HomeCommodityDataResponse> list;
    private AdapterListener<HomeCommodityDataResponse> listener;

    public CommodityListHomeAdapter(List<HomeCommodityDataResponse> list, AdapterListener<HomeCommodityDataResponse> listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public CommodityListHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the home row layout, which has no card view lookup in the holder below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommodityListHomeAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommodityName, tvCommodityCategory, tvCommodityPrice, tvCommodityUnit, tvCommodityMarketName;
        private ImageView ivCommodityImage, ivCommodityIndicator, ivIndicator;
        private LinearLayout layoutIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            ivCommodityImage = itemView.findViewById(R.id.iv_commodity_image);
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
            // Taking the layout position when tapped keeps clicks correct after rows are recycled
            // or moved.
            int position = getLayoutPosition();
            HomeCommodityDataResponse model = list.get(position);
            listener.onItemClick(model, position);
        }

        @SuppressLint("SetTextI18n")
        public void bind(HomeCommodityDataResponse data, int position) {
            Context context = itemView.getContext();
            ImageUtil.loadImage(ivCommodityImage, data.getCommodityImageUrl(), R.drawable.img_category_placeholder);
            tvCommodityName.setText(data.getCommodityShortName());
            tvCommodityCategory.setText(data.getCommodityName());
            // Any fractional part is cut off first, so 9999.9 is formatted as 9999.
            tvCommodityPrice.setText(PriceInfoUtil.getCurrencyFormat(data.getPrice().intValue()));
            tvCommodityUnit.setText("/" + data.getCommodityUnit());
            tvCommodityMarketName.setText(data.getMarketName());
            // The substring tests run in this order. A status of "price_fall" gives green, and a
            // status holding both "rise" and "fall" also ends up green because "fall" is tested
            // first.
            if (data.getStatus().contains("fall")) {
                layoutIndicator.setBackground(context.getResources().getDrawable(R.drawable.comodity_indicator_green));
                ImageUtil.loadImage(ivIndicator, null, R.drawable.ic_indicator_down_white);
            } else if (data.getStatus().contains("stable")) {
                layoutIndicator.setBackground(context.getResources().getDrawable(R.drawable.comodity_indicator_blue));
                ImageUtil.loadImage(ivIndicator, null, R.drawable.ic_indicator_stable_white);
            } else if (data.getStatus().contains("rise")) {
                layoutIndicator.setBackground(context.getResources().getDrawable(R.drawable.comodity_indicator_red));
                ImageUtil.loadImage(ivIndicator, null, R.drawable.ic_indicator_up_white);
            }
        }
    }
}

/*
 * Lists the markets that sell one commodity, each row showing a market name, a price parsed from
 * text and prefixed with Rp, and a trend icon picked from the status. Rows are inflated per view
 * holder and bound from the list by position. A tap passes the entry at the row's layout position
 * to the listener given at construction. The same list reference serves counting, binding and tap
 * lookup.
 */
package app.priceinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.FormatUtils;
import app.common3.ImageLoader;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;

import java.util.List;

import resource.ids.DrawableIds;
import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public class MarketInCommodityAdapter extends RecyclerView.Adapter<MarketInCommodityAdapter.MarketInCommodityViewHolder> {

    /**
     * Despite the field name, the entries are ListMarketInCommodity objects, and bind shows a
     * market name from each.
     */
    private List<ListMarketInCommodity> commodities;
    private ItemClickListener<ListMarketInCommodity> listener;
    public MarketInCommodityAdapter(List<ListMarketInCommodity> commodities, ItemClickListener<ListMarketInCommodity> listener) {
        this.commodities = commodities;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MarketInCommodityViewHolder holder, int position) {
        holder.bind(commodities.get(position));
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    @Override
    public MarketInCommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layoutCard, parent, false);
        return new MarketInCommodityAdapter.MarketInCommodityViewHolder(view);
    }

    class MarketInCommodityViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView price;
        private ImageView trendIcon;

        public MarketInCommodityViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(ViewIds.idChipFourteen);
            this.price = itemView.findViewById(ViewIds.idTabTwo);
            this.trendIcon = itemView.findViewById(ViewIds.idBar);

            itemView.setOnClickListener(this::onItemClick);

        }

        private void onItemClick(View view) {
            notifyItemClicked();
        };

        private void notifyItemClicked() {
            // The tapped entry is read at the last layout position, so the list must match the
            // rows currently laid out.
            int position = getLayoutPosition();
            ListMarketInCommodity commodity = commodities.get(position);
            listener.onItemClick(commodity,position);
        }

        public void bind(ListMarketInCommodity commodity) {

            name.setText(commodity.getMarketName());
            // The price arrives as a String and is parsed to int before formatting, so it must be
            // a plain integer within int range. Text such as a decimal or a grouped number makes
            // Integer.parseInt throw NumberFormatException during bind. For example, "12000"
            // becomes Rp followed by the output of formatInt(12000).
            price.setText("Rp" + FormatUtils.formatInt(Integer.parseInt(commodity.getPrice())));

            // The same three drawables as in MarketCommodityAdapter mark fall, stable and rise.
            // Any other status leaves the recycled icon unchanged, and a null status throws
            // NullPointerException.
            if(commodity.getStatus().equals("fall")) {
                ImageLoader.loadNoCache(trendIcon,null, DrawableIds.iconVideo);
            } else if(commodity.getStatus().equals("stable")) {
                ImageLoader.loadNoCache(trendIcon,null, DrawableIds.iconDocument);
            } else if(commodity.getStatus().equals("rise")) {
                ImageLoader.loadNoCache(trendIcon,null, DrawableIds.iconAttachment);
            }
        }
    }
}

/*
 * Lists the commodities sold at one market in a RecyclerView, one row per entry, showing a
 * picture, a name, a price prefixed with Rp and a trend icon chosen from the entry's status.
 * onCreateViewHolder inflates a row and the holder finds its views once. onBindViewHolder passes
 * the entry at each position to bind. A tap looks the entry up again at the row's layout position
 * and hands it and the index to the listener given at construction.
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

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarket;

import java.util.List;

import resource.ids.DrawableIds;
import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public class MarketCommodityAdapter extends RecyclerView.Adapter<MarketCommodityAdapter.MarketCommodityViewHolder> {

    private List<ListCommodityInMarket> marketCommodities;
    private ItemClickListener<ListCommodityInMarket> listener;
    public MarketCommodityAdapter(List<ListCommodityInMarket> marketCommodities, ItemClickListener<ListCommodityInMarket> listener) {
        this.marketCommodities = marketCommodities;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MarketCommodityViewHolder holder, int position) {
        holder.bind(marketCommodities.get(position));
    }

    @Override
    public int getItemCount() {
        return marketCommodities.size();
    }

    @Override
    public MarketCommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layoutSheet, parent, false);
        return new MarketCommodityAdapter.MarketCommodityViewHolder(view);
    }

    class MarketCommodityViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        /**
         * trendIcon is the only view whose image depends on the status; image holds the commodity
         * picture loaded from its URL.
         */
        private ImageView image,trendIcon;
        private TextView price;

        public MarketCommodityViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(ViewIds.idTabOne);
            this.image = itemView.findViewById(ViewIds.idGroup);
            this.trendIcon = itemView.findViewById(ViewIds.idBar);
            this.price = itemView.findViewById(ViewIds.idTabTwo);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            notifyItemClicked();
        };

        private void notifyItemClicked() {
            // The entry is read at the last layout position, so the shared list must match what is
            // on screen when the tap arrives.
            int position = getLayoutPosition();
            ListCommodityInMarket market = marketCommodities.get(position);
            listener.onItemClick(market,position);
        }

        public void bind(ListCommodityInMarket market) {

            // The commodity picture goes through loadSized144, while the trend icon below goes
            // through loadNoCache with a null URL and only a drawable id.
            ImageLoader.loadSized144(image,market.getCommodityImageUrl(), DrawableIds.imagePlaceholder);

            // Status must match fall, stable or rise exactly. Any other non-null value leaves the
            // icon as the previous entry bound to this recycled holder left it, and a null status
            // throws NullPointerException here.
            if(market.getStatus().equals("fall")) {
                ImageLoader.loadNoCache(trendIcon,null, DrawableIds.iconVideo);
            } else if(market.getStatus().equals("stable")) {
                ImageLoader.loadNoCache(trendIcon,null, DrawableIds.iconDocument);
            } else if(market.getStatus().equals("rise")) {
                ImageLoader.loadNoCache(trendIcon,null, DrawableIds.iconAttachment);
            }

            name.setText(market.getCommodityName());
            // The Rp prefix is joined to the formatted number with no space between them.
            String priceCommodity = "Rp" + FormatUtils.formatInt(market.getPrice());
            price.setText(priceCommodity);
        }
    }
}

/*
 * Lists markets in a RecyclerView, filling each row with a market's picture, name, address, phone
 * and distance, and passes row taps to the listener given at construction. Holders find their
 * views once, and bind writes one entry into them. A tap reads the entry at the row's layout
 * position from the same list the adapter counts, so the list must change only together with a
 * notify call.
 */
package app.priceinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.picker.ItemClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;

import java.util.List;

import resource.ids.DrawableIds;
import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketViewHolder> {

    private List<ListMarket> markets;
    private ItemClickListener<ListMarket> listener;
    public MarketAdapter(List<ListMarket> markets, ItemClickListener<ListMarket> listener) {
        this.markets = markets;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        holder.bind(markets.get(position),position);
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layoutToolbar,parent,false);
        return new MarketViewHolder(view);
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {
        private TextView name,address,phone,distance;
        private RoundedImageView image;
        public MarketViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(ViewIds.idChipFourteen);
            this.address = itemView.findViewById(ViewIds.idChipTwelve);
            this.phone = itemView.findViewById(ViewIds.idChipFifteen);
            this.distance = itemView.findViewById(ViewIds.idChipThirteen);
            this.image = itemView.findViewById(ViewIds.idHint);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            notifyItemClicked();
        };

        private void notifyItemClicked() {
            // The tapped market is taken from the shared list at the row's layout position, and
            // the listener receives both the object and that index.
            int position = getLayoutPosition();
            ListMarket market = markets.get(position);
            listener.onItemClick(market,position);
        }

        public void bind(ListMarket market,int position) {

            ImageLoader.loadNoCache(image,market.getMarketImageUrl(), DrawableIds.iconInfo);
            name.setText(market.getMarketName());
            address.setText(market.getMarketAddress());
            // The phone text is set here first and overwritten just below when the value has
            // nothing to show.
            phone.setText(market.getMarketPhone());

            // A blank value or the literal text null is shown as a dash instead. A Java null from
            // the getter would throw NullPointerException on the first equals call.
            if(market.getMarketPhone().equals("null") || market.getMarketPhone().equals("")) {
                phone.setText("-");
            }

            // Unit 1 means the distance is shown in kilometres
            if(market.getDistanceUnit() == 1) {
                // Any unit value other than 1 falls through to metres, so only the getter picked
                // by the unit is read and only that one needs to be non-null.
                distance.setText(market.getDistanceKm().toString() + " km");
            } else {
                distance.setText(market.getDistanceMeter().toString() + " m");
            }
        }
    }
}

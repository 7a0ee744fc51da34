/*
 * Shows a list of commodity prices in a RecyclerView and reports row taps to the listener given at
 * construction. Each view holder looks up its child views once. Bind then fills them from one list
 * entry, and a tap reads the entry back from the same list at the row's layout position. The
 * adapter keeps a reference to the list it was given, so any change to that list must be followed
 * by the matching notify call to keep counts, rows and tapped entries in step.
 */
package app.priceinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.FormatUtils;
import app.common3.ImageLoader;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;

import java.util.List;

import resource.ids.DrawableIds;
import resource.ids.LayoutIds;
import resource.ids.ViewIds;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.CommodityViewHolder> {

    private List<ListCommodity> commodities;
    private ItemClickListener<ListCommodity> listener;
    public CommodityAdapter(List<ListCommodity> commodities, ItemClickListener<ListCommodity> listener) {
        this.commodities = commodities;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CommodityViewHolder holder, int position) {
        // The entry comes from the shared list at the position RecyclerView asks for, and that
        // position is bounded by the size returned from getItemCount.
        holder.bind(commodities.get(position),position);
    }

    @Override
    public int getItemCount() {
        return commodities.size();
    }

    @Override
    public CommodityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layoutDialog,parent,false);
        return new CommodityViewHolder(view);
    }

    class CommodityViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are found once per holder and reused by every later bind, because RecyclerView
         * recycles holders rather than inflating a new row for each entry.
         */
        private TextView name,code,price,unit,market;
        private LinearLayout container;
        private ImageView image,trendIcon,trendBadge;
        private View frame;
        public CommodityViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(ViewIds.idTabOne);
            this.image = itemView.findViewById(ViewIds.idGroup);
            this.frame = itemView.findViewById(ViewIds.idFrame);
            this.trendIcon = itemView.findViewById(ViewIds.idBar);
            this.code= itemView.findViewById(ViewIds.idPrimaryAction);
            this.price = itemView.findViewById(ViewIds.idTabTwo);
            this.unit = itemView.findViewById(ViewIds.idTabThree);
            this.market = itemView.findViewById(ViewIds.idSecondaryAction);
            this.container = itemView.findViewById(ViewIds.idContainer);
            this.trendBadge = itemView.findViewById(ViewIds.idPreview);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
             notifyItemClicked();
        };

        private void notifyItemClicked() {
            // getLayoutPosition is the row's place in the last computed layout, so the list must
            // still match that layout when the tap arrives for the right entry to be read.
            int position = getLayoutPosition();
            ListCommodity commodity = commodities.get(position);
            listener.onItemClick(commodity,position);
        }

        public void bind(ListCommodity commodity,int position) {
            Context context = itemView.getContext();

            ImageLoader.loadNoCache(image, commodity.getCommodityImageUrl(), DrawableIds.imagePlaceholder);
            name.setText(commodity.getCommodityShortName());
            code.setText(commodity.getCommodityName());
            price.setText(FormatUtils.formatInt(commodity.getPrice()));
            // The unit gets a leading slash so it reads as a rate after the price; a unit of kg,
            // for example, is shown as /kg.
            unit.setText("/" + commodity.getCommodityUnit());
            market.setText(commodity.getMarketName());

            // Background and trend badge follow the price status
            if(commodity.getStatus().equals("fall")) {
                // Status strings are compared exactly and case matters. A status other than fall,
                // stable or rise sets neither background nor badge, so a recycled row keeps what
                // the previous entry set. A null status throws NullPointerException at the first
                // comparison.
                container.setBackground(context.getResources().getDrawable(DrawableIds.imageError));
                ImageLoader.loadNoCache(trendBadge,null, DrawableIds.iconNotification);
            } else if(commodity.getStatus().equals("stable")) {
                container.setBackground(context.getResources().getDrawable(DrawableIds.imagePlaceholder));
                ImageLoader.loadNoCache(trendBadge,null, DrawableIds.iconWarning);
            } else if(commodity.getStatus().equals("rise")) {
                container.setBackground(context.getResources().getDrawable(DrawableIds.imageEmpty));
                ImageLoader.loadNoCache(trendBadge,null, DrawableIds.iconCheck);
            }
        }
    }
}

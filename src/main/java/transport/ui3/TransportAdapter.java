/*
 * RecyclerView adapter that shows a mixed list from a SectionedMenu: section headers, group
 * labels, a not-found placeholder, and rows for MrtStation, LrtStation, Tj stops and routes, and
 * QuaraTra stops and routes. Each position's MenuEntry reports its view type, which picks both the
 * layout inflated in onCreateViewHolder and the cast applied in onBindViewHolder, so an entry's
 * getViewType must match its class. Clickable holders are inner classes that read the provider
 * again on click and pass the entry to the TransportClickListener. The menu is read live, so
 * changes to it must be signalled to the adapter in the usual RecyclerView way.
 */
package transport.ui3;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.transit.menu.LabeledItemGroup;
import app.transit.menu.MenuEntry;
import app.transit.menu.MenuSection;
import app.transit.menu.SectionedMenu;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import app.ui.binding9.ItemBinding;
import app.ui.binding9.ItemIconTextBinding;
import app.ui.binding9.ItemLabelBinding;
import app.ui.binding9.ItemTwoLineBinding;
import app.ui.binding9.IconRowBinding;
import app.ui.binding9.TitleRowBinding;
import app.ui.binding9.LinearTextBinding;
import app.ui.binding9.LinearPairBinding;
import app.ui.binding9.LinearTitleBinding;

public class TransportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of every row: getCount sets the item count and getItem supplies the entry for each
     * position, both on bind and again on click.
     */
    private final SectionedMenu provider;
    /**
     * Receives the clicked entry, already cast to its concrete type, from the item holders.
     */
    private final TransportClickListener listener;

    public TransportAdapter(SectionedMenu provider, TransportClickListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type maps to one binding layout and one holder class; a type added to
        // MenuEntry needs a case here and in onBindViewHolder, or creation ends in the exception
        // below.
        switch (viewType) {
            case MenuEntry.TOP_LEVEL_HEADER: {
                return new HeaderViewHolder(LinearPairBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.GROUP_HEADER: {
                return new InfoViewHolder(LinearTextBinding.inflate(inflater, parent, false));
            }
            // The placeholder is inflated but never bound, so it shows whatever its layout
            // defines.
            case MenuEntry.ITEM_NOT_FOUND: {
                return new PlaceholderViewHolder(LinearTitleBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.ITEM_MRT: {
                return new MrtViewHolder(ItemIconTextBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.ITEM_LRT: {
                return new LrtViewHolder(ItemBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.ITEM_TRANSJAKARTA_STOP: {
                return new TjStopViewHolder(IconRowBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.ITEM_TRANSJAKARTA_ROUTE: {
                return new TjRouteViewHolder(TitleRowBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.ITEM_QUARATRA_STOP: {
                return new QuaraTraStopViewHolder(ItemLabelBinding.inflate(inflater, parent, false));
            }
            case MenuEntry.ITEM_QUARATRA_ROUTE: {
                return new QuaraTraRouteViewHolder(ItemTwoLineBinding.inflate(inflater, parent, false));
            }
            default:
                // An unknown view type throws rather than returning null, which RecyclerView would
                // not accept from this method.
                throw new RuntimeException("Unhandled view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recomputes the type from the same entry getItemViewType used, so the holder cast and the
        // entry cast below agree as long as the entry's class matches its view type.
        int viewType = getItemViewType(position);
        MenuEntry item = provider.getItem(position);

        // ITEM_NOT_FOUND has no case, so its holder keeps its inflated content; any unlisted type
        // simply binds nothing.
        switch (viewType) {
            case MenuEntry.TOP_LEVEL_HEADER: {
                HeaderViewHolder header = (HeaderViewHolder) holder;
                // The cast throws ClassCastException if an entry reports TOP_LEVEL_HEADER but is
                // not a MenuSection; the same holds for each case below.
                header.bind((MenuSection) item);
                break;
            }
            case MenuEntry.GROUP_HEADER: {
                InfoViewHolder info = (InfoViewHolder) holder;
                info.bind((LabeledItemGroup) item);
                break;
            }
            case MenuEntry.ITEM_MRT: {
                MrtViewHolder mrt = (MrtViewHolder) holder;
                mrt.bind((MrtStation) item);
                break;
            }
            case MenuEntry.ITEM_LRT: {
                LrtViewHolder lrt = (LrtViewHolder) holder;
                lrt.bind((LrtStation) item);
                break;
            }
            case MenuEntry.ITEM_TRANSJAKARTA_STOP: {
                TjStopViewHolder tjStop = (TjStopViewHolder) holder;
                tjStop.bind((TjBusStop) item);
                break;
            }
            case MenuEntry.ITEM_TRANSJAKARTA_ROUTE: {
                TjRouteViewHolder tjRoute = (TjRouteViewHolder) holder;
                tjRoute.bind((TjRoute) item);
                break;
            }
            case MenuEntry.ITEM_QUARATRA_STOP: {
                QuaraTraStopViewHolder stop = (QuaraTraStopViewHolder) holder;
                stop.bind((QuaraTraBusStop) item);
                break;
            }
            case MenuEntry.ITEM_QUARATRA_ROUTE: {
                QuaraTraRouteViewHolder head = (QuaraTraRouteViewHolder) holder;
                head.bind((QuaraTraRoute) item);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Expects the position to lie within provider.getCount(); a null entry there throws
        // instead of yielding a default type.
        MenuEntry item = provider.getItem(position);
        if (item != null) {
            return item.getViewType();
        }
        // For example, position 5 with a null entry fails with "Unknown type for item at index
        // #5".
        throw new RuntimeException("Unknown type for item at index #" + position);
    }

    @Override
    public int getItemCount() {
        // Read on each call, so the list size follows the provider's current count.
        return provider.getCount();
    }

    /**
     * Static because it needs neither the provider nor the listener; it sets no click handler.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final LinearPairBinding binding;

        public HeaderViewHolder(LinearPairBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public void bind(MenuSection header) {
            binding.titleView.setText(header.getLabel());
            // Uses the holder's layout position so the header at the very top, position 0, hides
            // its contentLayout while every later header shows it.
            int position = getLayoutPosition();
            // Both visibilities are set explicitly because a recycled holder may arrive from
            // position 0 with the content still hidden.
            binding.contentLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    static class InfoViewHolder extends RecyclerView.ViewHolder {

        private final LinearTextBinding binding;

        public InfoViewHolder(LinearTextBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public void bind(LabeledItemGroup item) {
            if (item.hasLabel()) {
                binding.textView.setText(item.getLabel());
                binding.textView.setVisibility(View.VISIBLE);
            } else {
                // Hiding the text when there is no label also clears the visible state left by a
                // recycled holder that showed one.
                binding.textView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Keeps its binding only; the not-found row needs no data or click handling.
     */
    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        private final LinearTitleBinding binding;

        public PlaceholderViewHolder(LinearTitleBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    /**
     * Inner class, not static, so the click handler can reach the adapter's provider and listener.
     */
    class MrtViewHolder extends RecyclerView.ViewHolder {

        private final ItemIconTextBinding binding;

        public MrtViewHolder(ItemIconTextBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            // The handler is attached once per holder at creation; bind only changes text, so
            // recycling never stacks listeners.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // Looks the entry up at click time by layout position instead of keeping the one
            // passed to bind, so the reported station is whatever the provider now holds at that
            // row.
            MrtStation data = (MrtStation) provider.getItem(getLayoutPosition());
            listener.onMrtStationClick(data);
        }

        public void bind(MrtStation item) {
            binding.title.setText(item.getName());
        }
    }

    class LrtViewHolder extends RecyclerView.ViewHolder {

        private final ItemBinding binding;

        public LrtViewHolder(ItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            MenuEntry item = provider.getItem(getLayoutPosition());
            listener.onLrtStationClick((LrtStation) item);
        }

        public void bind(LrtStation item) {
            binding.titleView.setText(item.getName());
        }
    }

    class TjStopViewHolder extends RecyclerView.ViewHolder {

        private final IconRowBinding binding;

        public TjStopViewHolder(IconRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            // The entry found at this position is cast to TjBusStop, matching the view type that
            // created this holder.
            MenuEntry item = provider.getItem(getLayoutPosition());
            listener.onTjBusStopClick((TjBusStop) item);
        }

        void bind(TjBusStop item) {
            binding.titleText.setText(item.getBusStopName());
        }
    }

    class TjRouteViewHolder extends RecyclerView.ViewHolder {

        private TitleRowBinding binding;

        public TjRouteViewHolder(TitleRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            MenuEntry item = provider.getItem(getLayoutPosition());
            listener.onTjRouteClick((TjRoute) item);
        }

        void bind(TjRoute item) {
            binding.secondaryText.setText(item.getRouteName());
            binding.primaryText.setText(item.getBrCode());
            // getColorCode is applied as a PorterDuff ADD color filter, so the route colour's
            // channels are added to the background drawable's own colours rather than replacing
            // them.
            binding.primaryText.getBackground().setColorFilter(item.getColorCode(), PorterDuff.Mode.ADD);
        }
    }

    class QuaraTraStopViewHolder extends RecyclerView.ViewHolder {

        private final ItemLabelBinding binding;

        public QuaraTraStopViewHolder(ItemLabelBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            MenuEntry item = provider.getItem(getLayoutPosition());
            listener.onQuaraTraBusStopClick((QuaraTraBusStop) item);
        }

        void bind(QuaraTraBusStop item) {
            binding.label.setText(item.getBusStopName());
        }
    }

    class QuaraTraRouteViewHolder extends RecyclerView.ViewHolder {

        private ItemTwoLineBinding binding;

        public QuaraTraRouteViewHolder(ItemTwoLineBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View v) {
            MenuEntry item = provider.getItem(getLayoutPosition());
            listener.onQuaraTraRouteClick((QuaraTraRoute) item);
        }

        /**
         * Mirrors the Tj route row: route name in the subtitle, route code in the title, and the
         * title background tinted additively with getColorCode.
         */
        void bind(QuaraTraRoute item) {
            binding.subtitle.setText(item.getRouteName());
            binding.title.setText(item.getRouteCode());
            binding.title.getBackground().setColorFilter(item.getColorCode(), PorterDuff.Mode.ADD);
        }
    }
}

/*
 * Renders a mixed list of MenuItem rows in a RecyclerView, choosing one of four layouts from each
 * item's style listItem string. getItemViewType maps that string to an int, onCreateViewHolder
 * maps the int to a binding and holder, and onBindViewHolder reads the string again to pick the
 * cast. All three mappings must stay in step: a new style needs a case in each, or the adapter
 * throws. Three of the four holders report taps through the shared listener, using the shared
 * items list.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuItem;

import java.util.List;

import app.common3.ImageLoader;
import app.common3.ViewUtils;

import ui.binding3.IconRowBinding;
import ui.binding3.ImageRowBinding;
import ui.binding3.LinearItemBinding;
import ui.binding3.ThumbnailRowBinding;

import app.image.options.DrawableIds;

import app.picker.ItemClickListener;

public class MenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MenuItem> items;
    private final ItemClickListener<MenuItem> listener;

    public MenuItemAdapter(List<MenuItem> items, ItemClickListener<MenuItem> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = items.get(position);

        String listItem = item.getStyle().getListItem();
        switch (listItem) {
            case "default":
                return 1;
            case "official-site":
                return 2;
            case "label":
                return 3;
            case "category-label":
                return 4;
            default:
                throw new RuntimeException("Not implemented: " + item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItem item = items.get(position);

        String listItem = item.getStyle().getListItem();
        if ("default".equals(listItem)) {
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            defaultViewHolder.bind(item);

        } else if  ("official-site".equals(listItem)) {
            OfficialSiteViewHolder officialSiteViewHolder = (OfficialSiteViewHolder) holder;
            officialSiteViewHolder.bind(item);

        } else if  ("label".equals(listItem)) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            labelViewHolder.bind(item);

        } else if  ("category-label".equals(listItem)) {
            CategoryLabelViewHolder labelViewHolder = (CategoryLabelViewHolder) holder;
            labelViewHolder.bind(item);

        } else {
            throw new RuntimeException("Not implemented: " + item);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 1:
                ThumbnailRowBinding defaultBinding = ThumbnailRowBinding.inflate(inflater, parent, false);
                return new DefaultViewHolder(defaultBinding);
            case 2:
                ImageRowBinding officialSiteBinding = ImageRowBinding.inflate(inflater, parent, false);
                return new OfficialSiteViewHolder(officialSiteBinding);
            case 3:
                IconRowBinding labelBinding = IconRowBinding.inflate(inflater, parent, false);
                return new LabelViewHolder(labelBinding);
            case 4:
                LinearItemBinding categoryLabelBinding = LinearItemBinding.inflate(inflater, parent, false);
                return new CategoryLabelViewHolder(categoryLabelBinding);
        }

        // Reached only for a viewType outside 1 to 4, which getItemViewType never returns.
        throw new RuntimeException("Not implemented: " + viewType);
    }

    /**
     * This holder is used for the "default" style: a thumbnail row with label, description, icon,
     * an optional title and a badge.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {

        private final ThumbnailRowBinding binding;

        public DefaultViewHolder(ThumbnailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        /**
         * Visibility is set in both branches because holders are recycled, and a view hidden for
         * one item would otherwise stay hidden for the next.
         */
        private void bindDetails(MenuItem item) {
            // Image View
            this.binding.iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadSized256(this.binding.iconView, item.getIconUrl(), DrawableIds.placeholder);

            // Title View
            if ("app".equals(item.getType())) {
                this.binding.titleView.setVisibility(View.VISIBLE);
            } else {
                this.binding.titleView.setVisibility(View.GONE);
            }


            // Badge View
            if (hasWebLink(item)) {
                binding.badgeView.setVisibility(View.VISIBLE);
            } else {
                binding.badgeView.setVisibility(View.GONE);
            }
        }

        /**
         * The item is looked up by the current layout position at the moment of the tap.
         */
        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        /**
         * The ternary groups as (isWeb && web != null) ? ... : isWeb. For type "web" with
         * urlOption "webview" the result is false. For type "web" with no web object it is true.
         * For any other type, such as "app", it is false.
         */
        private boolean hasWebLink(MenuItem item) {
            boolean isWeb = "web".equals(item.getType());
            return isWeb && item.getWeb() != null ? !"webview".equals(item.getWeb().getUrlOption()) : isWeb;
        }

        public void bind(MenuItem item) {
            binding.detailView.setText(item.getLabel());
            binding.subtitleView.setText(item.getDescription());
            bindDetails(item);
        }

    }

    /**
     * This holder is used for the "official-site" style. Note that the label goes into
     * subtitleView and the description into titleView.
     */
    class OfficialSiteViewHolder extends RecyclerView.ViewHolder {

        private final ImageRowBinding binding;

        public OfficialSiteViewHolder(ImageRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        public void bind(MenuItem item) {
            this.binding.subtitleView.setText(item.getLabel());
            this.binding.titleView.setText(item.getDescription());
        }
    }

    /**
     * This holder is used for the "label" style: an HTML-formatted label plus an icon that is
     * shown for external web links.
     */
    class LabelViewHolder extends RecyclerView.ViewHolder {

        private final IconRowBinding binding;

        public LabelViewHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            listener.onItemClick(items.get(position), position);
        }

        /**
         * Unlike hasWebLink, this ignores the item's type. Any item with a web object whose
         * urlOption is not "webview", including a null urlOption, counts as external.
         */
        private boolean isExternalWeb(MenuItem item) {
            Web web = item.getWeb();
            if (web == null) {
                return false;
            }

            return !"webview".equals(web.getUrlOption());
        }

        public void bind(MenuItem item) {
            ViewUtils.setHtmlText(this.binding.titleView, item.getLabel());
            this.binding.iconView.setVisibility(isExternalWeb(item) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * No click listener is attached, so rows of the "category-label" style do not report taps.
     */
    class CategoryLabelViewHolder extends RecyclerView.ViewHolder {

        private final LinearItemBinding binding;

        public CategoryLabelViewHolder(LinearItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MenuItem item) {
            this.binding.label.setText(item.getLabel());
        }
    }

}

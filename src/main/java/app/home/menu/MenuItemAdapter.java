/*
 * RecyclerView adapter for home-menu MenuItem lists that picks one of four layouts per item from
 * its group string. getItemViewType maps the group to a view type number, and onCreateViewHolder
 * turns that number into a matching binding and holder. onBindViewHolder checks the group again to
 * choose the cast, so the two mappings must agree. Every holder except the default one has its own
 * bind logic, and all four report clicks to the shared ItemClickListener with the item at the
 * current layout position.
 */
package app.home.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;

import java.util.List;

import ui.binding3.ConstraintItemBinding;
import ui.binding3.DefaultItemBinding;
import ui.binding3.OfficialSiteItemBinding;
import ui.binding3.WebItemBinding;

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

    /**
     * Group mapping: "situsresmi" gives 2, "rekomendasi" gives 3, "video" gives 4, and anything
     * else, including null, gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        MenuItem item = items.get(position);
        String group = item.getGroup();
        // A null group is turned into an empty string first, because a switch on a null String
        // throws NullPointerException; for example, null becomes "" and falls to default, giving
        // 1.
        return switch (group == null ? "" : group) {
            case "situsresmi" -> 2;
            case "rekomendasi" -> 3;
            case "video" -> 4;
            default -> 1;
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        String group = item.getGroup();
        // These branches must mirror getItemViewType: a null or unknown group lands in the else
        // branch, just as it gets type 1, so the cast matches the holder created for that type.
        if ("situsresmi".equals(group)) {
            WebsiteViewHolder websiteViewHolder = (WebsiteViewHolder) holder;
            websiteViewHolder.bind(item);
        } else if ("rekomendasi".equals(group)) {
            RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) holder;
            recommendationViewHolder.bind(item);
        } else if ("video".equals(group)) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.bind(item);
        } else {
            DefaultItemViewHolder defaultItemViewHolder = (DefaultItemViewHolder) holder;
            defaultItemViewHolder.bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Only types 1 to 4 come from getItemViewType, so any other number reaches the throwing
        // default.
        switch (viewType) {
            case 1: {
                DefaultItemBinding binding = DefaultItemBinding.inflate(inflater, parent, false);
                holder = new DefaultItemViewHolder(binding);
                break;
            }
            case 2: {
                OfficialSiteItemBinding binding = OfficialSiteItemBinding.inflate(inflater, parent, false);
                holder = new WebsiteViewHolder(binding);
                break;
            }
            case 3: {
                WebItemBinding binding = WebItemBinding.inflate(inflater, parent, false);
                holder = new RecommendationViewHolder(binding);
                break;
            }
            case 4: {
                ConstraintItemBinding binding = ConstraintItemBinding.inflate(inflater, parent, false);
                holder = new VideoViewHolder(binding);
                break;
            }
            default:
                throw new RuntimeException("Not implemented: " + viewType);
        }
        return holder;
    }

    /**
     * Holder for type 1 items, which show a title, a subtitle, an icon and the app and web badges.
     */
    class DefaultItemViewHolder extends RecyclerView.ViewHolder {

        private final DefaultItemBinding binding;

        public DefaultItemViewHolder(DefaultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            MenuItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        /**
         * Every bind resets the icon and both badges to VISIBLE or GONE, so a recycled view keeps
         * no badge from its last item.
         */
        private void bindBadges(MenuItem item) {
            binding.iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadSized256(binding.iconView, item.getIconUrl(), DrawableIds.iconPlaceholder);
            // The app badge is shown only when the item type is exactly "app".
            if ("app".equals(item.getType())) {
                binding.appBadge.setVisibility(View.VISIBLE);
            } else {
                binding.appBadge.setVisibility(View.GONE);
            }
            if (isWebLink(item)) {
                binding.webBadge.setVisibility(View.VISIBLE);
            } else {
                //don't show web badge for webview link
                binding.webBadge.setVisibility(View.GONE);
            }
        }

        /**
         * The result is true only for type "web" whose Web is null or whose url option is not
         * "webview". For example, type "web" with option "webview" gives false, type "web" with no
         * Web gives true, and type "app" gives false.
         */
        private boolean isWebLink(MenuItem item) {
            boolean result = "web".equals(item.getType());
            if (result) {
                Web web = item.getWeb();
                if (web != null) {
                    result = !"webview".equals(web.getUrlOption());
                }
            }
            return result;
        }

        public void bind(MenuItem item) {
            binding.titleView.setText(item.getLabel());
            binding.subtitleView.setText(item.getDescription());
            bindBadges(item);
        }

    }

    /**
     * Holder for "situsresmi" items, which show only title and description text, with no image or
     * badge.
     */
    class WebsiteViewHolder extends RecyclerView.ViewHolder {

        private final OfficialSiteItemBinding binding;

        public WebsiteViewHolder(OfficialSiteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            MenuItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(MenuItem item) {

            binding.titleView.setText(item.getLabel());
            binding.subtitleView.setText(item.getDescription());

        }

    }

    /**
     * Holder for "rekomendasi" items: it shows the label, and a badge whose visibility depends on
     * the item's url option.
     */
    class RecommendationViewHolder extends RecyclerView.ViewHolder {

        private final WebItemBinding binding;

        public RecommendationViewHolder(WebItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            MenuItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        /**
         * The badge is visible only when Web is present and its url option equals "customtabs";
         * every other case, null Web included, sets it GONE so recycled rows are reset.
         */
        private void bindCustomTabBadge(MenuItem item) {
            Web web = item.getWeb();
            if (web != null) {
                String urlOption = web.getUrlOption();
                if ("customtabs".equals(urlOption)) {
                    binding.customTabBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.customTabBadge.setVisibility(View.GONE);
                }
            } else {
                binding.customTabBadge.setVisibility(View.GONE);
            }
        }

        public void bind(MenuItem item) {

            binding.titleView.setText(item.getLabel());
            bindCustomTabBadge(item);

        }

    }

    /**
     * Holder for "video" items: it shows the label and loads the icon URL as a thumbnail, using
     * the thumbnail placeholder instead of the icon one.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintItemBinding binding;

        public VideoViewHolder(ConstraintItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            MenuItem item = items.get(position);
            listener.onItemClick(item, position);
        }

        public void bind(MenuItem item) {
            binding.textView42.setText(item.getLabel());
            ImageLoader.loadSized256(binding.imageView15, item.getIconUrl(), DrawableIds.thumbnailPlaceholder);
        }

    }
}

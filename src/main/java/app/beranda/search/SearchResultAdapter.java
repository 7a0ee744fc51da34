/*
 * Renders a flattened SearchResult as a mixed RecyclerView list of group headers and four kinds of
 * menu rows. The row count and each row come from searchResult by position. getItemViewType
 * returns the entry's type code, onCreateViewHolder inflates a matching binding and holder for
 * that code, and onBindViewHolder casts the holder and entry the same way to fill it. On a click,
 * every non-header holder reads its entry again from searchResult and passes the wrapped MenuItem
 * and position to the shared click listener, so clicks resolve against the same result the rows
 * were built from.
 */
package app.beranda.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beranda.state2.MenuItemType;
import app.beranda.state2.MenuItemWrapper;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.common.model.MenuItem;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResult;
import id.go.evrazo.smartcity.jaki.beranda.searchmenu.model.SearchResultGroupItem;
import ui.binding3.ItemHeaderIncludeBinding;
import ui.binding3.ItemGridBinding;
import ui.binding3.ItemTitleBinding;
import ui.binding3.ItemIconTextBinding;
import ui.binding3.ConstraintImageBinding;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of both the row count and every row; it is never replaced, so a new result needs a
     * new adapter.
     */
    private final SearchResult searchResult;
    private final ItemClickListener<MenuItem> clickListener;

    public SearchResultAdapter(SearchResult searchResult, ItemClickListener<MenuItem> clickListener) {
        this.searchResult = searchResult;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return searchResult.getTotalCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This switch must match onCreateViewHolder case by case, because the holder arriving for
        // a position was created for the code getItemViewType returned; a mismatch fails with a
        // ClassCastException.
        MenuItemType menuItemType = searchResult.getItem(position);
        switch (menuItemType.getType()) {
            case MenuItemType.TYPE_MENU_ITEM_RECOMMENDATION: // web item
                ((WebItemHolder) holder).bind(((MenuItemWrapper) menuItemType).getMenuItem());
                break;
            case MenuItemType.TYPE_MENU_ITEM_VIDEO: // image item
                ((ImageItemHolder) holder).bind(((MenuItemWrapper) menuItemType).getMenuItem());
                break;
            case MenuItemType.TYPE_MENU_ITEM_OFFICIAL_SITE: // text item
                ((TextItemHolder) holder).bind(((MenuItemWrapper) menuItemType).getMenuItem());
                break;
            // Only group entries are cast to SearchResultGroupItem; every other code requires the
            // entry to be a MenuItemWrapper.
            case MenuItemType.TYPE_MENU_GROUP: // group header
                ((GroupHeaderHolder) holder).bindGroup((SearchResultGroupItem) menuItemType);
                break;
            // For example, a type code outside the four named constants falls here and is bound
            // with AppItemHolder, which matches the grid layout inflated for it.
            default: // any other type is shown as an app item
                ((AppItemHolder) holder).bind(((MenuItemWrapper) menuItemType).getMenuItem());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder result;
        // viewType is the code from getItemViewType, so each distinct code gets its own pool of
        // recycled holders, even when several codes share the default layout.
        switch (viewType) {
            case MenuItemType.TYPE_MENU_ITEM_RECOMMENDATION: // web item
                ItemIconTextBinding textBinding = ItemIconTextBinding.inflate(inflater, parent, false);
                result = new WebItemHolder(textBinding);
                break;
            case MenuItemType.TYPE_MENU_ITEM_VIDEO: // image item
                ConstraintImageBinding imageBinding = ConstraintImageBinding.inflate(inflater, parent, false);
                result = new ImageItemHolder(imageBinding);
                break;
            case MenuItemType.TYPE_MENU_ITEM_OFFICIAL_SITE: // text item
                ItemTitleBinding titleBinding = ItemTitleBinding.inflate(inflater, parent, false);
                result = new TextItemHolder(titleBinding);
                break;
            case MenuItemType.TYPE_MENU_GROUP: // group header
                ItemHeaderIncludeBinding headerBinding = ItemHeaderIncludeBinding.inflate(inflater, parent, false);
                result = new GroupHeaderHolder(headerBinding);
                break;
            default: // any other type is shown as an app item
                ItemGridBinding gridBinding = ItemGridBinding.inflate(inflater, parent, false);
                result = new AppItemHolder(gridBinding);
                break;
        }

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        MenuItemType item = searchResult.getItem(position);
        // A null entry for a position inside getItemCount stops with a RuntimeException naming the
        // index, instead of failing later in the binding casts.
        if (item == null) {
            throw new RuntimeException("Invalid search result index: " + position);
        }
        return item.getType();
    }

    /**
     * Static because it needs neither the result nor the click listener; headers get no click
     * handler.
     */
    static class GroupHeaderHolder extends RecyclerView.ViewHolder {
        private final ItemHeaderIncludeBinding binding;

        public GroupHeaderHolder(ItemHeaderIncludeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindGroup(SearchResultGroupItem groupItem) {
            // The divider is hidden only for the very first row; for example, a header at layout
            // position 0 shows no divider and one at position 5 does.
            binding.includedLayout.divider.setVisibility(getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
            binding.title.setText(groupItem.getGroupTitle());
        }
    }

    /**
     * Inner rather than static, so the click handler can reach searchResult and clickListener of
     * the enclosing adapter.
     */
    class TextItemHolder extends RecyclerView.ViewHolder {
        private final ItemTitleBinding binding;

        public TextItemHolder(ItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The layout position is read at click time, not at bind time, so the lookup follows
            // the row's current place in the list.
            int position = getLayoutPosition();

            MenuItemWrapper itemWrapper = (MenuItemWrapper) searchResult.getItem(position);
            clickListener.onItemClick(itemWrapper.getMenuItem(), position);
        }

        public void bind(MenuItem menuItem) {
            // The label goes into the subtitle view and the description into the title view.
            binding.subtitle.setText(menuItem.getLabel());
            binding.title.setText(menuItem.getDescription());
            bindLabel(binding.subtitle, menuItem);
        }
    }

    class ImageItemHolder extends RecyclerView.ViewHolder {
        private final ConstraintImageBinding binding;

        public ImageItemHolder(ConstraintImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();

            MenuItemWrapper itemWrapper = (MenuItemWrapper) searchResult.getItem(position);
            clickListener.onItemClick(itemWrapper.getMenuItem(), position);
        }

        public void bind(MenuItem menuItem) {
            binding.label.setText(menuItem.getLabel());
            // Loads the icon through ImageLoader and shows the image placeholder in its place.
            ImageLoader.loadSized256(binding.icon, menuItem.getIconUrl(), DrawableIds.image_placeholder);
        }
    }

    class WebItemHolder extends RecyclerView.ViewHolder {
        private final ItemIconTextBinding binding;

        public WebItemHolder(ItemIconTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();

            MenuItemWrapper itemWrapper = (MenuItemWrapper) searchResult.getItem(position);
            clickListener.onItemClick(itemWrapper.getMenuItem(), position);
        }

        /**
         * Items with no Web data show no icon; otherwise the icon is shown unless the URL option
         * is exactly "webview". For example, a null option gives true and "webview" gives false.
         */
        private boolean isWebLink(MenuItem item) {
            Web web = item.getWeb();
            if (web == null)
                return false;
            return !"webview".equals(web.getUrlOption());
        }

        public void bind(MenuItem menuItem) {
            binding.label.setText(menuItem.getLabel());
            binding.icon.setVisibility(isWebLink(menuItem) ? View.VISIBLE : View.GONE);
            bindLabel(binding.label, menuItem);
        }
    }

    class AppItemHolder extends RecyclerView.ViewHolder {
        private final ItemGridBinding binding;

        public AppItemHolder(ItemGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void bindDetails(MenuItem menuItem) {
            // Visibilities are set explicitly on every bind because holders are recycled and may
            // still carry state from an earlier item.
            binding.icon.setVisibility(View.VISIBLE);

            ImageLoader.loadSized256(binding.icon, menuItem.getIconUrl(), DrawableIds.menu_icon_placeholder);
            // The title is shown only for type "app"; any other type, including null, hides it.
            if ("app".equals(menuItem.getType())) {
                binding.title.setVisibility(View.VISIBLE);
            } else {
                binding.title.setVisibility(View.GONE);
            }

            if (isWebMenu(menuItem)) {
                binding.badge.setVisibility(View.VISIBLE);
            } else {
                binding.badge.setVisibility(View.GONE);
            }
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            MenuItemWrapper itemWrapper = (MenuItemWrapper) searchResult.getItem(position);
            clickListener.onItemClick(itemWrapper.getMenuItem(), position);
        }

        public void bind(MenuItem menuItem) {
            // The label is written into the price view and the description into the subtitle.
            binding.price.setText(menuItem.getLabel());
            binding.subtitle.setText(menuItem.getDescription());
            bindDetails(menuItem);
            bindLabel(binding.price, menuItem);
        }
    }

    /**
     * Only type "web" qualifies, and the Web data can then veto it. Type "web" with no Web data
     * gives true, with URL option "webview" gives false, and with any other option gives true; any
     * other type gives false.
     */
    private static boolean isWebMenu(MenuItem item) {
        boolean isWebMenu = "web".equals(item.getType());
        if (isWebMenu && item.getWeb() != null) {
            isWebMenu = !"webview".equals(item.getWeb().getUrlOption());
        }

        return isWebMenu;
    }

    private static void bindLabel(TextView label, MenuItem item) {
        // Nothing to bind.
    }
}

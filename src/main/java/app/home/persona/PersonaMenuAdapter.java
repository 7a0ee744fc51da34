/*
 * RecyclerView adapter for persona MenuItem lists that chooses among four row layouts using the
 * item's style list-item string. getItemViewType turns that string into a number, and
 * onCreateViewHolder builds the matching binding and holder. onBindViewHolder compares the same
 * string again to pick the cast, and any style outside the four known ones throws. Three of the
 * holders forward taps to the ItemClickListener, while CategoryLabelViewHolder registers no click
 * handler.
 */
package app.home.persona;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuItem;

import java.util.List;

import ui.binding3.IconRowBinding;
import ui.binding3.ImageRowBinding;
import ui.binding3.LinearItemBinding;
import ui.binding3.ThumbnailRowBinding;

public class PersonaMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<MenuItem> items;

  private final ItemClickListener<MenuItem> listener;

  public PersonaMenuAdapter(List<MenuItem> items, ItemClickListener<MenuItem> listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Style mapping: "default" gives 1, "official-site" gives 2, "label" gives 3 and
   * "category-label" gives 4. Any other non-null style throws with the item in the message, and a
   * null style throws NullPointerException from the switch.
   */
  @Override
  public int getItemViewType(int position) {
    MenuItem item = items.get(position);
    // Both getStyle() and its list-item value are used with no null check, so every item needs a
    // style.
    String style = item.getStyle().getListItem();
    return switch (style) {
      case "official-site" -> 2;
      case "label" -> 3;
      case "category-label" -> 4;
      case "default" -> 1;
      default -> throw new RuntimeException("Not implemented: " + item);
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MenuItem item = items.get(position);
    String style = item.getStyle().getListItem();
    // This chain must match getItemViewType one for one, or the holder cast for a position would
    // fail.
    if ("default".equals(style)) {
      DefaultItemViewHolder defaultItemViewHolder = (DefaultItemViewHolder) holder;
      defaultItemViewHolder.bind(item);
    } else if ("official-site".equals(style)) {
      OfficialSiteViewHolder websiteViewHolder = (OfficialSiteViewHolder) holder;
      websiteViewHolder.bind(item);
    } else if ("label".equals(style)) {
      LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
      labelViewHolder.bind(item);
    } else if ("category-label".equals(style)) {
      CategoryLabelViewHolder categoryLabelViewHolder = (CategoryLabelViewHolder) holder;
      categoryLabelViewHolder.bind(item);
    } else {
      throw new RuntimeException("Not implemented: " + item);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Each arm inflates its own binding and yields the holder type that onBindViewHolder later
    // casts to for the same style.
    RecyclerView.ViewHolder holder = switch (viewType) {
      case 1 -> {
        ThumbnailRowBinding binding = ThumbnailRowBinding.inflate(inflater, parent, false);
        yield new DefaultItemViewHolder(binding);
      }
      case 2 -> {
        ImageRowBinding binding = ImageRowBinding.inflate(inflater, parent, false);
        yield new OfficialSiteViewHolder(binding);
      }
      case 3 -> {
        IconRowBinding binding = IconRowBinding.inflate(inflater, parent, false);
        yield new LabelViewHolder(binding);
      }
      case 4 -> {
        LinearItemBinding binding = LinearItemBinding.inflate(inflater, parent, false);
        yield new CategoryLabelViewHolder(binding);
      }
      default -> throw new RuntimeException("Not implemented: " + viewType);
    };
    return holder;
  }

  /**
   * Holder for "default" rows: label and description text, the icon, and two views whose
   * visibility is set per item.
   */
  class DefaultItemViewHolder extends RecyclerView.ViewHolder {

    private final ThumbnailRowBinding binding;

    public DefaultItemViewHolder(ThumbnailRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      binding.getRoot().setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      int position = getLayoutPosition();
      MenuItem item = items.get(position);
      listener.onItemClick(item, position);
    }

    private void bindBadges(MenuItem item) {
      binding.iconView.setVisibility(View.VISIBLE);
      ImageLoader.loadSized256(binding.iconView, item.getIconUrl(), DrawableIds.iconPlaceholder);
      // titleView is shown only when the item type is exactly "app"; otherwise it is GONE.
      if ("app".equals(item.getType())) {
        binding.titleView.setVisibility(View.VISIBLE);
      } else {
        binding.titleView.setVisibility(View.GONE);
      }
      // badgeView follows isWebLink, so a "web" item whose url option is "webview" hides it.
      if (isWebLink(item)) {
        binding.badgeView.setVisibility(View.VISIBLE);
      } else {
        //don't show web badge for webview link
        binding.badgeView.setVisibility(View.GONE);
      }
    }

    /**
     * The result is true only for type "web" whose Web is null or whose url option is not
     * "webview". For example, type "web" with option "customtabs" gives true, and type "app"
     * always gives false.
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
      binding.detailView.setText(item.getLabel());
      binding.subtitleView.setText(item.getDescription());
      bindBadges(item);
    }

  }

  /**
   * Holder for "official-site" rows, which carry text only.
   */
  class OfficialSiteViewHolder extends RecyclerView.ViewHolder {

    private final ImageRowBinding binding;

    public OfficialSiteViewHolder(ImageRowBinding binding) {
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

      // The label is written into subtitleView and the description into titleView.
      binding.subtitleView.setText(item.getLabel());
      binding.titleView.setText(item.getDescription());

    }

  }

  /**
   * Holder for "label" rows: it shows the title, and an icon whose visibility depends on the link
   * type.
   */
  class LabelViewHolder extends RecyclerView.ViewHolder {

    private final IconRowBinding binding;

    public LabelViewHolder(IconRowBinding binding) {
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
     * Unlike isWebLink, the item type is not checked here, and a null Web gives false; for
     * example, Web with option "webview" gives false, and any other option gives true.
     */
    private boolean hasNonWebViewLink(MenuItem item) {
      boolean result = false;
      Web web = item.getWeb();
      if (web != null) {
        result = !"webview".equals(web.getUrlOption());
      }
      return result;
    }

    public void bind(MenuItem item) {
      binding.titleView.setText(item.getLabel());
      int visibility = hasNonWebViewLink(item) ? View.VISIBLE : View.GONE;
      binding.iconView.setVisibility(visibility);
    }

  }

  /**
   * Holder for "category-label" rows: only the label is set, and no click listener is attached, so
   * these rows never call the ItemClickListener.
   */
  class CategoryLabelViewHolder extends RecyclerView.ViewHolder {

    private final LinearItemBinding binding;

    public CategoryLabelViewHolder(LinearItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(MenuItem item) {
      binding.label.setText(item.getLabel());
    }

  }
}

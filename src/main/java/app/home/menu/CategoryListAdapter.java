/*
 * RecyclerView adapter for MenuCategory lists that uses the row layout LinearImageTextRowBinding.
 * One holder type is created per cell and bound with the category's label and icon. Clicks resolve
 * the category at the holder's current layout position and pass both to the ItemClickListener.
 */
package app.home.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;

import java.util.List;

import ui.binding3.LinearImageTextRowBinding;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The list is stored by reference, so the count and the lookups follow whatever the caller later
   * puts in it.
   */
  private final List<MenuCategory> categories;

  private final ItemClickListener<MenuCategory> listener;

  public CategoryListAdapter(List<MenuCategory> categories, ItemClickListener<MenuCategory> listener) {
    this.categories = categories;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders only ever come from onCreateViewHolder below, so this cast always matches.
    CategoryListViewHolder categoryViewHolder = (CategoryListViewHolder) holder;
    categoryViewHolder.bind(categories.get(position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    LinearImageTextRowBinding binding = LinearImageTextRowBinding.inflate(inflater, parent, false);
    return new CategoryListViewHolder(binding);
  }

  class CategoryListViewHolder extends RecyclerView.ViewHolder {

    private final LinearImageTextRowBinding binding;

    public CategoryListViewHolder(LinearImageTextRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // The click handler is registered once when the holder is built, and the same holder is
      // reused across many positions.
      binding.getRoot().setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      // The layout position is taken when the user taps, so the reported index matches the row on
      // screen at that moment.
      int position = getLayoutPosition();
      MenuCategory category = categories.get(position);
      listener.onItemClick(category, position);
    }

    public void bind(MenuCategory category) {
      binding.text.setText(category.getLabel());

      // The icon is fetched from its URL into the row image, with iconPlaceholder passed as the
      // placeholder drawable.
      ImageLoader.loadSized256(binding.image, category.getIconUrl(), DrawableIds.iconPlaceholder);
    }

  }
}

/*
 * Shows a list of banners as rounded cards in a RecyclerView and passes taps to a listener.
 * onCreateViewHolder inflates a card binding for each holder, and bind fills it with the banner's
 * texts, a text colour chosen by the banner's font flag, and its image. A tap looks up the
 * holder's layout position in the constructor's list and hands that banner and position to the
 * listener.
 */
package app.beranda.banner2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beranda.resource.ColorRes;
import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.Banner;

import java.util.List;

import ui.binding3.RoundedCardBinding;

/**
 * Recyclerview adapter for displaying banner.
 */
public final class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final Logger LOG = LoggerFactory.getLogger(BannerAdapter.class);

  /**
   * Kept by reference. getItemCount, binding and tap lookup all read this same list.
   */
  private final List<Banner> banners;
  private final ItemClickListener<Banner> listener;

  public BannerAdapter(List<Banner> banners, ItemClickListener<Banner> listener) {
    this.banners = banners;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return banners.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates BannerViewHolder.
    BannerViewHolder bannerHolder = (BannerViewHolder) holder;
    bannerHolder.bind(banners.get(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RoundedCardBinding binding = RoundedCardBinding.inflate(inflater, parent, false);
    return new BannerViewHolder(binding);
  }

  /**
   * ViewHolder for banner item.
   */
  class BannerViewHolder extends RecyclerView.ViewHolder {
    private RoundedCardBinding binding;

    public BannerViewHolder(RoundedCardBinding itemView) {
      super(itemView.getRoot());
      binding = itemView;
      // Set once per holder. The position is read at tap time, so a recycled holder reports the
      // banner it currently shows.
      binding.getRoot().setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View view) {
      final int position = getLayoutPosition();
      listener.onItemClick(banners.get(position), position);
    }

    /**
     * Bind view.
     */
    public void bind(Banner product) {
      binding.subtitleText.setText(product.getTitle());
      binding.titleText.setText(product.getSubtitle());
      // Both branches set a colour, so a recycled card never keeps the previous banner's colour.
      if(product.isFontBlack()){
        binding.subtitleText.setTextColor(
            ContextCompat.getColor(binding.getRoot().getContext(), ColorRes.BLACK));
      }
      else {
        binding.subtitleText.setTextColor(
            ContextCompat.getColor(binding.getRoot().getContext(), ColorRes.WHITE));
      }
      // Passes the placeholder drawable id along with the image to the shared loader.
      ImageLoader.loadAdaptive(binding.avatar,
          product.getBannerImage(), DrawableIds.PLACEHOLDER);
    }


  }
}

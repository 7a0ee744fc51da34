/*
 * Shows a ranking list in which each row gets a name, a point count formatted from a string
 * resource, and a rank marker that depends on its position. The first three positions show their
 * own rank drawable. Later positions hide the icon and show the rank number as subtitle text.
 * There is a single row kind, so every holder is a TopRankViewHolder.
 */
package adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import java.util.List;

import app.picker.ItemClickListener;
import app.res7.DrawableIds;
import app.res7.TextResIds;
import app.ui.binding10.ItemDetailBinding;

public class TopRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<TopRankItem> ranks;
    private final ItemClickListener<TopRankItem> listener;

    public TopRankAdapter(List<TopRankItem> ranks,
                          ItemClickListener<TopRankItem> listener) {
        this.ranks = ranks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds TopRankViewHolder instances.
        TopRankViewHolder viewHolder = (TopRankViewHolder) holder;
        TopRankItem dataItem = ranks.get(position);
        viewHolder.bind(dataItem, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemDetailBinding binding = ItemDetailBinding.inflate(inflater,
                parent, false);

        return new TopRankViewHolder(binding);
    }

    class TopRankViewHolder extends RecyclerView.ViewHolder {

        final ItemDetailBinding binding;

        public TopRankViewHolder(ItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TopRankItem data, int position) {
            Context context = itemView.getContext();

            binding.titleText.setText(data.getName());

            // The point value is passed as the format argument of the point_format string.
            String pointFormat = context.getString(TextResIds.point_format,
                    data.getPoint());
            binding.dateText.setText(pointFormat);
            // Cleared on every bind so a recycled row that once showed a number does not keep it
            // when reused for a top-three position.
            binding.subtitleText.setText("");

            // The rank is position plus one. Position 0 shows rank_first, and position 5 shows the
            // text 6 with the icon hidden. Each branch sets icon visibility, because a recycled
            // row may carry the previous state.
            switch (position) {
                case 0: {
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageResource(DrawableIds.rank_first);
                }
                break;
                case 1: {
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageResource(DrawableIds.rank_second);
                }
                break;
                case 2: {
                    binding.icon.setVisibility(View.VISIBLE);
                    binding.icon.setImageResource(DrawableIds.rank_third);
                }
                break;
                default: {
                    String num = String.valueOf(position + 1);
                    binding.subtitleText.setText(num);

                    binding.icon.setVisibility(View.GONE);
                }

            }
        }
    }
}

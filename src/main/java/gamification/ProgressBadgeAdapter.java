/*
 * Shows badges still in progress as detail cards with a name, a description and a progress bar,
 * and reports taps as "progress" achievement-detail requests. As in the other badge adapters, the
 * holder sets its click listener once and reads the badge from its layout position when tapped.
 */
package gamification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeProgress;

import java.util.List;

import app.ui.cards.ItemDetailCardBinding;

public class ProgressBadgeAdapter extends RecyclerView.Adapter<ProgressBadgeAdapter.ProgressBadgeViewHolder> {

    private final List<BadgeProgress> badges;
    private final BadgeItemClickListener listener;

    public ProgressBadgeAdapter(List<BadgeProgress> badges, BadgeItemClickListener listener) {
        this.badges = badges;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @NonNull
    @Override
    public ProgressBadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDetailCardBinding binding = ItemDetailCardBinding.inflate(inflater, parent, false);
        return new ProgressBadgeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressBadgeViewHolder holder, int position) {
        BadgeProgress data = badges.get(position);
        holder.bind(data);
    }

    class ProgressBadgeViewHolder extends RecyclerView.ViewHolder {

        private ItemDetailCardBinding binding;

        public ProgressBadgeViewHolder(@NonNull ItemDetailCardBinding b) {
            super(b.getRoot());
            binding = b;
            getItemCount();
            itemView.setOnClickListener((view) -> onItemClick(view));
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            // Read at tap time, so the id belongs to the badge now at that position.
            BadgeProgress data = badges.get(position);
            AchievementDetailParam param = new AchievementDetailParam();
            param.setBadgeType("progress");
            param.setUserBadgeId(data.getId());
            listener.onDetailClick(param, position);
        }

        public void bind(BadgeProgress data) {
            // The same integer drives both the label and the bar: 40 gives the text 40% and a bar
            // progress of 40.
            String progress = data.getProgress() + "%";
            binding.subtitle.setText(data.getBadge().getName());
            binding.title.setText(data.getBadge().getDescription());
            binding.progress.setProgress(data.getProgress());
            binding.label.setText(progress);
        }
    }

}

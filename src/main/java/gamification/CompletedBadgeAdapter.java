/*
 * Shows earned badges as image cards with the badge logo and name, and reports taps to a
 * BadgeItemClickListener as a "completed" achievement-detail request. The click handler is set
 * once, when the holder is created, and resolves the badge from the layout position at tap time.
 */
package gamification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeCompleted;

import java.util.List;

import app.ui.cards.ItemCardBinding;

import app.common3.ImageLoader;

import app.res.view.ImageRes;

public class CompletedBadgeAdapter extends RecyclerView.Adapter<CompletedBadgeAdapter.CompletedBadgeViewHolder> {

    private final List<BadgeCompleted> badges;
    private final BadgeItemClickListener listener;

    public CompletedBadgeAdapter(List<BadgeCompleted> badges, BadgeItemClickListener listener) {
        this.badges = badges;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @NonNull
    @Override
    public CompletedBadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCardBinding binding = ItemCardBinding.inflate(inflater, parent, false);
        return new CompletedBadgeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CompletedBadgeViewHolder holder, int position) {
        BadgeCompleted data = badges.get(position);
        holder.bind(data);
    }

    class CompletedBadgeViewHolder extends RecyclerView.ViewHolder {

        private ItemCardBinding binding;

        public CompletedBadgeViewHolder(@NonNull ItemCardBinding b) {
            super(b.getRoot());
            binding = b;
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            int position = getLayoutPosition();
            // Looked up at tap time, so the id matches whatever this recycled holder currently
            // shows.
            BadgeCompleted data = badges.get(position);
            AchievementDetailParam param = new AchievementDetailParam();
            param.setBadgeType("completed");
            // The id sent is the BadgeCompleted's own id, while the logo and name come from its
            // nested badge.
            param.setUserBadgeId(data.getId());
            listener.onDetailClick(param, position);
        }

        public void bind(BadgeCompleted data) {
            // Passes the logo and a placeholder resource to the image loader on each bind.
            ImageLoader.loadNoCache(binding.image, data.getBadge().getLogo(), ImageRes.badgePlaceholder);
            binding.title.setText(data.getBadge().getName());
        }
    }


}

/*
 * Shows the available badges as cards with a name and description, and turns a card tap into an
 * achievement-detail request for the listener. The view holder registers its click handler once,
 * in its constructor, and looks up the badge by its layout position when tapped. A recycled holder
 * therefore reports the badge at its current position rather than the one it was created for.
 */
package gamification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeAvailable;

import java.util.List;

import app.ui.cards.CardFullBinding;

public class AvailableBadgeAdapter extends RecyclerView.Adapter<AvailableBadgeAdapter.AvailableBadgeViewHolder> {

    /**
     * The adapter keeps the caller's reference, so changes to the list need the usual notify calls
     * before they show.
     */
    private final List<BadgeAvailable> badges;
    private final BadgeItemClickListener listener;

    public AvailableBadgeAdapter(List<BadgeAvailable> badges, BadgeItemClickListener listener) {
        this.badges = badges;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return badges.size();
    }

    @NonNull
    @Override
    public AvailableBadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardFullBinding binding = CardFullBinding.inflate(inflater, parent, false);
        return new AvailableBadgeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableBadgeViewHolder holder, int position) {
        BadgeAvailable data = badges.get(position);
        holder.bind(data);
    }

    class AvailableBadgeViewHolder extends RecyclerView.ViewHolder {

        private CardFullBinding binding;

        public AvailableBadgeViewHolder(@NonNull CardFullBinding b) {
            super(b.getRoot());
            binding = b;
            getItemCount();
            itemView.setOnClickListener((view) -> onItemClick(view));
        }

        /**
         * Tagged "available" so the listener can tell which list the tap came from. The same
         * listener type serves the completed and progress lists, each with its own tag.
         */
        private void onItemClick(View view) {
            int position = getLayoutPosition();
            BadgeAvailable data = badges.get(position);
            AchievementDetailParam param = new AchievementDetailParam();
            param.setBadgeType("available");
            param.setUserBadgeId(data.getId());
            listener.onDetailClick(param, position);
        }

        /**
         * Sets only text fields, so rebinding a recycled holder fully replaces what it showed.
         */
        public void bind(BadgeAvailable data) {
            binding.titleText.setText(data.getName());
            binding.subtitleText.setText(data.getDescription());
        }
    }


}

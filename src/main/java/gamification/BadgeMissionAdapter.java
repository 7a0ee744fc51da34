/*
 * Lists a badge's missions as numbered rows in the completed style: the switcher card's second
 * child, the completed-mission footer background and a hidden icon. Rows take no clicks. There is
 * one holder type, so onBindViewHolder casts the generic holder back.
 */
package gamification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeMission;

import java.util.List;

import app.ui.cards.ConstraintSwitcherBinding;

import app.res.view.ImageRes;
import app.res.view.TextRes;

public class BadgeMissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BadgeMission> missions;

    public BadgeMissionAdapter(List<BadgeMission> data) {
        this.missions = data;
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }

    /**
     * Ignores the type because the adapter has one layout.
     */
    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConstraintSwitcherBinding binding = ConstraintSwitcherBinding.inflate(inflater, parent, false);
        return new BadgeMissionViewHolder(binding);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BadgeMission mission = missions.get(position);
        ((BadgeMissionViewHolder) holder).bind(mission);
    }

    class BadgeMissionViewHolder extends RecyclerView.ViewHolder {

        private ConstraintSwitcherBinding binding;

        public BadgeMissionViewHolder(ConstraintSwitcherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BadgeMission mission) {
            Context context = itemView.getContext();
            // The number comes from the layout position, so position 2 shows 3 in the formatted
            // caption.
            int position = getLayoutPosition();
            int idx = position + 1;
            binding.caption.setText(context.getResources().getString(TextRes.missionNumberFormat, idx));
            // The name comes from the mission wrapped inside each BadgeMission, not from the
            // BadgeMission itself.
            binding.title.setText(mission.getMission().getName());

            // Always child 1, whatever the mission's completion flag. BadgeMissionListAdapter is
            // the one that chooses between the two children per mission.
            binding.switcher.setDisplayedChild(1);
            binding.footer.setBackground(ResourcesCompat.getDrawable(context.getResources(), ImageRes.completedMissionBackground, context.getTheme()));
            binding.icon.setVisibility(View.GONE);
        }

    }

}

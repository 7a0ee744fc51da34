/*
 * Lists a badge's missions with two row kinds, chosen per mission. A switcher card is used for
 * missions that are completed or have no sub-missions. A text card holding a nested list of
 * sub-mission rows is used for incomplete missions that have sub-missions. getItemViewType picks
 * the kind, createHolder inflates the matching layout, and onBindViewHolder recomputes the type to
 * cast the holder. Taps on open missions and open sub-missions go to the MissionActionListener;
 * completed ones take no clicks.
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
import id.go.evrazo.smartcity.jaki.gamifikasi.model.BadgeSubMission;

import java.util.List;

import app.ui.cards.ConstraintImageBinding;
import app.ui.cards.ConstraintSwitcherBinding;
import app.ui.cards.ConstraintTextBinding;

import app.res.view.ImageRes;
import app.res.view.TextRes;

public class BadgeMissionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BadgeMission> missions;
    private final MissionActionListener listener;

    public BadgeMissionListAdapter(List<BadgeMission> data, MissionActionListener listener) {
        this.missions = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Completion wins over sub-missions: a completed mission with three sub-missions is type
        // 1, an open one with three is type 2, and an open one with none is type 1.
        BadgeMission mission = missions.get(position);
        if (mission.isCompleted()) return 1;
        return !mission.getBadgeSubMissions().isEmpty() ? 2 : 1;
    }

    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == 1) { //completed or without sub-missions
            ConstraintSwitcherBinding binding = ConstraintSwitcherBinding.inflate(inflater, parent, false);
            return new MissionViewHolder(binding);
        } else {
            ConstraintTextBinding binding = ConstraintTextBinding.inflate(inflater, parent, false);
            return new SubMissionGroupViewHolder(binding);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BadgeMission mission = missions.get(position);
        // RecyclerView hands back a holder created for this view type, so the cast matches as long
        // as the mission's type has not changed since the holder was created.
        int type = getItemViewType(position);
        if (type == 1) { //completed or without sub-missions
            ((MissionViewHolder) holder).bind(mission);
        } else {
            ((SubMissionGroupViewHolder) holder).bind(mission);
        }
    }

    class MissionViewHolder extends RecyclerView.ViewHolder {

        private ConstraintSwitcherBinding binding;

        public MissionViewHolder(ConstraintSwitcherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Passes on the inner mission and the position captured at bind time.
         */
        private void onMissionClick(BadgeMission mission, int position, View view) {
            listener.onMissionSelected(mission.getMission(), position);
        }

        private void showCompleted(Context context) {
            binding.switcher.setDisplayedChild(1);
            binding.footer.setBackground(ResourcesCompat.getDrawable(context.getResources(), ImageRes.completedMissionBackground, context.getTheme()));
            binding.icon.setVisibility(View.GONE);
        }

        public void bind(BadgeMission mission) {
            Context context = itemView.getContext();
            // Captured at bind time and used both for the displayed number (position + 1) and in
            // the click listener.
            int position = getLayoutPosition();
            int idx = position + 1;
            binding.caption.setText(context.getResources().getString(TextRes.missionNumberFormat, idx));
            binding.title.setText(mission.getMission().getName());

            if (mission.isCompleted()) {
                showCompleted(context);
                // Clearing the listener matters because holders are recycled: a row that last
                // showed an open mission would otherwise stay clickable.
                itemView.setOnClickListener(null);
            } else {
                // Each branch sets the switcher child, icon visibility and background itself, so a
                // recycled row shows only the current state.
                binding.switcher.setDisplayedChild(0);
                binding.icon.setVisibility(View.VISIBLE);
                binding.container.setBackground(ResourcesCompat.getDrawable(context.getResources(), ImageRes.pendingMissionBackground, context.getTheme()));
                binding.subtitle.setText(String.valueOf(idx));

                itemView.setOnClickListener(view -> onMissionClick(mission, position, view));
            }
        }

    }

    class SubMissionGroupViewHolder extends RecyclerView.ViewHolder {

        private ConstraintTextBinding binding;

        public SubMissionGroupViewHolder(ConstraintTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onSubMissionClick(BadgeSubMission mission, int idx, View view) {
            listener.onSubMissionSelected(mission.getSubMission(), idx);
        }

        private void bindSubMissions(List<BadgeSubMission> list) {
            // Removes the rows from any earlier binding; otherwise a recycled holder would stack
            // up the sub-missions of several missions.
            binding.footer.removeAllViews();
            // This is the index within this mission's sub-mission list, not the adapter position,
            // so the third sub-mission reports 2.
            int idx = 0;
            for (BadgeSubMission mission : list) {
                LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
                ConstraintImageBinding inner = ConstraintImageBinding.inflate(inflater, binding.footer, false);
                inner.label.setText(mission.getSubMission().getName());
                // Completed sub-missions get the completed icon and no click listener. Each row is
                // newly inflated, so no old listener survives.
                if (mission.isCompleted()) {
                    inner.icon.setImageResource(ImageRes.completedSubMissionIcon);
                } else {
                    // Copied into an effectively final local because the lambda cannot capture
                    // idx, which changes on each pass.
                    int currentIdx = idx;
                    inner.container.setOnClickListener(view -> onSubMissionClick(mission, currentIdx, view));
                }
                binding.footer.addView(inner.getRoot());
                idx++;
            }
        }

        public void bind(BadgeMission mission) {
            Context context = itemView.getContext();
            int idx = getLayoutPosition() + 1;
            // The same position-plus-one number fills both the caption and the second text.
            binding.thirdText.setText(context.getResources().getString(TextRes.missionNumberFormat, idx));
            binding.firstText.setText(mission.getMission().getName());
            binding.secondText.setText(String.valueOf(idx));

            bindSubMissions(mission.getBadgeSubMissions());
        }

    }

}

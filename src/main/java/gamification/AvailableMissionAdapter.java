/*
 * Lists available missions as numbered rows using the switcher card, always showing its first
 * child with the available-mission background. There is a single holder type: onCreateViewHolder
 * delegates to createHolder, and onBindViewHolder casts the generic holder back before binding.
 */
package gamification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AvailableMission;

import java.util.List;

import app.ui.cards.ConstraintSwitcherBinding;

import app.res.view.ImageRes;
import app.res.view.TextRes;

public class AvailableMissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AvailableMission> missions;

    public AvailableMissionAdapter(List<AvailableMission> data) {
        this.missions = data;
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }

    /**
     * The type argument is ignored because every row uses the same layout.
     */
    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConstraintSwitcherBinding binding = ConstraintSwitcherBinding.inflate(inflater, parent, false);
        return new AvailableMissionViewHolder(binding);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because createHolder only ever creates AvailableMissionViewHolder.
        AvailableMission mission = missions.get(position);
        ((AvailableMissionViewHolder) holder).bind(mission);
    }

    class AvailableMissionViewHolder extends RecyclerView.ViewHolder {

        private ConstraintSwitcherBinding binding;

        public AvailableMissionViewHolder(ConstraintSwitcherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AvailableMission mission) {
            Context context = itemView.getContext();
            // The number is the holder's layout position plus one, so the first row shows 1 and
            // the fifth shows 5. It fills both the formatted caption and the subtitle.
            int position = getLayoutPosition();
            int idx = position + 1;
            binding.caption.setText(context.getResources().getString(TextRes.missionNumberFormat, idx));
            binding.title.setText(mission.getName());

            // The switcher child, background and icon visibility are set on every bind, so a
            // recycled row carries nothing over from its previous mission.
            binding.switcher.setDisplayedChild(0);
            binding.container.setBackground(ResourcesCompat.getDrawable(context.getResources(), ImageRes.availableMissionBackground, context.getTheme()));
            binding.subtitle.setText(String.valueOf(idx));

            binding.icon.setVisibility(View.GONE);
        }

    }

}

/*
 * Shows a list of MenuGoals entries as cards in a RecyclerView and reports taps back to the
 * caller. onCreateViewHolder inflates one card layout per holder, and onBindViewHolder fills it
 * from the entry at that position. The same list serves both binding and click lookup, so it must
 * not change without the adapter being notified.
 */
package app.home.adapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoals;

import java.util.List;

import app.common3.ImageLoader;
import app.common3.ViewUtils;

import ui.binding3.CardTextImageBinding;

import app.image.options.DrawableIds;

import app.picker.ItemClickListener;

/**
 * Only one view type exists, so every holder that RecyclerView hands back is a GoalViewHolder.
 */
public final class MenuGoalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger LOG = LoggerFactory.getLogger(MenuGoalsAdapter.class);

    private final List<MenuGoals> goals;
    private final ItemClickListener<MenuGoals> listener;

    public MenuGoalsAdapter(List<MenuGoals> goals, ItemClickListener<MenuGoals> listener) {
        this.goals = goals;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail because onCreateViewHolder only ever returns GoalViewHolder.
        GoalViewHolder goalViewHolder = (GoalViewHolder) holder;
        goalViewHolder.bind(goals.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        CardTextImageBinding binding = CardTextImageBinding.inflate(layoutInflater, parent, false);
        return new GoalViewHolder(binding);
    }

    class GoalViewHolder extends RecyclerView.ViewHolder {

        private CardTextImageBinding binding;

        public GoalViewHolder(CardTextImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is attached once per holder, not on each bind, and it finds the
            // item by position at tap time.
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // The item is looked up by the holder's current layout position, so a recycled holder
            // reports the entry it now shows.
            int position = getLayoutPosition();
            listener.onItemClick(goals.get(position), position);
        }

        /**
         * Inside this method, goals is the single entry being bound, not the adapter's list. The
         * description is shown as HTML, and the icon is loaded without cache with a placeholder.
         */
        public void bind(MenuGoals goals) {
            binding.title.setText(goals.getCategory());
            binding.caption.setText(goals.getTitle());
            ViewUtils.setHtmlText(binding.subtitle, goals.getDescription());
            ImageLoader.loadNoCache(binding.image, goals.getIconUrl(), DrawableIds.placeholder);
        }
    }

}

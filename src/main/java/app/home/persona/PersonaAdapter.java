/*
 * RecyclerView adapter that shows MenuPersona entries as image-and-text cells using a single
 * ItemImageTextBinding layout. Each created holder is bound with the persona's label and icon, and
 * a tap sends the persona at the holder's current layout position to the ItemClickListener.
 */
package app.home.persona;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common3.ImageLoader;
import app.image.options.DrawableIds;
import app.picker.ItemClickListener;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersona;

import java.util.List;

import ui.binding3.ItemImageTextBinding;

public final class PersonaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.getLogger(PersonaAdapter.class);

    /**
     * The persona list is held by reference, so its size and contents at call time drive the
     * count, binding and clicks.
     */
    private final List<MenuPersona> personas;

    private final ItemClickListener<MenuPersona> listener;

    public PersonaAdapter(List<MenuPersona> personas, ItemClickListener<MenuPersona> listener) {
        this.personas = personas;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return personas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only PersonaViewHolder instances are created by this adapter, so the cast is always
        // valid.
        PersonaViewHolder productViewHolder = (PersonaViewHolder) holder;
        productViewHolder.bind(personas.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemImageTextBinding binding = ItemImageTextBinding.inflate(inflater, parent, false);
        return new PersonaViewHolder(binding);
    }

    class PersonaViewHolder extends RecyclerView.ViewHolder {
        private ItemImageTextBinding binding;

        public PersonaViewHolder(ItemImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once per holder and reads the position only when the cell
            // is tapped.
            binding.getRoot().setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Using the layout position means the persona reported is the one currently shown in
            // that slot.
            int position = getLayoutPosition();
            MenuPersona persona = personas.get(position);
            listener.onItemClick(persona, position);
        }

        public void bind(MenuPersona persona) {
            binding.label.setText(persona.getLabel());

            // The icon is loaded through ImageLoader.loadNoCache, where the other home adapters
            // call loadSized256, with iconPlaceholder passed as the placeholder.
            ImageLoader.loadNoCache(binding.icon, persona.getIconUrl(), DrawableIds.iconPlaceholder);
        }

    }
}

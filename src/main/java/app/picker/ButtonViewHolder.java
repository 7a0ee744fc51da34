/*
 * Holds a row with a single button, inflated from buttonLayout, whose clicks call the given
 * listener with no item or position.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.image.options.MenuIds;
import app.image.options.ViewIds;

public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Button button;
    private ButtonClickListener listener;

    public ButtonViewHolder(View itemView, ButtonClickListener listener) {
        super(itemView);
        this.listener = listener;
        button = itemView.findViewById(ViewIds.button);
        // Only the button is wired, so taps elsewhere on the row do nothing. The holder itself is
        // the OnClickListener.
        button.setOnClickListener(this);
    }

    public static ButtonViewHolder create(LayoutInflater inflater, ViewGroup parent,
                                          ButtonClickListener listener) {
        return new ButtonViewHolder(inflater.inflate(MenuIds.buttonLayout, parent, false), listener);
    }

    @Override
    public void onClick(View view) {
        listener.onButtonClick();
    }

    /**
     * Callback with no arguments, so the receiver must already know what the button stands for.
     */
    public interface ButtonClickListener {
        void onButtonClick();
    }
}

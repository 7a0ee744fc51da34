/*
 * Looks up the title text, title icon and action button once inside a given root view, so callers
 * can change a dialog header without repeated view lookups.
 */
package app.pkb.dialog;

import id.go.evrazo.smartcity.jaki.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.options.ViewIds;

public class DialogViewHolder {
    private View root;
    private TextView titleView;
    private ImageView iconView;
    private ImageView actionButton;

    public DialogViewHolder(View root) {
        this.root = root;
        this.titleView = root.findViewById(R.id.title_text);
        this.iconView = root.findViewById(R.id.title_icon);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    /**
     * Takes a string resource id, unlike setText, which takes the text itself.
     */
    public void setTextRes(int res) {
        titleView.setText(res);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title takes no space.
     */
    public void setTitleEnabled(boolean enabled) {
        titleView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setActionListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    /**
     * Like the title, a hidden icon uses GONE, so it takes no layout space.
     */
    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

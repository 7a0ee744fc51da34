package app.pkb.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.options.ViewIds;

/**
 * Binds the title text, icon and action button of a dialog header; the layout must contain all
 * three view ids.
 */
public class DialogViewHolder {
    private View root;
    private TextView titleView;
    private ImageView iconView;
    private ImageView actionButton;

    public DialogViewHolder(View root) {
        this.root = root;
        this.titleView = root.findViewById(ViewIds.titleText);
        this.iconView = root.findViewById(ViewIds.titleIcon);
        this.actionButton = root.findViewById(ViewIds.actionButton);
    }

    public void setTextRes(int res) {
        titleView.setText(res);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setActionListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space.
     */
    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

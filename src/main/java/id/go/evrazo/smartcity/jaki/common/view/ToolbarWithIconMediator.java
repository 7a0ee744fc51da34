/*
 * Wraps a toolbar layout holding a label, an icon and an up button, each looked up once from the
 * given root view. Setters cover the title (resource id or string), the icon resource and the
 * up-button click listener.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.R;

public class ToolbarWithIconMediator {
    private View rootView;
    private TextView toolbarLabel;
    private ImageView upButton;
    private ImageView toolbarIcon;

    /**
     * toolbar_label, toolbar_icon and up_button must exist under rootView, otherwise the matching
     * field is null and its setter fails.
     */
    public ToolbarWithIconMediator(View rootView) {
        this.rootView = rootView;
        toolbarLabel = rootView.findViewById(R.id.toolbar_label);
        toolbarIcon = rootView.findViewById(R.id.toolbar_icon);
        upButton = rootView.findViewById(R.id.up_button);
    }

    public void setUpListener(View.OnClickListener listener) {
        upButton.setOnClickListener(listener);
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves.
     */
    public void setTitle(int title) {
        toolbarLabel.setText(title);
    }

    public void setTitle(String title) {
        toolbarLabel.setText(title);
    }

    public void setIcon(int icon) {
        toolbarIcon.setImageResource(icon);
    }
}

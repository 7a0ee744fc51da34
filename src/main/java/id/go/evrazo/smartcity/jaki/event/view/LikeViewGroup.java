/*
 * Switches a like icon between two drawables to match an event's liked state.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.content.Context;
import android.widget.ImageView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.event.model.Event;

public class LikeViewGroup {

    private Context context;
    private ImageView likeIcon;

    public LikeViewGroup(Context context, ImageView likeIcon) {
        this.context = context;
        this.likeIcon = likeIcon;
    }

    /**
     * Sets the drawable on every call, so calling it again after the liked state changes refreshes
     * the icon.
     */
    public void updateLikeView(Event event) {
        if (event.isLiked()) {
            likeIcon.setImageResource(R.drawable.ic_like_fill);
        }
        else {
            likeIcon.setImageResource(R.drawable.ic_like);
        }
    }
}

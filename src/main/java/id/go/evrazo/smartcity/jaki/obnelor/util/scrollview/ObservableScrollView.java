package id.go.evrazo.smartcity.jaki.obnelor.util.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

import app.scroll.ScrollListener;

public class ObservableScrollView extends ScrollView {

	private ScrollListener listener = null;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// The view must hold at least one child. The last child is treated as the scrolled
		// content.
		View view = getChildAt(getChildCount() - 1);
		int diff = (view.getBottom() - (getHeight() + getScrollY()));
		Log.d("DIF", diff + "");
		// The listener fires only when the gap is zero or below, i.e. the view is scrolled to the
		// bottom of its content.
		if (diff <= 0) {
			if (listener != null) {
				listener.onScrollChanged(this, x, y, oldX, oldY);
			}
		}
		super.onScrollChanged(x, y, oldX, oldY);
	}

	public void setScrollViewListener(ScrollListener listener) {
		this.listener = listener;
	}
}

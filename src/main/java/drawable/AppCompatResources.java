/*
 * Resolves colour state lists and drawables by resource id for a context, sending colours to
 * ContextCompat and drawables to AppCompat's internal resource manager.
 */
package drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Silences the lint error for using ResourceManagerInternal, which AppCompat marks restricted.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {
	public static ColorStateList getColorStateList(Context context, int resId) {
		return ContextCompat.getColorStateList(context, resId);
	}

	public static Drawable getDrawable(Context context, int resId) {
		// Drawables resolve through ResourceManagerInternal rather than ContextCompat, unlike colour state lists.
		return ResourceManagerInternal.get().getDrawable(context, resId);
	}
}

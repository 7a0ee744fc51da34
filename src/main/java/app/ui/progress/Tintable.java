/*
 * Tinting contract: one color, a color state list, or a blend mode.
 */
package app.ui.progress;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface Tintable {
    void setTint(int tintColor);

    void setTintList(ColorStateList tintList);

    void setTintMode(PorterDuff.Mode tintMode);
}

/*
 * Holds a banner's image url, a dark flag and a background color. The color is a boxed Integer, so
 * it can be null when unset, and callers unboxing it must check for that.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;

public final class Banner implements Serializable {

    /**
     * Shared instance with imageUrl and backgroundColor null and dark false; Category.getBanner
     * returns it when no banner is set.
     */
    public static final Banner EMPTY = new Banner();

    private String imageUrl;
    private boolean dark;
    public Integer getBackgroundColor() {
        return backgroundColor;
    }
    private Integer backgroundColor;
    public String getImageUrl() {
        return imageUrl;
    }
    public boolean isDark() {
        return dark;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDark(boolean dark) {
        this.dark = dark;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "imageUrl='" + imageUrl + '\'' +
                ", dark=" + dark +
                ", backgroundColor=" + backgroundColor +
                '}';
    }
}

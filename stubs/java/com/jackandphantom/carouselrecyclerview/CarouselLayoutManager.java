// Stand-in for the unserved carousel RecyclerView library (com.jackandphantom.carouselrecyclerview):
// a linear layout manager that keeps the carousel options (3D items, alpha, infinite scroll).
package com.jackandphantom.carouselrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {

    private boolean is3DItem;
    private boolean isAlpha;
    private boolean isInfinite;

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void set3DItem(boolean is3DItem) {
        this.is3DItem = is3DItem;
    }

    public boolean is3DItem() {
        return is3DItem;
    }

    public void setAlpha(boolean isAlpha) {
        this.isAlpha = isAlpha;
    }

    public boolean isAlpha() {
        return isAlpha;
    }

    public void setInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
    }

    public boolean isInfinite() {
        return isInfinite;
    }
}

// Stand-in for the unserved carousel RecyclerView library (com.jackandphantom.carouselrecyclerview):
// a RecyclerView laid out by CarouselLayoutManager, keeping the carousel options it is given.
package com.jackandphantom.carouselrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselRecyclerview extends RecyclerView {

    private final CarouselLayoutManager carouselLayoutManager;

    public CarouselRecyclerview(Context context) {
        this(context, null);
    }

    public CarouselRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        carouselLayoutManager = new CarouselLayoutManager(context);
        setLayoutManager(carouselLayoutManager);
    }

    public void set3DItem(boolean is3DItem) {
        carouselLayoutManager.set3DItem(is3DItem);
    }

    public void setAlpha(boolean isAlpha) {
        carouselLayoutManager.setAlpha(isAlpha);
    }

    public void setInfinite(boolean isInfinite) {
        carouselLayoutManager.setInfinite(isInfinite);
    }

    public void setOrientation(int orientation) {
        carouselLayoutManager.setOrientation(orientation);
    }

    public CarouselLayoutManager getCarouselLayoutManager() {
        return carouselLayoutManager;
    }
}

/*
 * Declares what a screen calls on its presenter: start, refresh, and getValueRange, which hands
 * value ranges back through a callback.
 */
package id.go.evrazo.smartcity.jaki.ispu.presenter;

import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

public interface IspuPresenter {
    void start();

    void refresh();

    void getValueRange(Consumer<List<IspuValueRange>> callback);
}

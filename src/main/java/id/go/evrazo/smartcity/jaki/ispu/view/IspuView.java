/*
 * Declares the screen callbacks a presenter drives: station readings, the range table, short and
 * blocking messages, and progress state.
 */
package id.go.evrazo.smartcity.jaki.ispu.view;

import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;

import java.util.List;

public interface IspuView {

    void show(List<IspuItem> ispu);
    void showTable(List<IspuValueRange> ranges);
    void showMessage(String message);
    void showCriticalMessage(String message);
    void showProgress(boolean progress);
}

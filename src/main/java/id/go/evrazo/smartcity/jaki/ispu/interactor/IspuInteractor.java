/*
 * Contract for loading station readings and the grading value ranges, each delivered through a
 * ListInteractorListener callback rather than a return value.
 */
package id.go.evrazo.smartcity.jaki.ispu.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;

public interface IspuInteractor {

    void getIspu(ListInteractorListener<IspuItem> listener);

    void getValueRange(ListInteractorListener<IspuValueRange> listener);
}

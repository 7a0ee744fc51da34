/*
 * Operations a struct-submission screen calls on its view model. They cover setters and getters
 * for the photo and struct info kept between steps, the cached period, LiveData for tax types,
 * period, upload and submit, and the calls that start those loads.
 */
package app.reward.viewmodel;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructPhotoInfo;

import app.reward.state.PeriodResult;
import app.reward.state.PhotoUploadResult;
import app.reward.state.SubmitResultState;
import app.reward.state.TaxTypeListResult;

public interface StructViewModelContract {

    void setStructPhoto(StructPhotoInfo photo);

    Period getPeriod();

    LiveData<TaxTypeListResult> getTaxTypesState();

    LiveData<SubmitResultState> getSubmitState();

    LiveData<PhotoUploadResult> getUploadState();

    StructPhotoInfo getStructPhoto();

    void loadTaxTypes();

    void setStructInfo(StructInfo structInfo);

    LiveData<PeriodResult> getPeriodState();

    void uploadStructPhoto(StructPhotoInfo photo);

    void submitStruct(StructInfo structInfo);

    StructInfo getStructInfo();

}

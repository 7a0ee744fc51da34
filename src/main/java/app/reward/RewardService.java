/*
 * Contract for the receipt-submission flow: loading the active period and the tax types, searching
 * a user's tax objects, uploading a receipt photo and submitting the receipt. Each method returns
 * nothing and reports its result or error through the single or list callback it is given.
 */
package app.reward;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructPhotoInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.SubmitResult;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

import app.service.Callback;
import app.service.ListCallback;

public interface RewardService {
    void fetchPeriods(Callback<Period> callback);

    void fetchTaxTypes(ListCallback<TaxType> callback);

    void fetchStructSources(String userNik, String searchQuery, String reasonId, ListCallback<StructSourceItem> callback);

    void uploadStructPhoto(StructPhotoInfo struct, Callback<UploadedStructPhoto> callback);

    void submitStruct(StructInfo struct, Callback<SubmitResult> callback);
}

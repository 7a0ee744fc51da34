/*
 * Navigation callbacks the hosting activity provides for the struct flow; the form and result
 * fragments cast their activity to this type to submit a struct or end the flow.
 */
package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

public interface StructFlowListener {
    void openSubmit(StructSourceItem sourceItem);

    void showUploadedPhoto(UploadedStructPhoto structInfo);

    void submitStruct(StructInfo structInfo);

    void onFlowDone();
}

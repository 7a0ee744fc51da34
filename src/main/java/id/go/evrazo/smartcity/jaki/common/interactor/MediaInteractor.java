/*
 * Uploads an image under an id and category; the constants are the category values sent as the
 * upload's context field by the implementation.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import android.net.Uri;

import id.go.evrazo.smartcity.jaki.common.model.rest.Image;

public interface MediaInteractor {
    String CATEGORY_REPORT_IMAGE = "report.media";
    String CATEGORY_USER_AVATAR = "member.avatar";
    String CATEGORY_USER_COVER = "member.cover";
    String CATEGORY_FEEDBACK_IMAGE = "report.feedback";

    void saveImage(String id, Uri source, String category, AuthInteractorListener<Image> listener);
}

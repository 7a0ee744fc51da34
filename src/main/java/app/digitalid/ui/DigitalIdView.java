/*
 * Contract VerifyStateDispatcher drives: loading spinner, profile display and error message, fed
 * from one state object.
 */
package app.digitalid.ui;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public interface DigitalIdView {

    void renderState(VerifyIdResource resource);

    void showProfile(VerifyIdProfile profile);

    void setLoading(boolean value);

    void showMessage(String message);

}

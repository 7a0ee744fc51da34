/*
 * View-model contract that exposes digital ID verification state as LiveData, with a refresh entry
 * point.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public interface DigitalIdContract {

    void refresh();

    LiveData<VerifyIdResource> getDigitalIdState();
}

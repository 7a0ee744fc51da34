/*
 * Callback-based contract: fetchYears delivers a HealthAidList, and fetchItems delivers a
 * PaymentProfile for one string key.
 */
package app.aid.health;

import app.payment.model.PaymentProfile;
import result.HealthAidList;
import app.service.Callback;

public interface HealthAidRepository {
    void fetchYears(Callback<HealthAidList> callback);

    void fetchItems(String year, Callback<PaymentProfile> callback);
}

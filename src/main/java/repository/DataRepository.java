/*
 * Loads the registration record asynchronously and reports it through a callback.
 */
package repository;

import model.verification.RegistrationRecord;

import app.service.Callback;

public interface DataRepository {

    void load(Callback<RegistrationRecord> callback);
}

/*
 * Looks up update-check data for a version string and reports it through a Callback.
 */
package app.service;

import app.model.UpdateCheck;

public interface VersionService {

    void getVersion(final String version, final Callback<UpdateCheck> callback);
}

/*
 * Contract for posting a client configuration and receiving the upload result asynchronously.
 */
package app.dorrabex.remote;

import app.badge.model.ClientConfig;
import app.badge.model.UploadResult;

import app.service.Callback;

public interface DorraBexRemoteDataSource {

    void post(ClientConfig config, Callback<UploadResult> callback);

}

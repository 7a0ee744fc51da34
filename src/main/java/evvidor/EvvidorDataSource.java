package evvidor;

import app.service.Callback;

import dortelix.DortelixResidentData;

/**
 * Looks up evvidor resident data by NIK asynchronously. The outcome arrives through the callback.
 */
public interface EvvidorDataSource {

    void fetchEvvidor(String nik, Callback<DortelixResidentData> callback);
}

/*
 * Contract for submitting identity migration and identity verification requests. Each submit
 * method takes form fields plus photo references and returns nothing. Progress and outcome are
 * reported through the matching LiveData getter.
 */
package app.verifyid;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.verifyid.model.RequestMigrasiViewState;
import id.go.evrazo.smartcity.jaki.verifyid.model.RequestVerifikasiViewState;

public interface RequestSource {

    LiveData<RequestMigrasiViewState> getMigrasiState();

    void submitMigrasi(String nik, String namaLengkap, String photoKLT, String photoSelfie, String nohp, String objectId, boolean setuju, String photoKLTFileName, String photoSelfieFileName);

    LiveData<RequestVerifikasiViewState> getVerifikasiState();

    void submitVerifikasi(String nik, String nama, String photoKLT, String photoSelfie, String photoKLTFileName, String photoSelfieFileName, Boolean ktpJakarta);
}

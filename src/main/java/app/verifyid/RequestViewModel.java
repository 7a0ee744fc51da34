/*
 * Builds and sends two kinds of identity request, migration and verification, each with an ID-card
 * photo and a selfie. Each submit method parses both photo strings as URIs, compresses them to
 * JPEG, and Base64-encodes them as data URIs. It then fills the request object and hands it to
 * VerifyIdDataSource with a listener that publishes the outcome to that flow's own LiveData. The
 * two flows use different duplicate guards. Migration relies on a volatile flag that is set before
 * sending and cleared in every listener method. Verification checks whether the current verifikasi
 * state reports progress. Image compression runs synchronously on the calling thread.
 */
package app.verifyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.identity.AccountMoveRequest;
import app.identity.IdentityRequest;

import id.go.evrazo.smartcity.jaki.verifyid.model.MigrasiSubmitId;
import id.go.evrazo.smartcity.jaki.verifyid.model.RequestMigrasiViewState;
import id.go.evrazo.smartcity.jaki.verifyid.model.RequestVerifikasiViewState;
import id.go.evrazo.smartcity.jaki.verifyid.model.VerifySubmitId;

import image.ImageProcessor;

import verifyid.MigrasiSubmitListener;
import verifyid.VerifySubmitListener;
import verifyid.VerifyIdDataSource;
import verifyid.VerifyIdRepository;

public class RequestViewModel extends AndroidViewModel implements RequestSource {

    private final static Logger LOG = LoggerFactory.getLogger(RequestVerifikasiViewState.class);
    private final VerifyIdDataSource repository;
    private final MutableLiveData<RequestVerifikasiViewState> verifikasiState;
    private final MutableLiveData<RequestMigrasiViewState> migrasiState;
    /**
     * While true, submitMigrasi logs and returns at once. It is set just before the request is
     * built and cleared in each of the three listener methods. Volatile makes a write from one
     * thread visible to reads on another.
     */
    private volatile boolean migrasiRunning;

    public RequestViewModel(Application application) {
        this(application, new VerifyIdRepository(application));
    }

    public RequestViewModel(Application application, VerifyIdDataSource repository) {
        super(application);
        this.repository = repository;
        this.verifikasiState = new MutableLiveData<>();
        this.migrasiState = new MutableLiveData<>();
    }

    /**
     * Guards only the verification flow; migration uses migrasiRunning, so one flow in progress
     * never blocks the other.
     */
    private boolean isRunning() {
        RequestVerifikasiViewState ret = verifikasiState.getValue();
        return ret != null && ret.isProgress();
    }

    @Override
    public LiveData<RequestMigrasiViewState> getMigrasiState() {
        return migrasiState;
    }

    @Override
    public void submitMigrasi(String nik, String namaLengkap, String photoKLT, String photoSelfie, String nohp, String objectId, boolean setuju, String photoKLTFileName, String photoSelfieFileName) {
        if(migrasiRunning) {
            LOG.debug("Still running");
            return;
        }
        // Each photo string is parsed as a URI and compressed with its file name; the resulting
        // JPEG bytes are encoded below.
        byte[] photoKLTBytes = ImageProcessor.compressToJpeg(getApplication(), Uri.parse(photoKLT), photoKLTFileName);
        byte[] photoSelfieBytes = ImageProcessor.compressToJpeg(getApplication(), Uri.parse(photoSelfie), photoSelfieFileName);

        // NO_WRAP keeps the Base64 text free of line breaks, so the prefix and payload form one
        // continuous data URI string.
        String sPhotoKLTBytes = "data:image/jpeg;base64," + Base64.encodeToString(photoKLTBytes, Base64.NO_WRAP);
        String sPhotoSelfieBytes = "data:image/jpeg;base64," + Base64.encodeToString(photoSelfieBytes, Base64.NO_WRAP);
        migrasiRunning = true;
        // postValue hands the loading state to the main thread later rather than immediately, so
        // observers may see it after this method returns.
        this.migrasiState.postValue(RequestMigrasiViewState.loading());
        AccountMoveRequest req = new AccountMoveRequest();
        req.setNik(nik);
        req.setNama(namaLengkap);
        req.setFotoKtp(sPhotoKLTBytes);
        req.setFotoSelfie(sPhotoSelfieBytes);
        // The phone number argument is stored in the catatan field, and objectId goes into ktpDki.
        req.setCatatan(nohp);
        req.setKtpDki(objectId);
        req.setIsPermohonanPindahAkun(setuju);

        // Every listener method clears migrasiRunning before publishing, so a new submission is
        // accepted as soon as any outcome arrives. onSubmitted maps to the already-verified state
        // and carries the server message.
        repository.submitMigration(req, new MigrasiSubmitListener() {
            @Override
            public void onError(String message) {
                migrasiRunning = false;
                migrasiState.postValue(RequestMigrasiViewState.withErrorMessage(message));
            }

            @Override
            public void onSubmitted(String message) {
                migrasiRunning = false;
                migrasiState.postValue(RequestMigrasiViewState.withAlreadyVerified(message));
            }

            @Override
            public void onSuccess(MigrasiSubmitId id) {
                migrasiRunning = false;
                migrasiState.postValue(RequestMigrasiViewState.success(id));
            }
        });
    }

    @Override
    public LiveData<RequestVerifikasiViewState> getVerifikasiState() {
        return verifikasiState;
    }

    @Override
    public void submitVerifikasi(String nik, String nama, String photoKLT, String photoSelfie, String photoKLTFileName, String photoSelfieFileName, Boolean ktpJakarta) {
        if(isRunning()) {
            LOG.debug("Still running");
            return;
        }
        byte[] photoKLTBytes = ImageProcessor.compressToJpeg(getApplication(), Uri.parse(photoKLT), photoKLTFileName);
        byte[] photoSelfieBytes = ImageProcessor.compressToJpeg(getApplication(), Uri.parse(photoSelfie), photoSelfieFileName);

        String sPhotoKLTBytes = "data:image/jpeg;base64," + Base64.encodeToString(photoKLTBytes, Base64.NO_WRAP);
        String sPhotoSelfieBytes = "data:image/jpeg;base64," + Base64.encodeToString(photoSelfieBytes, Base64.NO_WRAP);
        // setValue must be called on the main thread, so submitVerifikasi must be too. The loading
        // value is stored immediately, which is what makes isRunning reject a second call at once.
        this.verifikasiState.setValue(RequestVerifikasiViewState.loading());
        IdentityRequest req = new IdentityRequest();
        req.setNik(nik);
        req.setNama(nama);
        req.setFotoKtp(sPhotoKLTBytes);
        req.setFotoSelfie(sPhotoSelfieBytes);
        req.setKtpDki(ktpJakarta);
        // Each callback replaces the loading state with a non-progress one, which re-opens the
        // guard. onVerified publishes the already-verified state without a message.
        repository.submitVerification(req, new VerifySubmitListener() {
            @Override
            public void onError(String message) {
                verifikasiState.postValue(RequestVerifikasiViewState.withErrorMessage(message));
            }

            @Override
            public void onVerified() {
                verifikasiState.postValue(RequestVerifikasiViewState.withAlreadyVerified());
            }

            @Override
            public void onSuccess(VerifySubmitId id) {
                verifikasiState.postValue(RequestVerifikasiViewState.success(id));
            }
        });
    }
}

/*
 * Talks to EspptApi for three flows: checking a person's identity data against the server, loading
 * downloader relation lists, and submitting the download form that returns a link. Each call
 * builds a fresh service, enqueues one or two requests, and reports through the caller's Callback.
 * Relation loading is sequential: the PERSONAL list is fetched first and the ORGANIZATION list
 * only after it succeeds, with both written into one shared DownloaderRelations map. Transport
 * failures are reported with the exception class name, and HTTP errors become messages taken
 * either from the response body or from the status code.
 */
package app.tax;

import android.app.Application;

import app.auth3.ApiFactory;
import app.syrefen.download.DownloadLink;
import app.syrefen.download.DownloaderRelations;
import syrefen.SyrefenDownloadResponse;
import syrefen.SyrefenHubunganResponse;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.CheckNikResult;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderRelation;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderType;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.NikInfo;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest.CheckKtpRequest;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest.CheckKtpResponse;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.rest.SyrefenListHubunganData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import network.ErrorMessages;
import network.ResponseCallback;
import network.ApiErrorHandler;
import network.error.EspptApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class SyrefenRepository implements SyrefenSource {
  private static final Logger LOG = LoggerFactory.getLogger(app.tax.ReportDetailRepository.class);

  private final Application app;
  /**
   * errorMessages builds messages for transport failures, status codes and unreadable bodies,
   * while responseParser extracts a message from an error response.
   */
  private final ErrorMessages errorMessages;
  private final ApiErrorHandler responseParser;

  public SyrefenRepository(Application app) {
    this.app = app;
    this.errorMessages = new ErrorMessages(app);
    this.responseParser = new ApiErrorHandler(app);
  }

  private EspptApi createService() {
    return ApiFactory.createService(app, app.getString(R.string.esppt_url), EspptApi.class);
  }

  @Override
  public void checkNik(NikInfo nik, Callback<CheckNikResult> callback) {
    // Copies the NikInfo fields into the request, one setter per field.
    CheckKtpRequest request = new CheckKtpRequest();
    request.setNik(nik.getNik());
    request.setNamaLgkp(nik.getName());
    request.setAlamat(nik.getAddress());
    request.setPropName(nik.getProvinsi());
    request.setKabName(nik.getKabupaten());
    request.setKecName(nik.getKecamatan());
    request.setKelName(nik.getKelurahan());
    request.setNoRt(nik.getRt());
    request.setNoRw(nik.getRw());

    createService().verifyNik(request).enqueue(new ResponseCallback<CheckKtpResponse>() {
      // Treats a missing flag as false, so absent fields in the response never cause an unboxing
      // NullPointerException.
      private boolean isTrue(Boolean b) {
        return b != null && b;
      }

      @Override
      public void onFailure(Call<CheckKtpResponse> call, Throwable t) {
        callback.onError(errorMessages.getMessageWithArg(t.getClass().getSimpleName()));
      }

      @Override
      protected void onError(Call<CheckKtpResponse> call, Response<CheckKtpResponse> response) {
        String message = responseParser.getErrorMessage(response);
        // For example, a 400 with the exact matching message, or a 502 whose message contains both
        // phrases, produces a result where only nikErrorMessage is set; any other status or text
        // goes to onError.
        int responseCode = response.code();
        // Lowercasing with Locale.ENGLISH keeps the comparisons below independent of the device
        // language, which could otherwise change letters such as i.
        String loweredMessage = message.toLowerCase(Locale.ENGLISH);

        // An invalid or unknown NIK is delivered as a result, not as an error
        if (responseCode == 400 && loweredMessage.equals("nik tidak valid")) {
          CheckNikResult checkNikResult = new CheckNikResult();
          checkNikResult.setNikErrorMessage(message);
          callback.onSuccess(checkNikResult);
        } else if (responseCode == 502 && loweredMessage.contains("data tidak ditemukan")
            && loweredMessage.contains("nik")) {
          CheckNikResult checkNikResult = new CheckNikResult();
          checkNikResult.setNikErrorMessage(message);
          callback.onSuccess(checkNikResult);
        } else {
          // The original message, not the lowercased one, is passed on.
          callback.onError(message);
        }
      }

      @Override
      protected void onSuccess(Call<CheckKtpResponse> call, Response<CheckKtpResponse> response) {
        CheckKtpResponse body = response.body();
        CheckNikResult checkNikResult = new CheckNikResult();

        // A successful status with no body is reported as a parse error instead of an empty
        // result.
        if (body == null) {
          callback.onError(errorMessages.getParseErrorMessage());
        } else {
          checkNikResult.setNameValid(isTrue(body.getNamaLgkp()));
          checkNikResult.setAddressValid(isTrue(body.getAlamat()));
          checkNikResult.setKabupatenValid(isTrue(body.getKabName()));
          checkNikResult.setKecamatanValid(isTrue(body.getKecName()));
          checkNikResult.setKelurahanValid(isTrue(body.getKelName()));
          checkNikResult.setProvinceValid(isTrue(body.getPropName()));
          checkNikResult.setInJakarta(isTrue(body.getDomisiliDkiJakarta()));
          checkNikResult.setRtValid(isTrue(body.getNoRt()));
          checkNikResult.setRwValid(isTrue(body.getNoRw()));
          // Province id and domicile are copied as received, without the null-to-false handling
          // used for the flags.
          checkNikResult.setProvinceId(body.getNoProp());
          checkNikResult.setDomisili(body.getDomisiliPengunduh());
          // The NIK counts as valid whenever the server returns any value for it.
          checkNikResult.setNikValid(body.getNik() != null);
          callback.onSuccess(checkNikResult);
        }
      }
    });
  }

  /**
   * Chains the two relation requests so that the ORGANIZATION request starts only from the
   * PERSONAL success callback. The caller's callback is reached after both succeed or with the
   * first error, and ORGANIZATION is not requested if PERSONAL fails.
   */
  private void fetchPersonalAndOrganizationRelations(DownloaderRelations relations,
                                                     Callback<DownloaderRelations> callback) {
    fetchRelationsByType(SyrefenDownloaderType.PERSONAL, relations, new Callback<DownloaderRelations>() {
      @Override
      public void onSuccess(DownloaderRelations downloaderRelations) {
        // The argument is ignored because it is the same relations object that was passed in.
        fetchRelationsByType(SyrefenDownloaderType.ORGANIZATION, relations, callback);
      }

      @Override
      public void onError(String message) {
        callback.onError(message);
      }
    });
  }

  private void fetchRelationsByType(SyrefenDownloaderType type, DownloaderRelations relations,
                                    Callback<DownloaderRelations> callback) {
    createService().getRelationList(type.getId()).enqueue(new ResponseCallback<SyrefenHubunganResponse>() {
      @Override
      protected void onSuccess(Call<SyrefenHubunganResponse> call, Response<SyrefenHubunganResponse> response) {
        // Requires the relations map to exist, which fetchRelations sets up; the list is stored
        // under its type key, replacing any earlier list for that type.
        relations.getRelations().put(type, toRelations(response.body().getData()));
        callback.onSuccess(relations);
      }

      @Override
      public void onFailure(Call<SyrefenHubunganResponse> call, Throwable t) {
        callback.onError(errorMessages.getMessageWithArg(t.getClass().getSimpleName()));
      }

      @Override
      protected void onError(Call<SyrefenHubunganResponse> call, Response<SyrefenHubunganResponse> response) {
        // Unlike checkNik, this path does not parse the error body and builds the message from the
        // status code alone.
        callback.onError(errorMessages.getMessageWithCode(response.code()));
      }
    });
  }

  /**
   * Locale.ENGLISH gives the same uppercase letters on any device locale, and null passes through
   * unchanged.
   */
  private String toUpperOrNull(String input) {
    if (input == null) {
      return null;
    } else {
      return input.toUpperCase(Locale.ENGLISH);
    }
  }

  private List<SyrefenDownloaderRelation> toRelations(List<SyrefenListHubunganData> data) {
    List<SyrefenDownloaderRelation> relations = new ArrayList<>();

    for (SyrefenListHubunganData d:data) {
      // Keeps the value as received and uppercases only the display text, preserving the server's
      // order.
      relations.add(new SyrefenDownloaderRelation(d.getValue(), toUpperOrNull(d.getDisplay())));
    }

    return relations;
  }

  @Override
  public void fetchRelations(Callback<DownloaderRelations> callback) {
    DownloaderRelations relations = new DownloaderRelations();
    // A new map per call keeps separate fetches from sharing results.
    relations.setRelations(new HashMap<>());

    fetchPersonalAndOrganizationRelations(relations, callback);
  }

  @Override
  public void downloadSyrefen(DlSpptData dlSptData, SyrefenDownloadCallback callback) {
    // Assembles the form fields for the download request from DlSptData under fixed string keys.
    Map<String, String> data = new HashMap<>();
    String jenisWp = String.valueOf(dlSptData.getType().getId());
    String phone = dlSptData.getDownloaderPhone();
    String email = dlSptData.getEmail();
    String name = dlSptData.getName();
    String nop = dlSptData.getNop();
    String taxYear = dlSptData.getYear();
    String nik = dlSptData.getDownloaderNik();
    String npwp = dlSptData.getDownloaderNpwp();
    String hubungan = null;
    String wilayah = null;

    // Relation and location are optional, and their ids stay null when not selected.
    if (dlSptData.getDownloaderRelation() != null) {
      hubungan = dlSptData.getDownloaderRelation().getId();
    }

    if (dlSptData.getDownloaderLocation() != null) {
      wilayah = dlSptData.getDownloaderLocation().getId();
    }

    // Exactly one identity field is sent: nik for a personal downloader, npwp otherwise.
    if (dlSptData.isPersonal()) {
      data.put("nik", nik);
    } else {
      data.put("npwp", npwp);
    }

    // wilayah is added only when a location exists, while hubungan below is put regardless of its
    // value.
    if (wilayah != null) {
      data.put("wilayah", wilayah);
    }

    data.put("jeniswp", jenisWp);
    data.put("nop", nop);
    data.put("nama", name);
    data.put("telp", phone);
    data.put("email", email);
    data.put("hubungan", hubungan);
    data.put("thn_sppt", taxYear);
    // The source field is a fixed value sent with every request.
    data.put("source", "jaki");

    NikInfo nikInfo = dlSptData.getNikInfo();
    // Address details from NikInfo are added only when the type is PERSONAL and NikInfo is
    // present.
    if (dlSptData.getType() == SyrefenDownloaderType.PERSONAL && nikInfo != null) {
      data.put("nama_pengunduh", nikInfo.getName());
      data.put("alamat", nikInfo.getAddress());
      data.put("rt", nikInfo.getRt());
      data.put("rw", nikInfo.getRw());
      data.put("kelurahan", nikInfo.getKelurahan());
      data.put("kecamatan", nikInfo.getKecamatan());
      data.put("kabkot", nikInfo.getKabupaten());
      data.put("provinsi", nikInfo.getProvinsi());
    }

    createService().submitSyrefenForm(data).enqueue(new ResponseCallback<SyrefenDownloadResponse>() {
      @Override
      public void onFailure(Call<SyrefenDownloadResponse> call, Throwable t) {
        callback.onError(errorMessages.getMessageWithArg(t.getClass().getSimpleName()));
      }

      @Override
      protected void onError(Call<SyrefenDownloadResponse> call, Response<SyrefenDownloadResponse> response) {
        callback.onError(responseParser.getErrorMessage(response));
      }

      @Override
      protected void onSuccess(Call<SyrefenDownloadResponse> call, Response<SyrefenDownloadResponse> response) {
        SyrefenDownloadResponse body = response.body();

        // A missing body, missing data or a false status each counts as failure. The server's
        // message text is preferred, with the parse error message as fallback; for example, a
        // false status with a message text reports that text.
        if (body == null || body.getData() == null || !body.getStatus()) {
          String messageText = null;
          if (body != null) {
            messageText = body.getMessageText();
          }

          if (messageText != null) {
            callback.onError(messageText);
          } else {
            callback.onError(errorMessages.getParseErrorMessage());
          }
        } else {
          DownloadLink downloadLink = new DownloadLink();
          // Only the link from the data is passed on, wrapped in a DownloadLink.
          downloadLink.setDownloadUrl(body.getData().getLink());
          callback.onSuccess(downloadLink);
        }
      }
    });
  }
}

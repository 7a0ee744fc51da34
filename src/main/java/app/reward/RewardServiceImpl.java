/*
 * Implements the receipt-reward flow against a revenue REST service through Retrofit. Each public
 * method builds a new RewardsApi client, enqueues one call and maps the response into app models
 * for a Callback or ListCallback. Network failures and error responses are turned into text by
 * ApiErrorParser, while successful responses that lack the expected data fall back to the generic
 * error string. A photo upload first reads the image bytes with BytesLoader and then posts them as
 * multipart. submitStruct reads the file name from the struct's photo. Dates are read as yyyyMMdd
 * and sent as yyyy-MM-dd.
 */
package app.reward;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.net.Uri;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructPhotoInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructSourceItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.SubmitResult;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common3.BytesLoader;
import app.auth3.ApiFactory;
import app.image.options.StyleIds;
import app.model.JsonValue;
import app.res7.TextResIds;
import app.rewards.RewardsApi;
import app.service.Callback;
import app.service.ListCallback;
import app.session2.ApiErrorParser;
import tax.OptionListResponse;
import tax.PointsResponse;
import tax.ReceiptUploadForm;
import tax.SummaryResponse;
import tax.TableResponse;
import tax.TaxObjectListResponse;

import network.ResponseCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class RewardServiceImpl implements RewardService {
    private static final Logger LOG = LoggerFactory.getLogger(RewardServiceImpl.class);
    private static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain");

    /**
     * This lower-case substring is searched for in the server message to tell a submission
     * awaiting verification from a failure when no points were given.
     */
    private static final CharSequence SUCCESS_MARKER = "berhasil";

    private final Application application;
    private final ApiErrorParser errorParser;
    /**
     * Parses the eight-digit year-month-day strings that the period table returns.
     */
    private final SimpleDateFormat compactDateFormat;
    /**
     * Formats the transaction date for the submission form as year-month-day with dashes.
     */
    private final SimpleDateFormat isoDateFormat;
    /**
     * Matches text made only of digits and captures what follows any leading zeros, keeping at
     * least one digit.
     */
    private final Pattern leadingZeroPattern;

    public RewardServiceImpl(Application application) {
        this.application = application;
        this.errorParser = new ApiErrorParser(application);
        this.compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        this.leadingZeroPattern = Pattern.compile("^0*(\\d+)$");
    }

    /**
     * For example, "007" becomes "7", and "000" becomes "0" because the group needs at least one
     * digit; text with any non-digit, such as "A07", is returned unchanged.
     */
    private String stripLeadingZeros(String value) {
        Matcher matcher = leadingZeroPattern.matcher(value);
        return matcher.matches() ? matcher.group(1) : value;
    }

    /**
     * A new client is built on every call, using the city_services_revenue_url resource as its
     * base.
     */
    private RewardsApi api() {
        return ApiFactory.buildService(application, application.getString(R.string.city_services_revenue_url), RewardsApi.class);
    }

    private String formatDate(Date date) {
        if (date == null) {
            return null;
        } else {
            return isoDateFormat.format(date);
        }
    }

    /**
     * Coordinates go out longitude first with four decimals, and the English locale keeps a dot as
     * the separator; for example, latitude -6.2 and longitude 106.8 give "106.8000,-6.2000".
     */
    private String formatLocation(Location location) {
        if (location == null) {
            return null;
        } else {
            return String.format(Locale.ENGLISH, "%.4f,%.4f", location.getLongitude(), location.getLatitude());
        }
    }

    /**
     * Adapts BytesLoader's result to uploadPhotoFile, using only the photo's name from the photo
     * info.
     */
    private void uploadPhoto(StructPhotoInfo photo, Callback<UploadedStructPhoto> callback, byte[] bytes) {
        uploadPhotoFile(photo.getPhotoName(), bytes, callback);
    }

    /**
     * Zero is sent as null, and any other value as its decimal text, so 1500 becomes "1500".
     */
    private String formatOptionalInt(int num) {
        if (num == 0) {
            return null;
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * Null or unparseable text becomes null instead of throwing, so a Period may have a null start
     * or end.
     */
    private Date parseDate(String str) {
        if (str == null) {
            return null;
        } else {
            try {
                return compactDateFormat.parse(str);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    private void uploadPhotoFile(String name, byte[] bytes, Callback<UploadedStructPhoto> callback) {
        // Null bytes mean the image could not be read, so the load error is reported before any
        // request is made.
        if (bytes == null) {
            callback.onError(application.getString(TextResIds.photoLoadError));

            return;
        }

        // The bytes are always labelled JPEG and sent under the form field "file", with the photo
        // name as the file name.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", name, body);

        Call<SummaryResponse> call = api().uploadReceipt(file);

        call.enqueue(new ResponseCallback<SummaryResponse>() {
            @Override
            public void onFailure(Call<SummaryResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                SummaryResponse data = response.body();
                JsonValue jsonData = data.getData();

                // The upload counts as accepted only when the error flag is false and the data is
                // a non-empty array whose first element is an object; any other shape sends the
                // server message through getErrorMessage to onError.
                if (data.getError() || !jsonData.isArray() || jsonData.getArray().size() <= 0 || !jsonData.getArray().get(0).isObject()) {
                    callback.onError(errorParser.getErrorMessage(data.getMessage()));
                } else {
                    // Only the first array element is read, and its "filename" and "noResi"
                    // strings become the photo's file name and struct number.
                    Map<String, JsonValue> body = jsonData.getArray().get(0).getObject();

                    String fileName = body.get("filename").getString();
                    String structNumber = body.get("noResi").getString();

                    UploadedStructPhoto result = new UploadedStructPhoto();
                    result.setFileName(fileName);
                    result.setStructNumber(structNumber);

                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void fetchPeriods(Callback<Period> callback) {
        Call<TableResponse> call = api().getActivePeriod();

        call.enqueue(new ResponseCallback<TableResponse>() {
            @Override
            public void onFailure(Call<TableResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<TableResponse> call, Response<TableResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<TableResponse> call, Response<TableResponse> response) {
                TableResponse data = response.body();

                // A missing body, missing rows or zero rows all give the generic error; otherwise
                // only the first row is taken as the period.
                if (data != null && data.getData() != null && data.getData().length > 0) {
                    TableResponse.PeriodEntry entry = data.getData()[0];

                    Period result = new Period();
                    result.setLabel(entry.getKeterangan());
                    // A start or end date that fails to parse becomes null through parseDate, and
                    // the period is still reported as a success.
                    result.setStart(parseDate(entry.getTanggalMulaiYyyymmdd()));
                    result.setEnd(parseDate(entry.getTanggalSelesaiYyyymmdd()));

                    callback.onSuccess(result);
                } else {
                    callback.onError(application.getString(StyleIds.genericError));
                }
            }
        });
    }

    @Override
    public void fetchTaxTypes(ListCallback<TaxType> callback) {
        Call<OptionListResponse> call = api().getTaxTypes();

        call.enqueue(new ResponseCallback<OptionListResponse>() {
            @Override
            public void onFailure(Call<OptionListResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                OptionListResponse data = response.body();

                // A null body or a null data list gives the generic error, while an empty list is
                // passed on as an empty result.
                if (data != null && data.getData() != null) {
                    List<TaxType> result = new ArrayList<>();

                    // Each option's id and text become a TaxType id and label, in server order.
                    for (OptionListResponse.OptionEntry entry : data.getData()) {
                        TaxType item = new TaxType();
                        item.setId(entry.getId());
                        item.setLabel(entry.getText());
                        result.add(item);
                    }

                    callback.onSuccess(result);
                } else {
                    callback.onError(application.getString(StyleIds.genericError));
                }
            }
        });
    }

    @Override
    public void fetchStructSources(String nik, String taxObjectQuery, String type, ListCallback<StructSourceItem> callback) {
        Call<TaxObjectListResponse> call = api().searchTaxObjects(nik, taxObjectQuery, type);

        call.enqueue(new ResponseCallback<TaxObjectListResponse>() {
            @Override
            public void onFailure(Call<TaxObjectListResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<TaxObjectListResponse> call, Response<TaxObjectListResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<TaxObjectListResponse> call, Response<TaxObjectListResponse> response) {
                TaxObjectListResponse data = response.body();

                if (data != null && data.getData() != null) {
                    List<StructSourceItem> result = new ArrayList<>();

                    // Each entry gets its own TaxType, built from the entry's tax-type id and
                    // name, so items never share a type instance.
                    for (TaxObjectListResponse.TaxObjectEntry entry : data.getData()) {
                        StructSourceItem item = new StructSourceItem();
                        item.setTaxObjectNumber(entry.getNop());
                        item.setAddress(entry.getAlamatOp());
                        item.setObjectName(entry.getNamaOp());

                        // This local variable shadows the type parameter of fetchStructSources
                        // inside the loop body.
                        TaxType type = new TaxType();
                        type.setId(entry.getJenisPajakId());
                        type.setLabel(entry.getJenisPajak());

                        item.setType(type);

                        result.add(item);
                    }

                    callback.onSuccess(result);
                } else {
                    callback.onError(application.getString(StyleIds.genericError));
                }
            }
        });
    }

    @Override
    public void uploadStructPhoto(StructPhotoInfo photo, Callback<UploadedStructPhoto> callback) {
        // The photo's URI string is parsed and handed to BytesLoader, and the upload begins from
        // its result callback, where null bytes become a load error in uploadPhotoFile.
        Uri uri = Uri.parse(photo.getPhotoUri());

        BytesLoader loader = new BytesLoader(application, uri, result -> uploadPhoto(photo, callback, result));

        loader.start();
    }

    @Override
    public void submitStruct(StructInfo struct, Callback<SubmitResult> callback) {
        LOG.info("Submit struct: {}", struct);

        // The struct must carry a source item with a tax type and a photo; if any of these is
        // null, a NullPointerException is thrown before the request is sent.
        StructSourceItem structSource = struct.getStructSourceItem();

        ReceiptUploadForm form = new ReceiptUploadForm();
        form.setNomorObjekPajak(structSource.getTaxObjectNumber());
        form.setNamaObjekPajak(structSource.getObjectName());
        form.setNoResi(struct.getStructNumber());
        // The tax type id has its leading zeros removed, so "03" is sent as "3".
        form.setJenisPajakId(stripLeadingZeros(structSource.getType().getId()));
        form.setAlamatTempat(structSource.getAddress());
        // The date, the tax amount and the location may become null through their helpers, while
        // the transaction amount is always converted with String.valueOf.
        form.setTanggalRransaksi(formatDate(struct.getDate()));
        form.setNilaiTransaksi(String.valueOf(struct.getNominal()));
        form.setNilaiPajak(formatOptionalInt(struct.getTaxNominal()));
        form.setKoordinat(formatLocation(structSource.getLocation()));
        form.setNamaFile(struct.getStructPhoto().getFileName());

        Call<PointsResponse> call = api().submitReceipt(form);

        call.enqueue(new ResponseCallback<PointsResponse>() {
            @Override
            public void onFailure(Call<PointsResponse> call, Throwable t) {
                callback.onError(errorParser.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PointsResponse> call, Response<PointsResponse> response) {
                callback.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PointsResponse> call, Response<PointsResponse> response) {
                PointsResponse data = response.body();
                // This text serves both as the error for a missing body and as the fallback passed
                // to getErrorMessageOr.
                String errMsg = application.getString(StyleIds.genericError);

                if (data == null) {
                    callback.onError(errMsg);
                    return;
                }

                String message = errorParser.getErrorMessageOr(data.getMessage(), errMsg);
                SubmitResult result = new SubmitResult();
                result.setMessage(message);

                // Checks run in order: positive points mean SUCCESS, then a message containing
                // "berhasil" means REQUIRE_VERIFY, and anything else is FAILED. For example, zero
                // or null points with a message containing that word give REQUIRE_VERIFY. The
                // substring match is case-sensitive.
                if (data.getPoin() != null && data.getPoin().intValue() > 0) {
                    result.setType(SubmitResult.Type.SUCCESS);
                } else if (message != null && message.contains(SUCCESS_MARKER)) {
                    result.setType(SubmitResult.Type.REQUIRE_VERIFY);
                } else {
                    result.setType(SubmitResult.Type.FAILED);
                }

                // Every non-null body reaches onSuccess, FAILED ones included, so callers must
                // read the result type to know the outcome.
                callback.onSuccess(result);
            }
        });
    }
}

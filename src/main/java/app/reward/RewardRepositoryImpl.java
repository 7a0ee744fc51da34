/*
 * Fetches tax-reward data from a remote REST API through Retrofit and turns the responses into app
 * model objects: the active period, the user's point total, point history, a single receipt's
 * detail and the top ranking. Results and error messages go back through callbacks. Each fetch
 * builds a fresh API service and enqueues the call. Network failures, non-success responses and
 * successful bodies are each routed to the callback. Successful bodies are mapped with shared
 * helpers that parse yyyyMMdd dates, format display dates and currency, and derive an accepted,
 * waiting or rejected status. Receipt files are downloaded with a plain HttpURLConnection on the
 * executor into a cache file, and the outcome is posted back through the main-thread handler.
 */
package app.reward;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointDetail;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import app.auth3.ApiFactory;
import app.common3.CacheInitializer;
import app.common3.DateParser;
import app.common3.StreamUtils;
import app.common3.TextFormatter;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;
import app.model.JsonValue;
import app.model.Token;
import app.reward.state.PointSummary;
import app.res7.TextResIds;
import app.rewards.RewardsApi;
import app.service.Callback;
import app.service.ListCallback;
import app.session2.ApiErrorParser;
import app.session2.TokenStorage;

import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import tax.MaskedUserListResponse;
import tax.PointsListResponse;
import tax.ReceiptListResponse;
import tax.TableResponse;
import tax.TransactionListResponse;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Takes its handler, executor and resources from the application's feature provider, so every
 * instance shares those collaborators rather than creating its own.
 */
public class RewardRepositoryImpl implements app.reward.RewardInfoService {
    private static final Logger logger = LoggerFactory.getLogger(RewardRepositoryImpl.class);

    private final Application application;
    private final ApiErrorParser errorMapper;
    private final Handler mainHandler;
    private final ExecutorService executor;
    private final Resources resources;

    /**
     * Server dates are parsed with a fixed English locale so parsing does not depend on the device
     * language, while display dates use the app locale for full month names; both formatter
     * instances are reused by every call.
     */
    private final SimpleDateFormat apiDateFormat;
    private final SimpleDateFormat displayDateFormat;
    private final DateParser dateHelper;
    private final app.session2.TokenStorage tokenProvider;

    /**
     * Reports the generic default reward error string; used when a download returns an image
     * content type but no bytes.
     */
    private void failWithDefault(app.service.Callback callback) {
        callback.onError(this.resources.getString(app.res7.TextResIds.pajakRewardErrorDefault));
    }

    /**
     * Passes the message through unchanged; the download path posts this to the main handler with
     * a message already read from the response body.
     */
    private static void failWith(app.service.Callback callback, String message) {
        callback.onError(message);
    }

    /**
     * Everything that depends on the locale, including both date formats, is fixed here once; a
     * later locale change does not affect an existing instance.
     */
    public RewardRepositoryImpl(Application application) {
        this.application = application;
        this.errorMapper = new ApiErrorParser(application);
        Locale locale = FeatureProviders.getLocale(application);
        this.apiDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        this.displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
        this.dateHelper = new DateParser();
        app.feature.FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        this.mainHandler = provider.getHandler();
        this.executor = provider.getExecutorService();
        this.resources = provider.getResources();
        this.tokenProvider = new app.session2.TokenStorage(application);
    }

    /**
     * Runs the download on the calling thread; work is moved off the main thread only because
     * downloadFile submits this to the executor.
     */
    private void downloadAttachmentAsync(String fileName, app.service.Callback<File> cb) {
        this.downloadAttachment(fileName, cb);
    }

    /**
     * Used by the IOException branch of the download, which may have replaced the default message
     * with one read from the error stream.
     */
    private static void failWithMessage(app.service.Callback callback, String message) {
        callback.onError(message);
    }

    /**
     * Clears the shared files in the application cache before handing over the detail; because
     * handlePointDetailResponse submits this to the executor, the callback runs on an executor
     * thread.
     */
    private void deliverDetail(app.service.Callback<PointDetail> cb, PointDetail detail) {
        app.common3.CacheInitializer.deleteSharedFiles(this.application);
        cb.onSuccess(detail);
    }

    /**
     * Null or empty becomes "-"; for example, a tax value that formatRupiah cannot parse comes
     * back null and is shown as "-".
     */
    private String orDash(String s) {
        return (s != null && s.length() != 0) ? s : "-";
    }

    /**
     * Case-insensitive substring match: the status is lowercased with a fixed English locale, so
     * any status containing "tolak" in any case counts as rejected.
     */
    private boolean isRejected(String status) {
        return status != null && status.toLowerCase(Locale.ENGLISH).contains("tolak");
    }

    /**
     * Same substring rule as isRejected; callers check this before isRejected, so a status
     * matching both is treated as waiting.
     */
    private boolean isWaiting(String status) {
        return status != null && status.toLowerCase(Locale.ENGLISH).contains("menunggu");
    }

    /**
     * A null or unparseable string gives null instead of an exception, so callers must accept
     * missing dates.
     */
    private Date parseApiDate(String dateString) {
        if (dateString == null) return null;
        try {
            return this.apiDateFormat.parse(dateString);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * A null propagates through both steps, so an unparseable server date becomes a null display
     * label.
     */
    private String formatApiDate(String dateString) {
        return this.formatDisplayDate(this.parseApiDate(dateString));
    }

    /**
     * A null body or null data yields the load error. An empty array yields the server's own
     * message, or the load error when that message is empty.
     */
    private void handlePointDetailResponse(ReceiptListResponse response, app.service.Callback<PointDetail> cb) {
        if (response == null || response.getData() == null) {
            cb.onError(this.resources.getString(app.image.options.StyleIds.rewardLoadError));
            return;
        }
        if (response.getData().length < 1) {
            String msg = response.getMessage();
            if (msg == null || msg.length() == 0) {
                msg = this.resources.getString(app.image.options.StyleIds.rewardLoadError);
            }
            cb.onError(msg);
            return;
        }
        // Only the first entry is mapped; any further entries in the array are ignored.
        ReceiptListResponse.ReceiptEntry entry = response.getData()[0];
        PointDetail detail = new PointDetail();
        detail.setLabel(entry.getNamaObjekPajak());
        detail.setStructId(entry.getResiId());
        detail.setStructNumber(entry.getNoResi());
        // Upload and transaction dates arrive as yyyyMMdd and are reformatted; the verification
        // timestamp goes through dateHelper.parseDate instead.
        detail.setUploadDate(this.formatApiDate(entry.getTanggalUpload()));
        detail.setStructDate(this.formatApiDate(entry.getTanggalTransaksi()));
        detail.setTransactionNominal(this.formatRupiah(entry.getNilaiTransaksi()));
        // Tax nominal and verification date fall back to "-" when missing or unparseable, while
        // the transaction nominal may stay null.
        detail.setTaxNominal(this.orDash(this.formatRupiah(entry.getNilaiPajak())));
        detail.setRejectionReason(entry.getAlasanPenolakan());
        detail.setVerificationDate(this.orDash(this.formatDisplayDate(
                this.dateHelper.parseDate(entry.getVerifiedTimestamp(), true))));
        detail.setAddress(entry.getAlamatTempat());
        detail.setStatusLabel(entry.getStatusResi());
        detail.setStructFileName(entry.getNamaFile());
        detail.setPoint(entry.getPoin());

        // A positive point value wins over the status text. For example, 10 points with a
        // rejected-looking status is still ACCEPTED; a point of 0 or null falls through to the
        // text checks.
        Integer point = entry.getPoin();
        if (point != null && point > 0) {
            detail.setStatus(PointDetail.Status.ACCEPTED);
        } else if (this.isWaiting(entry.getStatusResi())) {
            detail.setStatus(PointDetail.Status.WAITING);
        } else if (this.isRejected(entry.getStatusResi())) {
            detail.setStatus(PointDetail.Status.REJECTED);
        } else {
            detail.setStatus(PointDetail.Status.UNKNOWN);
        }

        // Delivery is submitted to the executor, so the cache cleanup in deliverDetail runs off
        // the network callback thread before the callback is called.
        this.executor.submit(() -> this.deliverDetail(cb, detail));
    }

    private void handlePointHistoryResponse(TransactionListResponse response,
                                            app.service.ListCallback<PointHistoryItem> callback) {
        // Unlike the detail path, missing or empty data is a success with an empty list, not an
        // error.
        List<PointHistoryItem> items = new ArrayList<>();
        TransactionListResponse.TransactionEntry[] entries = response.getData();

        if (entries == null || entries.length == 0) {
            callback.onSuccess(items);
            return;
        }

        for (TransactionListResponse.TransactionEntry entry : entries) {
            PointHistoryItem item = new PointHistoryItem();
            item.setResiId(entry.getResiId());
            item.setNoResi(entry.getNoResi());
            item.setLabel(entry.getNamaObjekPajak());
            item.setStatusLabel(entry.getNamaStatusResi());
            item.setPoint(entry.getPoin());
            // The date is parsed once and both the Date and its label come from it; an unparseable
            // value leaves both null.
            Date date = this.parseApiDate(entry.getTanggalTransaksi());
            item.setDate(date);
            item.setDateLabel(this.formatDisplayDate(date));

            // Same precedence as the detail mapping: positive points first, then waiting, then
            // rejected, otherwise UNKNOWN.
            Integer point = entry.getPoin();
            if (point != null && point > 0) {
                item.setStatus(PointHistoryItem.Status.ACCEPTED);
            } else if (this.isWaiting(entry.getNamaStatusResi())) {
                item.setStatus(PointHistoryItem.Status.WAITING);
            } else if (this.isRejected(entry.getNamaStatusResi())) {
                item.setStatus(PointHistoryItem.Status.REJECTED);
            } else {
                item.setStatus(PointHistoryItem.Status.UNKNOWN);
            }

            // A fresh TaxType is built for each item from the entry's id and label.
            TaxType taxType = new TaxType();
            taxType.setId(entry.getJenisPajakId());
            taxType.setLabel(entry.getJenispajak());
            item.setTaxType(taxType);

            items.add(item);
        }
        callback.onSuccess(items);
    }

    /**
     * Lenient parse: for example "150" gives 150, while null or "12a" gives 0.
     */
    private int parseIntOrZero(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * A new service is built on every call from the base URL string resource; nothing is cached
     * between fetches.
     */
    private RewardsApi createApi() {
        return ApiFactory.buildService(
                this.application,
                this.application.getString(R.string.jakpenda_url),
                RewardsApi.class
        );
    }

    /**
     * Null or empty input is returned unchanged. A valid integer gets "Rp " and locale grouping,
     * so "1500000" becomes "Rp 1,500,000" in an English locale. Decimals, text or values beyond
     * int range such as "3000000000" give null.
     */
    private String formatRupiah(String amount) {
        if (amount == null || amount.length() == 0) {
            return amount;
        }
        try {
            int value = Integer.parseInt(amount);
            return String.format(
                    FeatureProviders.getLocale(this.application),
                    "Rp %,d",
                    value
            );
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Null-safe; a null date gives a null label rather than throwing.
     */
    private String formatDisplayDate(Date date) {
        return (date == null) ? null : this.displayDateFormat.format(date);
    }

    /**
     * Network failures and non-success responses both become messages from the error parser; only
     * a successful, non-empty body produces a Period.
     */
    @Override
    public void fetchPeriods(app.service.Callback<Period> callback) {
        this.createApi().getActivePeriod().enqueue(
                new ResponseCallback<TableResponse>() {
                    @Override
                    public void onFailure(Call<TableResponse> call, Throwable t) {
                        callback.onError(errorMapper.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<TableResponse> call, Response<TableResponse> response) {
                        callback.onError(errorMapper.getRetrofitErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<TableResponse> call, Response<TableResponse> response) {
                        TableResponse body = response.body();
                        // An empty data array is treated as a load error, the same as a missing
                        // body.
                        if (body == null || body.getData() == null || body.getData().length <= 0) {
                            callback.onError(resources.getString(app.image.options.StyleIds.rewardLoadError));
                            return;
                        }
                        // Only the first period is used. Its label fills the format resource with
                        // both display dates, and a date that failed to parse is passed as null.
                        TableResponse.PeriodEntry entry = body.getData()[0];
                        Period period = new Period();
                        period.setStart(parseApiDate(entry.getTanggalMulaiYyyymmdd()));
                        period.setEnd(parseApiDate(entry.getTanggalSelesaiYyyymmdd()));
                        period.setLabel(resources.getString(app.res7.TextResIds.pajakRewardPeriodFormat,
                                formatDisplayDate(period.getStart()),
                                formatDisplayDate(period.getEnd())));
                        callback.onSuccess(period);
                    }
                }
        );
    }

    /**
     * A missing body or null data reports the points-empty string; an empty array is still a
     * success with 0 points and no name.
     */
    @Override
    public void fetchRewardSummary(app.service.Callback<PointSummary> callback) {
        this.createApi().getTotalPoints().enqueue(new ResponseCallback<PointsListResponse>() {

            @Override
            public void onFailure(Call<PointsListResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PointsListResponse> call, Response<PointsListResponse> response) {
                callback.onError(errorMapper.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PointsListResponse> call, Response<PointsListResponse> response) {
                PointsListResponse body = response.body();
                if (body == null || body.getData() == null) {
                    callback.onError(resources.getString(app.res7.TextResIds.pajakRewardPointsEmpty));
                    return;
                }
                PointsListResponse.PointsEntry[] entries = body.getData();
                PointSummary summary = new PointSummary();
                if (entries.length > 0) {
                    // The total arrives as a string, and a non-numeric value silently becomes 0
                    // through parseIntOrZero.
                    summary.setPoint(parseIntOrZero(entries[0].getTotalPoin()));
                    summary.setName(entries[0].getNama());
                } else {
                    summary.setPoint(0);
                }
                callback.onSuccess(summary);
            }

        });

    }

    /**
     * Returns immediately. The download runs on the executor, and its result or error is later
     * posted to the main handler.
     */
    @Override
    public void downloadFile(String fileName, app.service.Callback<File> callback) {
        this.executor.submit(() -> this.downloadAttachmentAsync(fileName, callback));
    }

    /**
     * Only the item's resiId is sent; the other fields of the history item are not used for the
     * request.
     */
    @Override
    public void fetchPointDetail(PointHistoryItem item,
                                 app.service.Callback<PointDetail> callback) {
        this.createApi().getPointDetail(item.getResiId()).enqueue(
                new ResponseCallback<ReceiptListResponse>() {
                    @Override
                    public void onFailure(Call<ReceiptListResponse> call, Throwable t) {
                        callback.onError(errorMapper.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<ReceiptListResponse> call,
                                                   Response<ReceiptListResponse> response) {
                        callback.onError(errorMapper.getRetrofitErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<ReceiptListResponse> call,
                                                     Response<ReceiptListResponse> response) {
                        // The body may be null here; handlePointDetailResponse turns that into the
                        // load error.
                        handlePointDetailResponse(response.body(), callback);
                    }
                }
        );
    }

    /**
     * dateFrom and dateTo go to the API unchanged; no format check happens here.
     */
    @Override
    public void fetchPointHistory(String dateFrom, String dateTo,
                                  app.service.ListCallback<PointHistoryItem> callback) {
        this.createApi().getPointHistory(dateFrom, dateTo).enqueue(
                new ResponseCallback<TransactionListResponse>() {
                    @Override
                    public void onFailure(Call<TransactionListResponse> call, Throwable t) {
                        callback.onError(errorMapper.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<TransactionListResponse> call,
                                                   Response<TransactionListResponse> response) {
                        callback.onError(errorMapper.getRetrofitErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<TransactionListResponse> call,
                                                     Response<TransactionListResponse> response) {
                        // All mapping and the empty-list case are handled in
                        // handlePointHistoryResponse.
                        handlePointHistoryResponse(response.body(), callback);
                    }
                }
        );
    }

    /**
     * Null data is an error. Otherwise every entry becomes an item in server order, and an empty
     * array gives an empty list.
     */
    @Override
    public void fetchTopRanks(app.service.ListCallback<TopRankItem> callback) {
        this.createApi().getTopRanking().enqueue(new ResponseCallback<MaskedUserListResponse>() {
            @Override
            public void onFailure(Call<MaskedUserListResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<MaskedUserListResponse> call, Response<MaskedUserListResponse> response) {
                callback.onError(errorMapper.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<MaskedUserListResponse> call, Response<MaskedUserListResponse> response) {
                MaskedUserListResponse body = response.body();
                if (body == null || body.getData() == null) {
                    callback.onError(resources.getString(app.image.options.StyleIds.rewardLoadError));
                    return;
                }
                List<TopRankItem> items = new ArrayList<>();
                for (MaskedUserListResponse.MaskedUserEntry entry : body.getData()) {
                    TopRankItem item = new TopRankItem();
                    item.setName(displayName(entry));
                    item.setPoint(orZero(entry.getJumlahPoin()));
                    items.add(item);
                }
                callback.onSuccess(items);
            }

            // The masked name is preferred and the plain name is used only when it is null; an
            // empty masked name is still returned as is.
            private String displayName(MaskedUserListResponse.MaskedUserEntry entry) {
                if (entry.getNamaMasking() != null) {
                    return entry.getNamaMasking();
                }
                return entry.getNama();
            }

            // Points stay a string in TopRankItem, and a missing value shows as "0".
            private String orZero(String value) {
                return value == null ? "0" : value;
            }
        });
    }

    /**
     * Creates a cache file and requests base URL + "jakrewards/struk/" + encoded name +
     * "/download". The Content-Type header decides whether the body is saved as the file or read
     * as an error message.
     */
    private void downloadAttachment(String fileName, app.service.Callback<File> callback) {
        app.model.Token tokenInfo = this.tokenProvider.getToken();
        File cacheFile = app.common3.CacheInitializer.createImageFile(this.application);
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        int responseCode = 0;

        // The file stream is closed by try-with-resources, while the response stream is closed
        // separately in the finally block.
        try (OutputStream fileOut = new BufferedOutputStream(new FileOutputStream(cacheFile))) {
            // URL-encoding keeps a file name with spaces or slashes inside a single path segment.
            String downloadUrl = this.application.getString(R.string.jakpenda_url) + "jakrewards/struk/"
                    + app.common3.TextFormatter.urlEncode(fileName) + "/download";
            URL url = new URL(downloadUrl);

            logger.debug("Downloading '{}' INTO '{}'", url, cacheFile.getAbsolutePath());

            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            String token = tokenInfo.getAccessToken();
            // The Authorization header is sent only when an access token exists; otherwise the
            // request goes out without credentials.
            if (tokenInfo.getAccessToken() != null) {
                connection.addRequestProperty("Authorization", "Bearer " + token);
            }
            connection.connect();

            // The status is read before getInputStream because, for 4xx or 5xx responses,
            // getInputStream throws IOException; the catch branch then needs responseCode to build
            // its message.
            responseCode = connection.getResponseCode();
            String contentType = connection.getHeaderField("Content-Type");
            logger.debug("Content-Type: {}", contentType);
            inputStream = connection.getInputStream();

            // Only an image content type counts as the file. A 200 response carrying JSON or text
            // is read as an error message instead.
            if (contentType != null && contentType.startsWith("image")) {
                if (this.copyStream(inputStream, fileOut)) {
                    // Every outcome is posted to the main handler, so the callback always runs on
                    // the main thread even though this method runs on the executor.
                    this.mainHandler.post(() -> deliverFile(callback, cacheFile));
                } else {
                    this.mainHandler.post(() -> this.failWithDefault(callback));
                }
            } else {
                String msg = this.readErrorMessage(responseCode, inputStream);
                this.mainHandler.post(() -> failWith(callback, msg));
            }
        } catch (IOException e) {
            logger.warn("Failed to write to file", e);
            String errorMessage = resources.getString(app.res7.TextResIds.pajakRewardDownloadFailed);
            if (connection != null && connection.getErrorStream() != null) {
                try (InputStream errStream = connection.getErrorStream()) {
                    errorMessage = this.readErrorMessage(responseCode, errStream);
                } catch (IOException ignored) {
                    logger.warn("Failed to get error stream", e);
                }
            }
            // The lambda needs an effectively final copy because errorMessage may be reassigned
            // above.
            final String finalErrorMessage = errorMessage;
            this.mainHandler.post(() -> failWithMessage(callback, finalErrorMessage));
        } finally {
            // Closes the response stream on every path, including a null stream when the
            // connection failed before it was opened.
            StreamUtils.closeQuietly(inputStream);
        }
        logger.debug("Downloading attachment done");
    }

    private static void deliverFile(app.service.Callback<File> callback, File file) {
        callback.onSuccess(file);
    }

    /**
     * Parses the body as JSON through the error parser and prefers its field message. The fallback
     * depends on the status: a non-200 code such as 404 uses the string carrying the code, while a
     * 200 with non-image content uses the generic failure.
     */
    private String readErrorMessage(int statusCode, InputStream inputStream) {
        JsonValue errorJson = this.errorMapper.parseResponse(inputStream);
        logger.debug("Got message: {}", errorJson);
        String fallback;
        if (statusCode != HttpURLConnection.HTTP_OK) {
            fallback = this.resources.getString(app.res7.TextResIds.pajakRewardDownloadFailedCode, statusCode);
        } else {
            fallback = this.resources.getString(app.res7.TextResIds.pajakRewardDownloadFailed);
        }
        return this.errorMapper.getFieldMessage(errorJson, fallback);
    }

    // Returns true when at least one byte was copied.
    private boolean copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 512-byte chunks until read returns -1. The flush matters because success is
        // posted to the main thread before try-with-resources closes the file stream, so the
        // buffered bytes must already be in the file.
        byte[] buf = new byte[512];
        int len = 0;
        int number;
        while ((number = inputStream.read(buf)) >= 0) {
            len += number;
            outputStream.write(buf, 0, number);
        }
        outputStream.flush();
        return (len > 0);
    }
}

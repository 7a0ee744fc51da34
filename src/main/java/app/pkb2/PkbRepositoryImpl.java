/*
 * Fetches a vehicle tax record and turns the server's VehicleResponse into the PkbDetail model.
 * fetch enqueues one request and sorts the outcome into three results. A mapped PkbDetail goes to
 * onSuccess. onEmpty covers a 400 or 404 reply or a body without usable data. onError covers
 * everything else. toPkbDetail copies and formats the vehicle fields, and mapTaxBill adds the bill
 * breakdown only when the total parses as a positive integer.
 */
package app.pkb2;

import android.app.Application;

import api.pkb.PkbApi;

import app.auth3.ApiFactory;
import app.common3.TextFormatter;
import app.feature.FeatureProviders;
import app.session2.ApiErrorParser;
import app.session2.RupiahFormatter;

import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetail;
import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetailRincian;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import weldenix.TaxBill;
import weldenix.VehicleInfo;
import weldenix.VehicleResponse;
import id.go.evrazo.smartcity.jaki.R;

public class PkbRepositoryImpl implements PkbRepository {

    private final Application app;
    private final ApiErrorParser errorMapper;
    private final SimpleDateFormat dateParser;
    private final SimpleDateFormat dateFormatter;
    /**
     * Accepts only a whole string of two digits, dash, two digits, dash, four digits; anything
     * else is left as it came.
     */
    private final Pattern datePattern;
    private final RupiahFormatter pkbDecoder;

    public PkbRepositoryImpl(Application app) {
        this.app = app;
        this.errorMapper = new ApiErrorParser(app);

        Locale locale = FeatureProviders.getLocale(app);
        this.dateParser = new SimpleDateFormat("dd-MM-yyyy", locale);
        this.dateFormatter = new SimpleDateFormat("dd MMMM yyyy", locale);
        this.datePattern = Pattern.compile("^\\d{2}-\\d{2}-\\d{4}$");
        this.pkbDecoder = new RupiahFormatter(app);
    }

    /**
     * Builds the PkbApi through ApiFactory on each call, with the base URL read from the
     * tax_api_url string resource.
     */
    private PkbApi api() {
        return ApiFactory.createService(app, app.getString(R.string.tax_api_url), PkbApi.class);
    }

    @Override
    public void fetch(String nopol, String jenisKepemilikan, final PkbCallback callback) {
        api().getPkbDetail(nopol, jenisKepemilikan)
                .enqueue(new ResponseCallback<VehicleResponse>() {
                    @Override
                    public void onFailure(Call<VehicleResponse> call, Throwable t) {
                        callback.onError(errorMapper.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                        // A 400 or 404 reply means no record, not a failure, so the caller gets
                        // onEmpty; any other error status gets a message from errorMapper.
                        switch (response.code()) {
                            case 400:
                            case 404:
                                callback.onEmpty();
                                break;
                            default:
                                callback.onError(errorMapper.getRetrofitErrorMessage(response));
                        }
                    }

                    @Override
                    protected void onSuccess(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                        VehicleResponse body = response.body();
                        // A null body, a false status flag or missing data each end in onEmpty;
                        // only a complete response is mapped.
                        if (body != null && body.isStatus() && body.getData() != null) {
                            callback.onSuccess(toPkbDetail(body.getData()));
                        } else {
                            callback.onEmpty();
                        }
                    }
                });
    }

    // ---------------------------------------------------------------
    // Mapping: VehicleInfo + TaxBill -> PkbDetail
    // ---------------------------------------------------------------

    private PkbDetail toPkbDetail(VehicleInfo vehicle) {
        // Amounts go through decode, dates through formatDate, the brand is word-capitalized and
        // the block status upper-cased.
        PkbDetail detail = new PkbDetail();

        detail.setNopol(vehicle.getRegistrationNumber());
        detail.setPropertyNo(vehicle.getOwnershipNumber());
        detail.setProductionYear(vehicle.getManufactureYear());
        detail.setSellValue(decode(vehicle.getSaleValue()));
        detail.setExpired(formatDate(vehicle.getTaxPeriod()));

        detail.setBrandName(TextFormatter.capitalizeWords(vehicle.getBrandName()));
        detail.setModelName(vehicle.getTypeName());
        detail.setBlockStatus(TextFormatter.toUpperCaseEn(vehicle.getBlockStatus()));

        detail.setLastPkbPayment(decode(vehicle.getLastPkbPrincipalPayment()));
        detail.setLastPkbPaymentDate(formatDate(vehicle.getLastPkbPaymentDate()));

        // When mapTaxBill returns early, the detail is returned with no breakdown set.
        mapTaxBill(vehicle.getTaxBill(), detail);

        return detail;
    }

    // The bill breakdown is only attached when the total is a positive number
    private void mapTaxBill(TaxBill taxBill, PkbDetail detail) {
        if (taxBill == null) return;
        // Example: a total of "150000" parses to 150000, so the breakdown is built. "0", "abc" and
        // "3000000000", which is past the int range, all make isPositiveNumber false, so the
        // breakdown is skipped.
        if (!isPositiveNumber(taxBill.getTotalBill())) return;

        PkbDetailRincian rincian = new PkbDetailRincian();
        // The breakdown is attached before its fields are filled; it is the same object, so the
        // setters below still show up in detail.
        detail.setRincian(rincian);

        rincian.setPnbpPengesahan(decode(taxBill.getPnbpValidation()));

        rincian.setPnbPlat(decode(taxBill.getPnbpLat()));

        rincian.setPnbpCetakstnk(decode(taxBill.getStnkPrintFee()));

        rincian.setPnbpNopil(decode(taxBill.getPnbpNopil()));

        rincian.setPkbPokok(decode(taxBill.getPkbPrincipal()));

        rincian.setPkbDenda(decode(taxBill.getPkbFine()));

        rincian.setSwdklljPokok(decode(taxBill.getSwdklljPrincipal()));

        rincian.setSwdklljDenda(decode(taxBill.getSwdklljFine()));

        rincian.setTotalTagihan(decode(taxBill.getTotalBill()));
    }

    // ---------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------

    private String decode(String value) {
        // The single point for money text: every amount in the detail and the breakdown passes
        // through formatIfNumeric here.
        return pkbDecoder.formatIfNumeric(value);
    }

    private String formatDate(String rawDate) {
        // rawDate must not be null, since Pattern.matcher needs a string. The exact-shape check
        // matters because SimpleDateFormat.parse can succeed on a leading part of longer text.
        if (datePattern.matcher(rawDate).matches()) {
            return reformatDate(rawDate);
        }
        return rawDate;
    }

    private String reformatDate(String raw) {
        try {
            // A string of the right shape can still fail to parse; the ParseException is swallowed
            // and the raw text returned, so one bad date never stops the mapping.
            Date date = dateParser.parse(raw);
            return dateFormatter.format(date);
        } catch (ParseException ignored) {
        }
        return raw;
    }

    private boolean isPositiveNumber(String value) {
        if (value == null) return false;
        try {
            // parseInt takes only an optional sign and digits; decimals, separators and values
            // above 2147483647 throw and count as not positive.
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException ignored) {
        }
        return false;
    }
}

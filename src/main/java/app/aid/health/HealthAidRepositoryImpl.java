/*
 * Implements HealthAidRepository over Retrofit. Each fetch builds a fresh HealthApi, enqueues the
 * call and reports back through the caller's Callback once ResponseCallback dispatches the
 * outcome. fetchYears turns the yearly payment array into BantuanKesehatanYearItem objects plus an
 * optional update-period label, while fetchItems hands the PaymentProfile body over unchanged.
 * Both methods share one error path: thrown failures and error responses are mapped through the
 * inherited errorMapper, so a caller only ever receives onSuccess or onError.
 */
package app.aid.health;

import android.app.Application;

import app.api3.ServiceFactory;
import repository.BaseRepository;
import app.health.HealthApi;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanYearItem;
import network.ResponseCallback;
import app.payment.model.PaymentProfile;
import app.payment.model.PaymentResponse;
import app.payment.model.PaymentResponse.PaymentData;
import res.StringRes;
import result.HealthAidList;
import app.service.Callback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HealthAidRepositoryImpl extends BaseRepository implements HealthAidRepository {

    public HealthAidRepositoryImpl(Application app) {
        super(app);
    }

    /**
     * A new service is obtained from ServiceFactory on every request.
     */
    private HealthApi apiService() {
        return ServiceFactory.create(application, HealthApi.class);
    }

    /**
     * Copies the year as is and converts the nominal through the inherited toNominal, producing
     * one item per yearly entry.
     */
    private BantuanKesehatanYearItem toYearItem(PaymentData.YearlyPayment yearly) {
        BantuanKesehatanYearItem item = new BantuanKesehatanYearItem();
        item.setTahun(yearly.getTahun());
        item.setNominal(toNominal(yearly.getNominal()));
        return item;
    }

    @Override
    public void fetchYears(final Callback<HealthAidList> callback) {
        apiService().fetchYears()
                .enqueue(new ResponseCallback<PaymentResponse>() {
                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        // Transport failures carry no response, so the error is built from the
                        // Throwable alone.
                        callback.onError(errorMapper.fromThrowable(t));
                    }

                    @Override
                    protected void onSuccess(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        PaymentResponse body = response.body();
                        PaymentData.YearlyPayment[] data = body.getData().getYears();
                        List<BantuanKesehatanYearItem> items = new ArrayList<>();

                        // The items keep the same order as the years array in the response.
                        for (PaymentData.YearlyPayment k : data) {
                            items.add(toYearItem(k));
                        }

                        String updatedAt = body.getData().getPeriodeUpdate();
                        String updatedAtText = null;

                        // Without a period in the response the label stays null; otherwise it is
                        // the update_period string with the period filled in as its format
                        // argument.
                        if (updatedAt != null) {
                            updatedAtText = application.getString(StringRes.update_period, updatedAt);
                        }

                        callback.onSuccess(new HealthAidList(items, updatedAtText));
                    }

                    @Override
                    protected void onError(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        // Responses that ResponseCallback routes here are mapped from the Response
                        // object itself rather than from a Throwable.
                        callback.onError(errorMapper.fromResponse(response));
                    }
                });
    }

    @Override
    public void fetchItems(String nik, final Callback<PaymentProfile> callback) {
        apiService().fetchMonths(nik)
                .enqueue(new ResponseCallback<PaymentProfile>() {
                    @Override
                    public void onFailure(Call<PaymentProfile> call, Throwable t) {
                        callback.onError(errorMapper.fromThrowable(t));
                    }

                    @Override
                    protected void onSuccess(Call<PaymentProfile> call, Response<PaymentProfile> response) {
                        // The body is passed through without any conversion, so the caller gets
                        // whatever body() returns.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    protected void onError(Call<PaymentProfile> call, Response<PaymentProfile> response) {
                        callback.onError(errorMapper.fromResponse(response));
                    }
                });
    }
}

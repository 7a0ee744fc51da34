/*
 * Fetches food subsidy data over a Retrofit service and turns it into display models for the
 * caller. The list call maps each account entry to an item with a formatted and a raw year. It
 * also derives a period line from the first entry. The detail call uses an item's raw year, and it
 * combines the response with the name stored in app preferences. HTTP error responses and
 * transport failures both go through the shared error handler, and every path ends in exactly one
 * callback call.
 */
package app.subsidy;

import android.app.Application;

import app.account2.AccountDetailResponse;
import app.account2.AccountList;
import app.api3.ServiceFactory;
import app.image.options.StyleIds;
import app.service.Callback;
import app.subsidy2.FoodSubsidyApi;

import account.storage.AppPreferences;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import network.ApiErrorHandler;
import network.ResponseCallback;

import res.StringRes;

import profile.state.GalraNorResponse;
import profile.state.UserAccount;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class SubsidyRepository implements SubsidyService {

    /**
     * Matches strings made only of ASCII digits, such as "12"; "12a" or an empty string do not
     * match.
     */
    private final Pattern numberPattern = Pattern.compile("^\\d+$");
    private final Application application;
    private final AppPreferences session;
    private final ApiErrorHandler errorMapper;

    public SubsidyRepository(Application application) {
        this.application = application;
        this.session = AppPreferences.create(application);
        // The error handler is built with an empty map, so it gets no extra per-code message
        // overrides from this class.
        this.errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * A new service instance is requested on every call; being protected, a subclass can return a
     * different implementation.
     */
    protected FoodSubsidyApi getApiService() {
        return ServiceFactory.create(application, FoodSubsidyApi.class);
    }

    @Override
    public void loadSubsidies(Callback<GalraNorResponse> callback) {
        getApiService().getFoodSubsidies().enqueue(new ResponseCallback<AccountList>() {
            @Override
            protected void onSuccess(Call<AccountList> call, Response<AccountList> response) {
                AccountList body = response.body();
                // A response with no body or a null accounts array is reported as the generic
                // error, so the success callback never receives a partial result.
                if (body == null || body.getAccounts() == null) {
                    callback.onError(application.getString(StyleIds.genericError));
                    return;
                }
                List<GalraNorItem> items = new java.util.ArrayList<>();
                for (AccountList.AccountItem item : body.getAccounts()) {
                    String normalizedYear = item.getTahun();
                    // A purely numeric year is shown through the year format
                    if (normalizedYear != null && numberPattern.matcher(normalizedYear).matches()) {
                        // For example, a year of "12" matches and is passed into the year format
                        // string, while "12a" or null is shown unchanged.
                        normalizedYear = application.getString(StringRes.yearFormat, normalizedYear);
                    }
                    GalraNorItem subsidi = new GalraNorItem();
                    subsidi.setDisplayYear(normalizedYear);
                    // The raw, unformatted year is kept separately because loadSubsidyDetail sends
                    // it back to the API as the lookup key.
                    subsidi.setYear(item.getTahun());
                    items.add(subsidi);
                }
                // The period comes only from the first account entry. An empty array gives a null
                // period, and then no period text is produced.
                String period = body.getAccounts().length > 0
                        ? body.getAccounts()[0].getPeriodeUpdate()
                        : null;
                String periodText = period != null
                        ? application.getString(StringRes.periodFormat, period)
                        : null;
                GalraNorResponse result = new GalraNorResponse(items, periodText);
                callback.onSuccess(result);
            }

            @Override
            protected void onError(Call<AccountList> call, Response<AccountList> response) {
                // A response the callback classes as an error is turned into a message by the
                // handler, based on that response.
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<AccountList> call, Throwable t) {
                // Network or conversion failures reach here with no response; the handler maps the
                // throwable to a message.
                callback.onError(errorMapper.getThrowableMessage(t));
            }
        });
    }

    @Override
    public void loadSubsidyDetail(GalraNorItem item, Callback<UserAccount> callback) {
        // Uses the raw year stored by loadSubsidies, not the display text.
        getApiService().getFoodSubsidyDetail(item.getYear()).enqueue(new ResponseCallback<AccountDetailResponse>() {
            @Override
            protected void onSuccess(Call<AccountDetailResponse> call, Response<AccountDetailResponse> response) {
                AccountDetailResponse body = response.body();
                // A missing body or detail is reported as the generic error rather than passed on
                // as an empty account.
                if (body == null || body.getDetail() == null) {
                    callback.onError(application.getString(StyleIds.genericError));
                    return;
                }
                AccountDetailResponse.AccountDetail detail = body.getDetail();
                UserAccount account = new UserAccount();
                // The holder name comes from the profile stored in preferences rather than from
                // this response, so it reflects the signed-in user.
                account.setName(session.getUserProfile().getFullName());
                account.setAvatarUrl(detail.getAvatarUrl());
                account.setAccountName(detail.getNamaRekening());
                account.setAccountNumber(detail.getNorek());
                callback.onSuccess(account);
            }

            @Override
            protected void onError(Call<AccountDetailResponse> call, Response<AccountDetailResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<AccountDetailResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }
        });
    }
}

/*
 * Loads events from EventApi, maps payloads with EventMapper, checks required parts and reports to
 * the caller's callback. Each fetch picks the service from the login state at call time, then
 * enqueues a call with three outcomes. Thrown failures and error responses become messages from
 * ApiErrorHandler. An empty body becomes the parse error from ErrorMessages. Paged results pass
 * the cursor's next value to onLoaded.
 */
package app.event;

import android.app.Application;
import android.content.res.Resources;

import account.storage.AppPreferences;
import app.feature.FeatureProviders;
import app.remote.EventApi;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.rest.EventResponse;
import id.go.evrazo.smartcity.jaki.event.repository.EventListParam;

import java.util.List;

import app.payload.EventPage;

import network.ApiErrorHandler;
import network.ErrorMessages;
import network.ResponseCallback;
import network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

public class EventRepositoryImpl implements EventRepository {

    private final Application app;
    private final AppPreferences session;
    /**
     * Used directly only for the parse-error message; the other failures go through apiProvider,
     * which it supplies.
     */
    private final ErrorMessages errorHandler;
    private final ApiErrorHandler apiProvider;
    private final EventMapper mapper;
    private final Resources resources;

    public EventRepositoryImpl(Application app) {
        this.app = app;

        session = AppPreferences.create(app);
        errorHandler = new ErrorMessages(app);
        apiProvider = errorHandler.getErrorHandler();

        mapper = new EventMapper(app);

        resources = FeatureProviders.getFeatureProvider(app).getResources();
    }

    private EventApi guestApi() {
        return ServiceFactory.createPublicService(app, EventApi.class);
    }

    private EventApi userApi() {
        return ServiceFactory.createTokenRefreshingService(app, EventApi.class);
    }

    /**
     * Chosen on every call, so a login or logout changes the service used by the next fetch:
     * token-refreshing when logged in, public otherwise.
     */
    private EventApi api() {
        if (session.isLoggedIn()) {
            return userApi();
        } else {
            return guestApi();
        }
    }

    /**
     * Throws with a message naming the field, for example "Publisher in event can not be null".
     */
    private void requireNonNull(Object obj, String field) {
        if (obj == null) {
            throw new NullPointerException(field + " in event can not be null");
        }
    }

    /**
     * The mapper leaves the group unset when the payload has no publisher, so such an event fails
     * the Publisher check, while the mapper always sets a media list.
     */
    private Event validateEvent(Event event) {
        requireNonNull(event.getGroup(), "Publisher");
        requireNonNull(event.getMedia(), "Media");
        return event;
    }

    /**
     * Stops at the first invalid event by throwing; otherwise returns the same list.
     */
    private List<Event> validateEvents(List<Event> events) {
        for (Event event : events) {
            validateEvent(event);
        }
        return events;
    }

    @Override
    public void fetchById(String id, final Callback<Event> callback) {
        api().getEventDetail(id)
                .enqueue(new ResponseCallback<EventResponse>() {
                    @Override
                    public void onFailure(Call<EventResponse> call, Throwable t) {
                        callback.onError(apiProvider.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<EventResponse> call, Response<EventResponse> response) {
                        callback.onError(apiProvider.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<EventResponse> call, Response<EventResponse> response) {
                        EventResponse message = response.body();
                        // A missing body, or a body without data, is reported as a parse error.
                        if (message == null || message.getData() == null) {
                            callback.onError(errorHandler.getParseErrorMessage());
                        } else {
                            // A validation exception is thrown out of onSuccess rather than
                            // reported through callback.onError.
                            callback.onSuccess(validateEvent(mapper.toEvent(message.getData())));
                        }
                    }
                });
    }

    @Override
    public void fetchList(EventListParam param, final ListCallback<Event> callback) {
        // Paging cursor, page size, source, location and query all come from param;
        // Location.toParam converts the location into its request form.
        api().searchEvents(
                param.getNext(),
                param.getLimit(),
                param.getSource(),
                Location.toParam(param.getLocation()),
                param.getQuery())
                .enqueue(new ResponseCallback<EventPage>() {
                    @Override
                    public void onFailure(Call<EventPage> call, Throwable t) {
                        callback.onError(apiProvider.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<EventPage> call, Response<EventPage> response) {
                        callback.onError(apiProvider.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<EventPage> call, Response<EventPage> response) {
                        EventPage page = response.body();
                        if (page == null || page.getEvents() == null) {
                            callback.onError(errorHandler.getParseErrorMessage());
                        } else {
                            // Events are mapped and validated before onLoaded receives them,
                            // together with the next value from the pagination cursor.
                            callback.onLoaded(validateEvents(mapper.toEvents(page.getEvents())),
                                    page.getPagination().getCursor().getNext());
                        }
                    }
                });
    }

    @Override
    public void fetchBookmarks(String accessToken, int next, final UnauthorizedListCallback<Event> callback) {
        // The access token is passed explicitly along with the state filter "bookmarked",
        // whichever service api() picked.
        api().getEventsByState(accessToken, next, "bookmarked")
                .enqueue(new ResponseCallback<EventPage>() {
                    @Override
                    public void onFailure(Call<EventPage> call, Throwable t) {
                        callback.onError(apiProvider.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<EventPage> call, Response<EventPage> response) {
                        // HTTP 401 goes to onUnauthorized with the same message; every other error
                        // status goes to onError.
                        if (response.code() == 401) {
                            callback.onUnauthorized(apiProvider.getErrorMessage(response));
                        } else {
                            callback.onError(apiProvider.getErrorMessage(response));
                        }
                    }

                    @Override
                    protected void onSuccess(Call<EventPage> call, Response<EventPage> response) {
                        EventPage eventPage = response.body();
                        if (eventPage == null || eventPage.getEvents() == null) {
                            callback.onError(errorHandler.getParseErrorMessage());
                        } else {
                            callback.onLoaded(validateEvents(mapper.toEvents(eventPage.getEvents())),
                                    eventPage.getPagination().getCursor().getNext());
                        }
                    }
                });
    }

    @Override
    public void fetchFiltered(String group, int next, String startDatePost, String endDatePost, final ListCallback<Event> callback) {
        // Filters by group and by start and end date strings, paged by next.
        api().getEventsByGroups(group, next, startDatePost, endDatePost)
                .enqueue(new ResponseCallback<EventPage>() {
                    @Override
                    public void onFailure(Call<EventPage> call, Throwable t) {
                        callback.onError(apiProvider.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<EventPage> call, Response<EventPage> response) {
                        callback.onError(apiProvider.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<EventPage> call, Response<EventPage> response) {
                        EventPage eventPage = response.body();
                        if (eventPage == null || eventPage.getEvents() == null) {
                            callback.onError(errorHandler.getParseErrorMessage());
                        } else {
                            callback.onLoaded(validateEvents(mapper.toEvents(eventPage.getEvents())),
                                    eventPage.getPagination().getCursor().getNext());
                        }
                    }
                });

    }
}

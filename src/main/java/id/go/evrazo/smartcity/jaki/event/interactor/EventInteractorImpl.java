/*
 * Implements the event use cases on top of EventService. Each method picks a service according to
 * the current login state, enqueues one request and turns its outcome into listener calls.
 * Successful list and detail bodies must pass a group-and-media check before they reach onSuccess.
 * HTTP error bodies and transport exceptions both become onError messages through the shared
 * ErrorResponseDecoder. Only the bookmark list treats status 401 as a separate
 * onAuthorizationRequired signal, and the like and bookmark toggles report success as whether the
 * response carried an id.
 */
package id.go.evrazo.smartcity.jaki.event.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.event.apiservice.EventService;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.rest.EventListResponse;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class EventInteractorImpl implements EventInteractor {
    private static final Logger logger = LoggerFactory.getLogger(EventInteractorImpl.class);
    /**
     * Kept so that a service can be built for every request.
     */
    private Application application;
    /**
     * Built once with an empty map and shared by all callbacks to turn failed responses and
     * Retrofit exceptions into messages.
     */
    private ErrorResponseDecoder responseDecoder;
    /**
     * Queried on every request, so logging in or out between calls changes which service the next
     * call uses without rebuilding this object.
     */
    private SessionHandler handler;
    public EventInteractorImpl(Application application) {
        this.application = application;
        this.handler = SessionHandler.getInstance(application);
        responseDecoder = new ErrorResponseDecoder(
                application,
                Collections.emptyMap()
        );
    }

    @Override
    public void getEventList(String next, int limit, String query, Location location, ListInteractorListener<Event> listener) {
        // Location.toParam turns the location into the poi query value. groups and states are
        // passed as null, so Retrofit leaves them out and the list is filtered only by location
        // and text query.
        String latlong = Location.toParam(location);
        createNetworkService().getEventList(next, limit, null, null, latlong, query).enqueue(new SimpleCallback<EventListResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<EventListResponse> call, Response<EventListResponse> response) {
                EventListResponse eventResponse = response.body();
                // The cursor from meta is handed on as the next value for the following page. If
                // any event lacks a group or media, the whole page fails with NullPointerException
                // before onSuccess, and the listener hears onError instead.
                listener.onSuccess(ensureRequiredFieldNotNull(eventResponse.getData()), eventResponse.getMeta().getCursor().getNext());
            }

            @Override
            protected void onHttpResponseFailed(Call<EventListResponse> call, Response<EventListResponse> response) {
                // Any non-success status, 401 included, goes to onError here, unlike the bookmark
                // list.
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }


    /**
     * Checks each event in order and returns the same list instance unchanged, so an empty page
     * passes straight through. The first event without a group or media stops the loop with
     * NullPointerException, and no partial list is delivered.
     */
    private List<Event> ensureRequiredFieldNotNull(List<Event> events) {
        for(Event event:events) {
            ensureRequiredFieldNotNull(event);
        }
        return events;
    }

    @Override
    public void getEventBookmarkList(String next, int limit, AuthListInteractorListener<Event> listener) {
        // Uses the same list endpoint with states set to STATE_BOOKMARKED and no group, location
        // or query. The token is attached only when the session is logged in, as for every call.
        createNetworkService().getEventList(next, limit, null, EventService.STATE_BOOKMARKED, null, null).enqueue(new SimpleCallback<EventListResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<EventListResponse> call, Response<EventListResponse> response) {
                EventListResponse eventResponse = response.body();
                listener.onSuccess(ensureRequiredFieldNotNull(eventResponse.getData()), eventResponse.getMeta().getCursor().getNext());
            }

            @Override
            protected void onHttpResponseFailed(Call<EventListResponse> call, Response<EventListResponse> response) {
                // Status 401 is routed to onAuthorizationRequired so the caller can handle it
                // apart from other HTTP failures. Every other status goes to onError.
                if(response.code() == 401) {
                    listener.onAuthorizationRequired(responseDecoder.getErrorMessage(response));
                } else {
                    listener.onError(responseDecoder.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getEventListByGroup(String next, int limit, String agendaId, ListInteractorListener<Event> listener) {
        // agendaId fills the groups query parameter, and states, poi and q are omitted.
        createNetworkService().getEventList(next, limit, agendaId, null, null, null).enqueue(new SimpleCallback<EventListResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<EventListResponse> call, Response<EventListResponse> response) {
                EventListResponse eventResponse = response.body();
                listener.onSuccess(ensureRequiredFieldNotNull(eventResponse.getData()), eventResponse.getMeta().getCursor().getNext());
            }

            @Override
            protected void onHttpResponseFailed(Call<EventListResponse> call, Response<EventListResponse> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<EventListResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getEventDetail(String eventId, InteractorListener<Event> listener) {
        createNetworkService().getEvent(eventId).enqueue(new SimpleCallback<ServiceResponse<Event>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Event>> call, Response<ServiceResponse<Event>> response) {
                // The single event goes through the same group and media check as list items, so a
                // missing one reaches onError instead of onSuccess.
                listener.onSuccess(ensureRequiredFieldNotNull(response.body().getData()));
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Event>> call, Response<ServiceResponse<Event>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Event>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Checks the group first, labelled "Publisher", and then the media, so an event missing both
     * fails with the Publisher message. It returns the same event so the check can wrap the value
     * passed to onSuccess.
     */
    private Event ensureRequiredFieldNotNull(Event event) {
        ensureNonNull(event.getGroup(), "Publisher");
        ensureNonNull(event.getMedia(), "Media");
        return event;
    }

    /**
     * For example, ensureNonNull(null, "Media") throws with the message "Media in event can not be
     * null". A non-null value returns without effect.
     */
    private void ensureNonNull(Object object, String name) throws NullPointerException {
        if(object == null) {
            throw new NullPointerException(name+" in event can not be null");
        }
    }

    @Override
    public void like(String eventId, InteractorListener<Boolean> listener) {
        createNetworkService().like(eventId).enqueue(new SimpleCallback<ServiceResponse<Id>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                // Sends true when the body's data holds an Id and false when data is null, so an
                // HTTP success with empty data still reaches onSuccess rather than onError.
                listener.onSuccess(response.body().getData() != null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Id>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void deleteLike(String eventId, InteractorListener<Boolean> listener) {
        // The DELETE counterpart of like, with the same true or false mapping of the returned
        // data.
        createNetworkService().deleteLike(eventId).enqueue(new SimpleCallback<ServiceResponse<Id>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onSuccess(response.body().getData() != null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Id>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void bookmark(String eventId, InteractorListener<Boolean> listener) {
        // Adds a bookmark. The result mapping matches like, so a success response with null data
        // reports false.
        createNetworkService().bookmark(eventId).enqueue(new SimpleCallback<ServiceResponse<Id>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onSuccess(response.body().getData() != null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Id>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }


    @Override
    public void deleteBookmark(String eventId, InteractorListener<Boolean> listener) {
        // Removes a bookmark, with the same result mapping as bookmark.
        createNetworkService().deleteBookmark(eventId).enqueue(new SimpleCallback<ServiceResponse<Id>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onSuccess(response.body().getData() != null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Id>> call, Response<ServiceResponse<Id>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Id>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Builds a new service on each request and decides at call time with handler.isLoggedIn().
     * Logged-in sessions get the token-carrying service, and all others get the service without a
     * token.
     */
    private EventService createNetworkService() {
        if(handler.isLoggedIn()) {
            return createNetworkServiceWithToken();
        } else {
            return createNetworkServiceNoToken();
        }
    }

    /**
     * Used only when the session is logged in.
     */
    private EventService createNetworkServiceWithToken() {
        return NetworkServiceFactory.createAutoRefreshService(application, EventService.class);
    }

    /**
     * Used whenever no user is logged in, so requests go out without a token.
     */
    private EventService createNetworkServiceNoToken() {
        return NetworkServiceFactory.createServiceNoToken(application, EventService.class);
    }

}

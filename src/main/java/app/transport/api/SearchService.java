package app.transport.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

import app.transit.response.ScheduleResponse;

/**
 * Konteks: API service untuk search transport
 * Endpoint: /search?search={keyword}
 */
public interface SearchService {

    /**
     * Search transport
     *
     * @param keyword The search keyword
     * @return Call with ScheduleResponse
     */
    @GET("search")
    Call<ScheduleResponse> search(@Query("search") String keyword);
}

package app.transport.api;

import h10.f_2;
import h10.t_2;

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
    @f_2("search")
    Call<ScheduleResponse> search(@t_2("search") String keyword);
}

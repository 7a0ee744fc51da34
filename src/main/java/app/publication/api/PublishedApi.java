package app.publication.api;

import app.menu.BerandaMenuResponse;
import h10.f_2;
import h10.s_2;

import retrofit2.Call;

public interface PublishedApi {

    /**
     * The locale fills the {lang} placeholder, so it must be a plain path-safe language code.
     */
    @f_2("published/GetAll/{lang}")
    Call<BerandaMenuResponse> getPublished(
            @s_2("lang") String locale
    );

}

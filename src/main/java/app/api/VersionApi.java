package app.api;

import h10.f_2;
import h10.s_2;

import holder.DataHolder;

import retrofit2.Call;

public interface VersionApi {

    /**
     * The {version} placeholder matches the name given on the parameter below.
     */
    @f_2("versions/android/{version}")
    Call<DataHolder> getVersion(
            @s_2("version") final String version
    );
}

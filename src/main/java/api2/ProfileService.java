/*
 * Declares Retrofit calls against one relative path, public/profil, with a JSON content type. It
 * offers two POSTs that differ only in body type, and two GETs that differ only in an optional id
 * query.
 */
package api2;

import app.identity.AccountMoveRequest;
import app.identity.IdResponse;
import app.identity.IdentityRequest;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileService {
	@Headers("Content-Type: application/json")
	@POST("public/profil")
	Call<IdResponse> postProfile(@Body IdentityRequest body);

	/**
	 * Same method and path as postProfile, so the two requests differ only in the JSON body the
	 * converter writes from AccountMoveRequest.
	 */
	@Headers("Content-Type: application/json")
	@POST("public/profil")
	Call<IdResponse> postProfileUpdate(@Body AccountMoveRequest body);

	@Headers("Content-Type: application/json")
	@GET("public/profil")
	Call<GetVerifikasiId> getProfile();

	/**
	 * Retrofit appends the id as ?id=...; a null id drops the parameter, which makes the request
	 * the same as getProfile.
	 */
	@Headers("Content-Type: application/json")
	@GET("public/profil")
	Call<GetVerifikasiId> getProfileById(@Query("id") String id);
}

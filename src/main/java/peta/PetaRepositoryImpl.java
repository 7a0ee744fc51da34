/*
 * Loads map categories, nearby points and place details from an HTTP API and reshapes the replies
 * into UI models. Each fetch method builds a fresh Retrofit API for the places_url string resource
 * and enqueues one request. The shared response handler routes the outcome to one of three
 * overrides: transport failure, error response, or success. Failures are turned into messages by
 * ErrorMessages and passed to the caller's onError. Successful bodies go through a private mapping
 * helper before onSuccess.
 */
package peta;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.os.Handler;

import api3.ReportApi;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.service.Callback;
import app.service.ListCallback;
import app.ui.model.CategoryModel;
import app.ui.model.PhotoItem;
import app.ui.model.PlaceDetail;
import app.ui.model.PlaceMapData;

import geo.CategoriesResponse;
import geo.Feature;
import geo.FeatureCollection;
import geo.PlaceResponse;
import geo.PlaceSummary;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import network.ErrorMessages;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class PetaRepositoryImpl implements PetaRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(PetaRepositoryImpl.class);
    private final Application application;
    private final ErrorMessages errorHandler;
    private final ExecutorService executor;
    private final Handler handler;

    /**
     * The executor and handler come from the application's FeatureProvider and are fixed for the
     * object's lifetime.
     */
    public PetaRepositoryImpl(Application application) {
        this.application = application;
        this.errorHandler = new ErrorMessages(application);
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider(application);
        executor = featureProvider.getExecutorService();
        handler = featureProvider.getHandler();
    }

    /**
     * Builds a new API instance on every call rather than caching one.
     */
    private ReportApi createApi() {
        return RetrofitBuilder.createSimple(application.getString(R.string.places_url), ReportApi.class);
    }

    /**
     * Falls back to a one-item list built from the single imageUrl when the URL array is null or
     * empty. Otherwise each array entry becomes one PhotoItem in order; for example ["a", "b"]
     * gives two items and ignores imageUrl.
     */
    private List<PhotoItem> toImageList(PlaceResponse.PlaceDetail model) {
        if (model.getArrayImageUrl() == null || model.getArrayImageUrl().length == 0) {
            return Collections.singletonList(new PhotoItem(model.getImageUrl()));
        } else {
            List<PhotoItem> imageList = new ArrayList<>();
            for (String url : model.getArrayImageUrl()) {
                imageList.add(new PhotoItem(url));
            }
            return imageList;
        }
    }

    /**
     * Null and "" both become "-", while a blank string such as " " is returned unchanged.
     */
    private String orDash(String value) {
        return value == null || value.length() == 0 ? "-" : value;
    }

    /**
     * Every group is added to the result before its children are mapped, so a group with null
     * categories still appears, with an empty item list.
     */
    private List<CategoryModel> toCategoryList(CategoriesResponse response) {
        List<CategoryModel> group = new ArrayList<>();
        for (CategoriesResponse.CategoryGroup g : response.getData()) {
            CategoryModel model = new CategoryModel();
            model.setId(g.getId());
            model.setName(g.getName());
            List<CategoryItem> itemList = new ArrayList<>();
            // The list is attached before it is filled, so the items added below land in the
            // model's list.
            model.setItems(itemList);
            group.add(model);
            // do mapping
            List<CategoriesResponse.Category2> categories = g.getCategories();
            if (categories == null) {
                continue;
            }
            for (CategoriesResponse.Category2 child : categories) {
                CategoryItem item = new CategoryItem();
                item.setId(child.getId());
                item.setName(child.getName());
                item.setIconUrl(child.getIconUrl());
                item.setMarkerUrl(child.getMarkerUrl());
                item.setImageUrl(child.getImageUrl());
                item.setCollaborationUrl(child.getCollaborationUrl());
                itemList.add(item);
            }
        }
        return group;
    }

    private PlaceMapData toPointList(CategoryItem category, FeatureCollection collections) {
        PlaceMapData dto = new PlaceMapData();
        List<Point> out = new ArrayList<>();
        dto.setList(out);
        dto.setNotes(collections.getNotes());
        for (Feature feature : collections.getFeatures()) {
            PlaceSummary properties = feature.getProperties();
            Point point = new Point();
            point.setId(properties.getId());
            point.setAddress(properties.getAddress());
            point.setName(properties.getName());
            // The reported distance is multiplied by 1000; for example 1.25 becomes 1250.0.
            point.setDistance(properties.getDistance() * 1000d);
            point.setCategory(category);
            double[] coordinates = feature.getGeometry().getCoordinates();
            // In GeoJSON position order, index 0 is longitude and index 1 is latitude; they are
            // passed to Location as index 1 first, then index 0.
            point.setLocation(new Location(coordinates[1], coordinates[0]));
            out.add(point);
        }
        return dto;
    }


    @Override
    public void fetchPlaceDetail(final String label, final Callback<PlaceDetail> callback) {
        ReportApi api = createApi();
        api.getReportDetail(label).enqueue(new ResponseCallback<PlaceResponse>() {

            @Override
            public void onFailure(Call<PlaceResponse> call, Throwable t) {
                String message = errorHandler.getThrowableMessage(t);
                callback.onError(message);
            }

            @Override
            protected void onError(Call<PlaceResponse> call, Response<PlaceResponse> response) {
                String message = errorHandler.getErrorMessage(response);
                callback.onError(message);
            }

            @Override
            protected void onSuccess(Call<PlaceResponse> call, Response<PlaceResponse> response) {
                // A missing body and a body with null data both end in the parse-error message
                // rather than a success.
                PlaceResponse.PlaceDetail data = response.body() == null ? null : response.body().getData();
                if (data == null) {
                    String errorMessage = errorHandler.getParseErrorMessage();
                    callback.onError(errorMessage);
                } else {
                    PlaceDetail info = new PlaceDetail();
                    info.setPhotoList(toImageList(data));
                    info.setName(orDash(data.getName()));
                    info.setAddress(orDash(data.getAddress()));
                    info.setDescription(orDash(data.getDescription()));
                    info.setLocation(data.getLocation());
                    info.setCollaborationUrl(data.getCollaborationUrl());
                    info.setPhoneNumber(data.getPhoneNumber());
                    callback.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void fetchCategories(final ListCallback<CategoryModel> callback) {
        // Each outcome goes to exactly one of the caller's onError or onSuccess.
        createApi().listCategories().enqueue(new ResponseCallback<CategoriesResponse>() {

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                CategoriesResponse body = response.body();
                List<CategoryModel> list = toCategoryList(body);
                callback.onSuccess(list);
            }
        });
    }

    @Override
    public void fetchPoints(final CategoryItem category, Location location, int distance,
                            final Callback<PlaceMapData> callback) {
        String categoryId = category.getId();
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; for
        // example latitude -6.2, longitude 106.816666 and distance 500 give
        // "-6.2000,106.8167,500".
        String postAddressReq = String.format(Locale.ENGLISH, "%.4f,%.4f,%d",
                location.getLatitude(), location.getLongitude(), distance);
        createApi().getMapPoints(categoryId, postAddressReq)
                .enqueue(new ResponseCallback<FeatureCollection>() {
                    @Override
                    protected void onSuccess(Call<FeatureCollection> call, Response<FeatureCollection> response) {
                        FeatureCollection body = response.body();
                        // do mapping
                        if (body != null) {
                            PlaceMapData mapData = toPointList(category, body);
                            callback.onSuccess(mapData);
                        } else {
                            String errorMessage = errorHandler.getParseErrorMessage();
                            callback.onError(errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeatureCollection> call, Throwable t) {
                        String message = errorHandler.getThrowableMessage(t);
                        callback.onError(message);
                    }

                    @Override
                    protected void onError(Call<FeatureCollection> call, Response<FeatureCollection> response) {
                        String message = errorHandler.getErrorMessage(response);
                        callback.onError(message);
                    }
                });
    }


}

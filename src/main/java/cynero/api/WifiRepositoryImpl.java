/*
 * Loads wifi provider categories, nearby hotspots and per-region totals from the hotspot service
 * and turns the replies into app models. Each load builds a HotspotApi through createApi and
 * enqueues its request. Its ResponseCallback then either maps the body with one of the private
 * converters or passes an ApiErrorHandler message to the caller's onError. The only state shared
 * across calls is the application and the error handler, both set in the constructor; no results
 * are kept between loads.
 */
package cynero.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.graphics.Color;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.geojson.Attachment;
import app.geojson.FeatureCollection;
import app.geojson.FeatureProperties;
import app.geojson.GeoFeature;
import app.geojson.Geometry;
import app.geojson.PageMeta;
import app.geojson.PointResponse;
import app.geojson.PointSummary;
import app.geojson.RewardItem;
import app.geojson.RewardList;
import app.geojson.FeatureSource;

import app.service.Callback;
import app.service.ListCallback;

import app.wifi.model.WifiArea;
import app.wifi.model.WifiCategory;
import app.wifi.model.WifiLocationList;
import app.wifi.model.WifiMap;

import hotspot.api.HotspotApi;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class WifiRepositoryImpl implements WifiRepository {
    /**
     * Used only for debug messages when a feature or a provider colour is dropped.
     */
    private final static Logger logger = LoggerFactory.getLogger(WifiRepositoryImpl.class);
    private final Application application;
    private final ApiErrorHandler errorHandler;

    public WifiRepositoryImpl(Application application) {
        this.application = application;
        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Called anew by each load method, so the base URL is read from the wifi_url string resource
     * at request time.
     */
    private HotspotApi createApi() {
        return RetrofitBuilder.createSimple(application.getString(R.string.wifi_url), HotspotApi.class);
    }

    /**
     * Builds one hotspot from a feature, or returns null when the geometry or its coordinates are
     * missing, fewer than two coordinates are given, or there are no properties; toWifiLocations
     * drops those nulls.
     */
    private WifiLocationItem toWifiLocation(GeoFeature feature) {
        Geometry geometry = feature.getGeometry();
        double[] coordinates = geometry != null? geometry.getCoordinates(): null;
        FeatureProperties properties = feature.getProperties();
        if (coordinates == null || coordinates.length < 2 || properties == null) {
            logger.debug("Coordinates or properties is empty");
            return null;
        }

        WifiLocationItem item = new WifiLocationItem();
        // Coordinates are ordered longitude first, then latitude
        Location location = new Location(coordinates[1], coordinates[0]);
        item.setLocation(location);
        item.setId(properties.getId());
        item.setName(properties.getName());
        item.setNotes(properties.getNotes());
        item.setCreatedAt(properties.getCreatedAt());
        item.setDistance(properties.getDistance());
        // The access point count comes from the feature's quantity property, not from a field of
        // that name.
        item.setAccessPointCount(properties.getQuantity());
        FeatureSource source = properties.getSource();
        // Without a source the item gets no provider at all; with one, the id and name are copied
        // and the colour is set only when it is present and parses.
        if (source != null) {
            WifiProvider provider = new WifiProvider();
            provider.setId(source.getId());
            // Color.parseColor accepts forms like "#RRGGBB" and "#AARRGGBB". It throws
            // IllegalArgumentException on an unknown value, in which case the color stays unset.
            String color = source.getColor();
            if (color != null) {
                try {
                    provider.setColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    logger.debug("Unknown provider color: {}", color);
                }
            }
            provider.setName(source.getName());
            item.setProvider(provider);
        }
        return item;
    }

    /**
     * Maps every feature in order and skips the nulls, so the result can be shorter than the
     * feature list; the collection and its feature list must both be non-null.
     */
    private List<WifiLocationItem> toWifiLocations(FeatureCollection featureCollection) {
        List<WifiLocationItem> list = new ArrayList<>();
        for (GeoFeature feature: featureCollection.getFeatures()) {
            WifiLocationItem item = toWifiLocation(feature);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Converts the overview reply: totals and map URL come from its meta, which must be non-null,
     * then one WifiArea is added per data entry, in order. The area list is attached before it is
     * filled, so the map and the loop share the same list.
     */
    private WifiMap toCityInfo(PointResponse response) {
        WifiMap wifiMap = new WifiMap();
        PageMeta pageMeta = response.getMeta();
        wifiMap.setTotal(pageMeta.getTotal());
        wifiMap.setTotalAccessPoint(pageMeta.getTotalPoint());
        wifiMap.setMapUrl(pageMeta.getUrl());

        List<WifiArea> list = new ArrayList<>();
        wifiMap.setAreaList(list);
        for (PointSummary item : response.getData()) {
            WifiArea area = new WifiArea();
            area.setLabel(item.getLabel());
            area.setTotal(item.getTotal());
            area.setTotalAccessPoint(item.getTotalPoint());

            Attachment attachment = item.getAttachment();
            // A missing attachment or URL leaves the download URL unset; a present one is trimmed,
            // so " a.kml " is stored as "a.kml".
            String downloadKmlUrl = attachment != null? attachment.getUrl(): null;
            if (downloadKmlUrl != null) {
                area.setDownloadDataUrl(downloadKmlUrl.trim());
            }
            list.add(area);
        }
        return wifiMap;
    }

    /**
     * Creates one WifiCategory per reward item, in order; the data label and URL are copied
     * together only when an attachment exists and, unlike area download URLs, are not trimmed.
     */
    private List<WifiCategory> toProviders(RewardList list) {
        List<WifiCategory> providerList = new ArrayList<>();
        for (RewardItem item : list.getData()){
            WifiCategory wifiCategory = new WifiCategory();
            wifiCategory.setLabel(item.getTitle());
            wifiCategory.setInfo(item.getInfo());
            wifiCategory.setIconUrl(item.getIconUrl());
            wifiCategory.setWifiCount(item.getTotalPoint());

            Attachment attachment = item.getAttachment();
            if (attachment != null) {
                wifiCategory.setDataLabel(attachment.getLabel());
                wifiCategory.setDataUrl(attachment.getUrl());
            }

            providerList.add(wifiCategory);
        }
        return providerList;
    }

    /**
     * onFailure turns the Throwable from Retrofit into a message, and onError turns the response
     * ResponseCallback hands it into one; only onSuccess maps the body, which toProviders needs to
     * be non-null.
     */
    @Override
    public void loadProviders(ListCallback<WifiCategory> callback) {
        createApi().fetchHotspotSources().enqueue(new ResponseCallback<RewardList>(){
            @Override
            public void onFailure(Call<RewardList> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<RewardList> call, Response<RewardList> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<RewardList> call, Response<RewardList> response) {
                callback.onSuccess(toProviders(response.body()));
            }
        });
    }



    @Override
    public void loadNearbyWifi(Location location, int distance, Callback<WifiLocationList> callback) {
        // Locale.ENGLISH keeps a dot as the decimal separator; latitude -6.2 and longitude
        // 106.81666 with distance 500 give "-6.2000,106.8167,500".
        String position = String.format(Locale.ENGLISH, "%.4f,%.4f,%d", location.getLatitude(), location.getLongitude(), distance);
        createApi().fetchHotspots(position).enqueue(new ResponseCallback<FeatureCollection>(){
            @Override
            protected void onSuccess(Call<FeatureCollection> call, Response<FeatureCollection> response) {
                FeatureCollection featureCollection = response.body();
                List<WifiLocationItem> list = toWifiLocations(featureCollection);

                WifiLocationList wifiLocationList = new WifiLocationList();
                wifiLocationList.setList(list);
                // The source is the location the query was made with, not a value from the reply.
                wifiLocationList.setSource(location);
                // Totals come from the reply, not from the list size, so they still count features
                // that toWifiLocation dropped.
                wifiLocationList.setTotal(featureCollection.getTotal());
                wifiLocationList.setTotalAccessPoint(featureCollection.getTotalPoint());

                callback.onSuccess(wifiLocationList);
            }

            @Override
            public void onFailure(Call<FeatureCollection> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<FeatureCollection> call, Response<FeatureCollection> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }
        });

    }

    @Override
    public void loadRegions(Callback<WifiMap> callback) {
        // Same three-way handling as loadProviders, with toCityInfo mapping the body.
        createApi().fetchHotspotOverview().enqueue(new ResponseCallback<PointResponse>(){
            @Override
            public void onFailure(Call<PointResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PointResponse> call, Response<PointResponse> response) {
                callback.onError(errorHandler.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PointResponse> call, Response<PointResponse> response) {
                callback.onSuccess(toCityInfo(response.body()));
            }
        });
    }



}

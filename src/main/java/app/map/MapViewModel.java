/*
 * ViewModel that implements MapDataSource by delegating to four loaders, one per map level, all
 * built over the same MapRepository. Each load call is forwarded to the loader for that level, and
 * each state getter returns that loader's LiveData. The view model keeps no state of its own and
 * adds no guards; the skipping of duplicate requests happens inside the loaders. The loaders are
 * created once in the constructor and their state fields are final, so a getter returns the same
 * LiveData object for the life of the view model.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.map.model.GeoJsonOutcome;
import app.map.model.GeoJsonPayload;
import app.map.model.GeoJsonResource;
import app.map.model.GeoJsonResult;
import app.map.model.ReportResource;

import mapdata.MapRepository;
import mapdata.MapRepositoryImpl;

public class MapViewModel extends AndroidViewModel implements MapDataSource {
    private final AreaLoader areaLoader;
    private final SubdistrictLoader subdistrictLoader;
    private final VillageLoader villageLoader;
    private final DistrictLoader districtLoader;

    /**
     * Has the Application-only signature that AndroidViewModel's standard factory calls, and
     * builds a MapRepositoryImpl from the application.
     */
    public MapViewModel(Application application) {
        this(application, new MapRepositoryImpl(application));
    }

    /**
     * Lets a caller supply any MapRepository. All four loaders receive this same instance.
     */
    public MapViewModel(Application application, MapRepository mapRepository) {
        super(application);
        areaLoader = new AreaLoader(application, mapRepository);
        subdistrictLoader = new SubdistrictLoader(application, mapRepository);
        villageLoader = new VillageLoader(application, mapRepository);
        districtLoader = new DistrictLoader(application, mapRepository);
    }

    @Override
    public LiveData<GeoJsonResult> getAreaState() {
        return areaLoader.getState();
    }

    @Override
    public LiveData<ReportResource> getStatisticsState() {
        return districtLoader.getStatisticsState();
    }

    @Override
    public LiveData<GeoJsonOutcome> getSubdistrictState() {
        return subdistrictLoader.getState();
    }

    @Override
    public LiveData<GeoJsonPayload> getVillageState() {
        return villageLoader.getState();
    }

    @Override
    public void loadArea(String objectID, String dati2) {
        areaLoader.loadAreaGeoJson(objectID, dati2);
    }

    @Override
    public void loadAreaDefault() {
        areaLoader.loadAreaDefault();
    }

    @Override
    public void loadSubdistrict(String objectID, String dati2) {
        subdistrictLoader.loadSubdistrict(objectID, dati2);
    }

    @Override
    public void loadSubdistrictDefault() {
        subdistrictLoader.loadSubdistrictDefault();
    }

    @Override
    public void loadVillage(String objectID, String dati2) {
        villageLoader.loadVillage(objectID, dati2);
    }

    @Override
    public void loadVillageDefault() {
        villageLoader.loadVillageDefault();
    }

    @Override
    public LiveData<GeoJsonResource> getDistrictState() {
        return districtLoader.getState();
    }

    @Override
    public void loadDistrict(String id) {
        districtLoader.loadDistrict(id);
    }

    @Override
    public void loadDistrictStatistics(String id) {
        districtLoader.loadDistrictStatistics(id);
    }
}

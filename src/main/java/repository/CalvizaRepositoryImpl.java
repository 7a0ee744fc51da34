/*
 * Loads one family's aid programs through fetchPrograms from the base class. It sets the family on
 * each returned item before passing the list on to the caller.
 */
package repository;

import android.app.Application;

import app.api3.CalvizaApi;
import app.api3.ServiceFactory;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;

import java.util.List;

/**
 * Loads the programs of one family; each item carries the family on to its list screen.
 */
public class CalvizaRepositoryImpl extends BaseRepository implements CalvizaRepository {

    public CalvizaRepositoryImpl(Application application) {
        super(application);
    }

    @Override
    public void fetchCalviza(final FamilyInfo family, final ListCallback<CalvizaItem> callback) {
        // Only the EDUCATION category maps to "pendidikan". Every other value, null included, is
        // sent as "sosial".
        String category = family.getCategory() == FamilyInfo.Category.EDUCATION ? "pendidikan" : "sosial";
        CalvizaApi api = ServiceFactory.create(application, CalvizaApi.class);
        fetchPrograms(api.getFamilyCategories(family.getNik(), family.getKk(), family.getName(), category),
                BaseRepository::toItems,
                new ListCallback<CalvizaItem>() {
                    @Override
                    public void onSuccess(List<CalvizaItem> values) {
                        // toItems gives an empty list, not null, when the service returns no rows,
                        // so an empty result reaches the caller as it is. Each item gets the same
                        // family object.
                        for (CalvizaItem item : values) {
                            item.setFamilyInfo(family);
                        }
                        callback.onSuccess(values);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
    }
}

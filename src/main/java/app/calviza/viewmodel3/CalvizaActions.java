/*
 * Declares the actions a screen can start to load family lists and single KLJ records, plus two
 * observable states: one for list results and one for single-record results.
 */
package app.calviza.viewmodel3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.klj.KljListResult;
import app.klj.KljResult;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

public interface CalvizaActions {

    void loadFamilies();

    void loadFamily(@NonNull FamilyInfo info);

    void loadKljForFamily(@NonNull FamilyInfo family, @NonNull KljItem kljItem);

    void loadKljItem(@NonNull KljItem kljItem);

    @NonNull
    LiveData<KljListResult> getFamilyState();

    @NonNull
    LiveData<KljResult> getKljState();

}

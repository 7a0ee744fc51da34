package calviza;

import androidx.lifecycle.LiveData;

import app.oblelia.result.KpdjItemsResult;
import app.oblelia.result.KpdjResult;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

/**
 * Two independent state streams: getCalvizaState carries item lists, and getKpdjState carries
 * single Kpdj results.
 */
public interface CalvizaContract {

    void loadCalvizaData();

    LiveData<KpdjItemsResult> getCalvizaState();

    void loadCalvizaForFamily(FamilyInfo family);

    void loadKpdjForFamily(KpdjItem item, FamilyInfo family);

    void loadKpdj(KpdjItem item);

    LiveData<KpdjResult> getKpdjState();
}

/*
 * Exposes two observable states, one for a kaj list and one for submission. Actions load the list,
 * optionally for a family member, load one item's detail, or submit an item for a member.
 */
package kaj;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import resource.KajDetailResource;
import resource.KajListResource;

public interface KajViewModel {

    LiveData<KajListResource> getKajListState();

    LiveData<KajDetailResource> getSubmitState();

    void loadKajList();

    void loadKajListFor(FamilyInfo info);

    void loadKajDetail(KajItem item);

    void submitKaj(KajItem item, FamilyInfo info);
}

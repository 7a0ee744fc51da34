/*
 * Declares the calls that load family data, load a member's record or submit it, and the two
 * LiveData streams that report their results.
 */
package app.evdaria;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

import kjmu.KjmuItemListState;
import kjmu.KjmuState;

public interface KjmuContract {
    void loadFamilyInfo();

    void loadKjmuDetail(KjmuItem selectedMember);

    void submitKjmu(FamilyInfo familyInfo, KjmuItem member);

    LiveData<KjmuState> getKjmuResult();

    LiveData<KjmuItemListState> getFamilyState();

    void loadFamilyMembers(FamilyInfo family);
}

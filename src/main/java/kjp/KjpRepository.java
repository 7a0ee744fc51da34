/*
 * Declares four KJP lookups that return void and answer through a Callback: a detail for an item,
 * a detail tied to a family member, and lists for a family or overall.
 */
package kjp;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.Kjp;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

import app.kjp2.KjpList;
import app.service.Callback;

public interface KjpRepository {
    void submitKjp(FamilyInfo info, KjpItem kjpItem, Callback<Kjp> callback);

    void fetchKjp(KjpItem kjpItem, Callback<Kjp> callback);

    void fetchKjpListForFamily(FamilyInfo familyInfo, Callback<KjpList> callback);

    void fetchKjpListing(Callback<KjpList> callback);
}

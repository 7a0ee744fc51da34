package repository;

import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;

/**
 * Loads the aid programs that one family takes part in.
 */
public interface CalvizaRepository {

    void fetchCalviza(FamilyInfo family, ListCallback<CalvizaItem> callback);
}

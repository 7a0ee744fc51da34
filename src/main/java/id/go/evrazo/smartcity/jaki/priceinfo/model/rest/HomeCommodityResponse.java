/*
 * Pairs a list of HomeCommodity items with a ServiceListMeta; this class exposes neither field
 * through a method.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodity;

import java.util.List;

public class HomeCommodityResponse {

    private List<HomeCommodity> data;
    private ServiceListMeta meta;
}

package id.go.evrazo.smartcity.jaki.common.model.rest;

import java.util.List;

/**
 * A list answer of the API: the items under data and the paging meta.
 */
public class ServiceListResponse<T> {
    private List<T> data;
    private ServiceListMeta meta;

    public List<T> getData() {
        return data;
    }

    public ServiceListMeta getMeta() {
        return meta;
    }
}

/*
 * Wraps list metadata and a list of categories. Only the categories are exposed, through getData.
 */
package reportresponse;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;

import java.util.List;

public class CategoryListResponse {

    private ServiceListMeta meta;
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }

}

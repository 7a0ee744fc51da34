/*
 * Request model for a bill query, filled through setters and serialized by Gson under the
 * annotated keys. Gson leaves null fields out by default, so any field that is never set is
 * missing from the request.
 */
package tax.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillQuery {

    @SerializedName("jenispajak")
    private String jenispajak;

    /**
     * The boxed Integer lets limit and start stay null and be omitted, where an int field would
     * always send 0.
     */
    @SerializedName("limit")
    private Integer limit;

    /**
     * Sent as a JSON array of strings, in list order.
     */
    @SerializedName("order")
    private List<String> order;

    @SerializedName("start")
    private Integer start;

    @SerializedName("statusbayar")
    private String statusBayar;

    public void setJenispajak(String jenispajak) {
        this.jenispajak = jenispajak;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public void setStatusBayar(String statusBayar) {
        this.statusBayar = statusBayar;
    }
}

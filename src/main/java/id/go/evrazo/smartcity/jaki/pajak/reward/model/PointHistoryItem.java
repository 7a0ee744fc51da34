package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of a points history list, holding a display date label, text label, points, status with
 * its label, and a receipt id. Serializable so rows can be passed between screens. The enum
 * repeats PointDetail's statuses but is a separate type, so values from the two classes are not
 * interchangeable without mapping.
 */
public class PointHistoryItem implements Serializable {
    public enum Status{
        ACCEPTED,
        WAITING,
        REJECTED,
        UNKNOWN
    }

    private TaxType taxType;
    private String noResi;
    private Date date;
    private String dateLabel;
    private String label;
    /**
     * Boxed Integer; it may be null if never set, so unboxing it directly can throw.
     */
    private Integer point;
    private Status status;
    private String statusLabel;
    private String resiId;

    /**
     * A preformatted display string, set independently of the Date field.
     */
    public String getDateLabel() {
        return dateLabel;
    }

    public String getLabel() {
        return label;
    }

    public Integer getPoint(){
        return point;
    }

    public String getResiId() {
        return resiId;
    }

    public Status getStatus(){
        return status;
    }

    public String getStatusLabel(){
        return statusLabel;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNoResi(String noResi) {
        this.noResi = noResi;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setResiId(String resiId) {
        this.resiId = resiId;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setTaxType(TaxType taxType) {
        this.taxType = taxType;
    }
}

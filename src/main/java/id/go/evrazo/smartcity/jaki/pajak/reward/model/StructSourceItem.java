/*
 * Identifies the taxable object a receipt belongs to: tax type, object number, name, address and
 * map Location. The submit activity passes it as the "struct" Intent extra, so Java serialization
 * requires TaxType and Location to be serializable as well.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

public class StructSourceItem implements Serializable {
    private TaxType type;
    private String taxObjectNumber;
    private String address;
    private String objectName;
    private Location location;

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getTaxObjectNumber() {
        return taxObjectNumber;
    }

    public TaxType getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setTaxObjectNumber(String taxObjectNumber) {
        this.taxObjectNumber = taxObjectNumber;
    }

    public void setType(TaxType type) {
        this.type = type;
    }
}

/*
 * Write-only holder for a report's id, description, category id, location, image and privacy flag.
 * Because it is Serializable, the Location and NewReportImage it holds must also be serializable,
 * or serializing it throws NotSerializableException.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.rest.NewReportImage;

import java.io.Serializable;

public class NewReport implements Serializable {
    private String id;
    private String description;
    private String categoryId;
    private Location location;
    private NewReportImage image;
    private boolean isPrivate;

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setImage(NewReportImage image) {
        this.image = image;
    }
}

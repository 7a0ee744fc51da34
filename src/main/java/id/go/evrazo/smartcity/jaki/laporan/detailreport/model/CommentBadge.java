/*
 * Holds one badge from a Member's badge list and exposes its icon URL and name, while the id has
 * no getter.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class CommentBadge implements Serializable {
    private String id;
    private String iconUrl;
    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}

/*
 * Serializable holder for a badge's id, display name and icon URL.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import java.io.Serializable;

public class CommentBadge implements Serializable {

    private String id;
    private String name;
    private String iconUrl;
}

/*
 * Holds the profile of a comment's author. Only the avatar URL, badges and username are readable,
 * and the badge list is returned as stored.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;
import java.util.List;

public class Member implements Serializable {
    private String id;
    private String username;
    private String fullname;
    private String avatarUrl;
    private String coverUrl;
    private List<CommentBadge> badges;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<CommentBadge> getBadges() {
        return badges;
    }

    public String getUsername() {
        return username;
    }
}

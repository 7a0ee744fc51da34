package id.go.evrazo.smartcity.jaki.event.model;

import java.io.Serializable;

/**
 * The group that published an event: its name, logo, description and Twitter account. The logo
 * is the picture shown as the group's avatar.
 */
public class Publisher implements Serializable {

    private String id;
    private String name;
    private String logo;
    private String description;
    private TwitterInfo twitter;

    public Publisher() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TwitterInfo getTwitter() {
        return twitter;
    }

    public void setTwitter(TwitterInfo twitter) {
        this.twitter = twitter;
    }
}

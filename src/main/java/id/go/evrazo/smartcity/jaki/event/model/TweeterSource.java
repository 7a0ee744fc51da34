/*
 * Serializable holder for a tweet's ID, URL and screen name, fixed at construction and only read
 * afterwards.
 */
package id.go.evrazo.smartcity.jaki.event.model;

import java.io.Serializable;

public class TweeterSource implements Serializable {
    private final String tweetId;
    private final String tweetUrl;
    private final String screenName;

    /**
     * The no-argument form leaves all three fields null, since final fields must be assigned in
     * every constructor.
     */
    public TweeterSource() {
        tweetId = null;
        tweetUrl = null;
        screenName = null;
    }

    public TweeterSource(String tweetId, String tweetUrl, String screenName) {
        this.tweetId = tweetId;
        this.tweetUrl = tweetUrl;
        this.screenName = screenName;
    }

    public String getTweetId() {
        return tweetId;
    }

    public String getTweetUrl() {
        return tweetUrl;
    }

    public String getScreenName() {
        return screenName;
    }
}

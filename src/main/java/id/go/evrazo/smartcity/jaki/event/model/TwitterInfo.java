/*
 * Serializable holder for a single screen name string, stored and returned as given through its
 * setter and getter.
 */
package id.go.evrazo.smartcity.jaki.event.model;

import java.io.Serializable;

public class TwitterInfo implements Serializable {

    private String screenName;

    public TwitterInfo() {
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}

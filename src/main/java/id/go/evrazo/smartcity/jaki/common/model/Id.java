/*
 * Serializable holder for one string identifier, which is read through its getter.
 */
package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;

public class Id implements Serializable{

    private String id;

    public String getId() {
        return id;
    }
}

/*
 * Serializable so the activities can pass it as an intent extra. Only name has a getter; the other
 * fields reach callers only through toString.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import java.io.Serializable;

public class Merchant implements Serializable {
    private String name;
    private String city;
    private String location;
    private String domain;
    private String postalCode;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Prints every field, with postalCode labelled "postal code". A null field prints as null.
        return "Merchant{" +
                "name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", location='" + location + '\'' +
                ", domain='" + domain + '\'' +
                ", postal code='" + postalCode + '\'' +
                '}';
    }
}

/*
 * Wraps a single Moment in a Serializable holder and returns it unchanged through getMoment.
 */
package id.go.evrazo.smartcity.jaki.beranda.moment.model;

import java.io.Serializable;

public class BerandaMoment implements Serializable {

    private Moment moment;

    public BerandaMoment(Moment moment) {
        this.moment = moment;
    }

    public Moment getMoment() {
        return moment;
    }
}

/*
 * The contract for loading the current moment asynchronously through a Callback.
 */
package app.home.data;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.BerandaMoment;

public interface MomentSource {
    void load(Callback<BerandaMoment> callback);
}

/*
 * Extends c_2 so that n() passes the FloodInfoAdapter given at construction to the builder through
 * j before returning it.
 */
package app.common2;

import app.network.FloodInfoAdapter;

import y9.c_2;

public class AuthenticatedRequest extends c_2 {

    private FloodInfoAdapter authParams;

    public AuthenticatedRequest(x5.c_2 v, FloodInfoAdapter params) {
        super(v);
        this.authParams = params;
    }

    @Override
    public a_2 n() {
        a_2 builder = super.n();
        builder.j(authParams);
        return builder;
    }

}

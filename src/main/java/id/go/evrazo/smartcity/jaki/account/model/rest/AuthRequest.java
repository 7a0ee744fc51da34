package id.go.evrazo.smartcity.jaki.account.model.rest;

import app.auth4.TokenRequest;

/**
 * Body of the auth endpoint (password grant or token refresh), as the older account classes name
 * it; the fields are those of app.auth4.TokenRequest.
 */
public class AuthRequest extends TokenRequest {
}

/*
 * Callback a splash screen receives when the token check ends, with an optional message to show.
 */
package id.go.evrazo.smartcity.jaki.home.view;

public interface SplashView {
    void onCheckTokenDone(boolean authorized, String message);
}

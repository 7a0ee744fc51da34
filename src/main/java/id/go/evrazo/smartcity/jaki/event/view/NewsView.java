/*
 * Callbacks for a screen that shows a weather response, progress and messages.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import id.go.evrazo.smartcity.jaki.event.model.WeatherResponse;

public interface NewsView {

    void updateView(WeatherResponse weatherResponse);

    void showProgress(boolean show);

    void showMessage(String message);
}

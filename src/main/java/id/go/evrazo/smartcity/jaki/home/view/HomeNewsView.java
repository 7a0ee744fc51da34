/*
 * Callbacks that let a presenter push events, an error message or a loading state to the home news
 * view.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public interface HomeNewsView {
    void show(List<Event> events);

    void showMessage(String message);

    void showProgress();
}

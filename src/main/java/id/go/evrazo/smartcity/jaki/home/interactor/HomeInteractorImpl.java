/*
 * Implements the method-less HomeInteractor. It keeps the application and an error decoder built
 * with an empty map, and it can build a HomeApiService through NetworkServiceFactory. It declares
 * no request method of its own.
 */
package id.go.evrazo.smartcity.jaki.home.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.home.apiservice.HomeApiService;

import java.util.Collections;

public class HomeInteractorImpl implements HomeInteractor {

    private Application application;
    private ErrorResponseDecoder responseDecoder;

    public HomeInteractorImpl(Application application) {
        this.application = application;
        this.responseDecoder = new ErrorResponseDecoder(
                application, Collections.emptyMap());
    }

    private HomeApiService createService() {
        return NetworkServiceFactory.createAutoRefreshService(application, HomeApiService.class);
    }

}

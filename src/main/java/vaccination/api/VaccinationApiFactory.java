package vaccination.api;

import android.content.Context;

import network.ServiceFactory;
import id.go.evrazo.smartcity.jaki.R;

/**
 * Factory for services of the vaccination status API.
 */
public class VaccinationApiFactory {

    /**
     * Creates a service bound to the vaccination status base URL.
     *
     * @param context Application context
     * @param serviceClass Class of the API service
     * @return service instance
     */
    public static <T> T createService(Context context, Class<T> serviceClass) {
        // Keep the trailing slash. Relative paths such as status resolve against this base, and
        // without the slash the last segment would be replaced.
        return ServiceFactory.createAuthenticatedService(
                context,
                context.getString(R.string.vaccination_status_url),
                serviceClass
        );
    }
}

/*
 * Collects the outcome of a Saripaar validation run: valid is false until onValidationSucceeded
 * runs, and it is set back to false on failure. On failure, each error's collated message is put
 * on its view through setError when that view is a TextView, EditText included. Other view types
 * get no visible message. Read isValid only after validation has called back.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidationResultListener implements Validator.ValidationListener {

    private static final Logger logger = LoggerFactory.getLogger(ValidationResultListener.class);
    private Context context;
    private boolean valid;

    public ValidationResultListener(Context context) {
        this.context = context;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public void onValidationSucceeded() {
        valid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        valid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(context);

            // Display error messages
            if (view instanceof TextView) {
                ((TextView) view).setError(message);
            }
        }
    }
}

/*
 * Registration step that collects the user's full name and hands it to the host activity through
 * RegisterStepListener when Next is tapped with a non-empty field.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.RegisterStepListener;
import id.go.evrazo.smartcity.jaki.utils.EditTextButtonEnabler;
import id.go.evrazo.smartcity.jaki.utils.EditTextUtil;

public class RegisterStepAskName extends Fragment {

    protected View nextButton;

    protected AppCompatEditText fullNameView;

    protected LinearLayout emailLoginForm;
    private EditTextButtonEnabler buttonEnabler;
    private RegisterStepListener listener;

    public static RegisterStepAskName newInstance() {
        Bundle bundle = new Bundle();

        // Returns a RegisterStepAskName_ instance with an empty arguments bundle; the view fields
        // of this class are assigned outside it.
        RegisterStepAskName result = new RegisterStepAskName_();
        result.setArguments(bundle);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement RegisterStepListener, or this cast throws.
        listener = (RegisterStepListener) getActivity();

        buttonEnabler = new EditTextButtonEnabler(nextButton, fullNameView);
        buttonEnabler.startListen();
    }

    protected void nextButtonClicked() {
        // Blank input stops here; a non-blank name is passed on exactly as typed, without
        // trimming.
        if(EditTextUtil.checkEmpty(R.string.label_field_required, fullNameView)) {
            return;
        }

        String fullName = fullNameView.getText().toString();
        listener.onNameRetrieved(fullName);
    }
}

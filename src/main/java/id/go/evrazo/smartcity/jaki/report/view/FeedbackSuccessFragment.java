/*
 * Shows a confirmation screen after feedback is sent; newInstance builds the
 * FeedbackSuccessFragment_ subclass, whose close button calls close to finish the host activity.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FeedbackSuccessFragment extends Fragment {

    public static FeedbackSuccessFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackSuccessFragment fragment = new FeedbackSuccessFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public void close() {
        getActivity().finish();
    }
}

/*
 * Bottom-sheet dialog that lists the sort options loaded by a ReportSortDialogPresenter as radio
 * buttons, checks the one matching the current option, and sends the chosen option to the host
 * activity through Listener. The presenter is created in onCreate and started in
 * onActivityCreated, then calls back through ReportSortDialogView to toggle progress, fill in the
 * options or report an error. An error shows a toast and dismisses the dialog; when the dialog is
 * not resumed, the dismiss waits in a RunnableQueue until onResume.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportListFilterInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportSortDialogPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.ReportSortDialogPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.ToastUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportSortDialogFragment extends BottomSheetDialogFragment implements ReportSortDialogView {
    private static final Logger logger = LoggerFactory.getLogger(ReportSortDialogFragment.class);

    public interface Listener {
        void onSortBy(SortOption option);
    }
    private RadioGroup radioGroup;
    private View view;
    private ViewSwitcher switcher;
    private ReportSortDialogPresenter presenter;
    /**
     * Actions that must wait until the dialog is resumed; each onResume runs them.
     */
    private RunnableQueue pendingTransaction;
    /**
     * Option currently applied, taken from the arguments; when null, no button starts checked.
     */
    private SortOption option;
    private Listener listener;

    public static ReportSortDialogFragment newInstance(SortOption option) {
        Bundle argument = new Bundle();
        argument.putSerializable("option", option);
        ReportSortDialogFragment fragment = new ReportSortDialogFragment_();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingTransaction = new RunnableQueue();
        // The arguments must be set, as newInstance does; with no arguments getArguments() is null
        // and this line throws.
        option = (SortOption) getArguments().getSerializable("option");
        presenter = createPresenter();
    }

    private ReportSortDialogPresenter createPresenter() {
        Application application = getActivity().getApplication();
        ReportListFilterInteractorImpl interactor = new ReportListFilterInteractorImpl(application);
        return new ReportSortDialogPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Listener, or this cast throws.
        listener = (Listener) getActivity();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingTransaction.executeAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sort_crmreport, container, false);
        radioGroup = view.findViewById(R.id.radio_group);
        switcher = view.findViewById(R.id.switcher);
        return view;
    }

    @Override
    public void showCriticalMessage(String message) {
        ToastUtil.showToast(getActivity(), message);
        if(isResumed()) {
            dismiss();
        }
        else {
            // dismiss commits a fragment transaction, so when the dialog is not resumed it is put
            // off until onResume runs the queue.
            pendingTransaction.queue(() -> dismiss());
        }
    }

    @Override
    public void show(List<SortOption> options) {
        // Clearing first means a repeated call replaces the buttons instead of adding to them.
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(radioGroup.getContext());
        for (int i = 0; i < options.size(); i++) {
            SortOption sortOption = options.get(i);
            RadioButton button = (RadioButton) inflater.inflate(R.layout.view_sort_option, radioGroup, false);
            // Ids 1 to n, one per option (three options get 1, 2 and 3), give the RadioGroup a
            // distinct id for each button so it can track which one is checked.
            button.setId(i + 1);
            button.setText(sortOption.getLabel());
            button.setTag(sortOption);
            // The dialog is dismissed before the listener receives the option captured for this
            // button.
            button.setOnClickListener(view -> {
                dismiss();
                listener.onSortBy(sortOption);
            });
            // Options match on getSort(), not on identity or label.
            if(option != null && option.getSort().equals(sortOption.getSort())) {
                button.setChecked(true);
            }
            radioGroup.addView(button);
        }
    }

    @Override
    public void showProgress(boolean inProgress) {
        // Shows the switcher's second child while loading and its first otherwise.
        switcher.setDisplayedChild(inProgress ? 1 : 0);
    }
}

/*
 * Screen step where the user writes a text description for a new report whose photo was picked
 * earlier. It shows that photo and turns the Next button and the Next menu item on or off as the
 * text changes, using a minimum trimmed length read from resources. A presenter built in onCreate
 * loads suggestion text on start and on pull-to-refresh, and answers through the view methods.
 * Messages that arrive while the fragment is not resumed are queued and shown in onResume. A valid
 * Next passes the parameters, now holding the description, to the host activity, which must
 * implement Listener.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.report.interactor.NewReportDescriptionInteractorImpl;
import id.go.evrazo.smartcity.jaki.report.model.NewReportParam;
import id.go.evrazo.smartcity.jaki.report.presenter.NewReportDescriptionPresenter;
import id.go.evrazo.smartcity.jaki.report.presenter.NewReportDescriptionPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.DefaultTextWatcher;
import id.go.evrazo.smartcity.jaki.utils.ImageUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.TextViewUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class NewReportDescriptionFragment extends Fragment implements NewReportDescriptionView {
    @SuppressWarnings("unused")
    private static final Logger logger = LoggerFactory.getLogger(NewReportDescriptionFragment.class);

    /**
     * Filled from the fragment arguments by the subclass before onCreate runs; nextClicked never
     * writes to it.
     */
    protected NewReportParam newReportParam;

    /**
     * The subclass assigns these view fields when the view is created and sets them to null in
     * onDestroyView, so they are only usable between those two points.
     */
    protected View newReportView;
    protected SwipeRefreshLayout refreshLayout;
    protected EditText descriptionView;
    protected ImageView imageView;
    protected View suggestionGroup;
    protected TextView suggestionTextView;
    protected ImageView nextButton;

    /**
     * Tracks whether the description meets the minimum; onPrepareOptionsMenu reads it to tint the
     * Next menu item.
     */
    private boolean enableNext;

    private Listener listener;
    /**
     * Holds dialog-showing actions that must wait until the next onResume, because a dialog is
     * only shown while the fragment is resumed.
     */
    private RunnableQueue pendingFragment;
    private Analytics analytics;
    private NewReportDescriptionPresenter presenter;

    public NewReportDescriptionFragment() {
    }

    /**
     * Builds the subclass, not this class, so that arguments are read and views are bound; the
     * "newReportParam" key must match NEW_REPORT_PARAM_ARG there.
     */
    public static NewReportDescriptionFragment newInstance(NewReportParam newReportParam) {

        Bundle args = new Bundle();
        args.putSerializable("newReportParam", newReportParam);
        NewReportDescriptionFragment fragment = new NewReportDescriptionFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps the presenter and the pending queue across activity
        // recreation, so queued dialogs survive a rotation.
        setRetainInstance(true);
        this.pendingFragment = new RunnableQueue();
        // Needs getActivity() for the Application, so it must run after attach; protected so a
        // subclass can supply a different presenter.
        presenter = providePresenter();

        analytics = Analytics.newInstance(getActivity());
    }

    protected NewReportDescriptionPresenter providePresenter() {
        Application application = getActivity().getApplication();
        NewReportDescriptionInteractorImpl newReportDescriptionInteractor = new NewReportDescriptionInteractorImpl(application);
        return new NewReportDescriptionPresenterImpl(application, this, newReportDescriptionInteractor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();

        // Needs a non-null newReportParam with a photo location to parse.
        ImageUtil.loadLocalImageMedium(imageView,
                Uri.parse(newReportParam.getLocalPhotoLocation()),
                R.drawable.img_placeholder);

        refreshLayout.setOnRefreshListener(() -> {
            presenter.reload();
        });

        listenTextChange();

        // Starts disabled, then enableDisableNext sets the real state from any text the field
        // already holds.
        enableNext = false;
        getActivity().invalidateOptionsMenu();
        enableDisableNext();

        // Started only after views and listeners are set, so presenter callbacks find live views.
        presenter.start();
        analytics.trackShowFeature(R.string.analytics_feature_report_new_description);
    }

    private void listenTextChange() {
        descriptionView.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableDisableNext();
            }
        });
    }

    /**
     * Example with a minimum of 10: the text "  short  " trims to 5 characters, so Next is
     * disabled and turned grey. Text made only of whitespace never counts.
     */
    private void enableDisableNext() {
        int minLength = getResources().getInteger(R.integer.min_report_description);
        boolean enableNext = descriptionView.getText().toString().trim().length() >= minLength;
        this.enableNext = enableNext;

        if (enableNext) {
            nextButton.setColorFilter(null);
        } else {
            // grayed out
            nextButton.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        }

        // Causes onPrepareOptionsMenu to run again so the menu item tint matches enableNext.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Checks the length again because the grey tint does not block clicks on the button or the
     * menu item. The description is saved untrimmed.
     */
    protected void nextClicked() {
        String description = descriptionView.getText().toString();

        // validate
        int minLength = getResources().getInteger(R.integer.min_report_description);
        if (description.trim().length() < minLength) {
            showMessage(getString(R.string.message_report_length_insufficient, minLength));
            return;
        }

        if (descriptionView.isFocused()) {
            mayHideSoftKeyboard();
        }

        // The description is set on a new object built from the stored parameters, not on the
        // stored object itself.
        NewReportParam param = new NewReportParam(this.newReportParam);
        param.setDescription(description);

        listener.onDescriptionSaved(param);
    }

    /**
     * Clears focus and then hides the input method using the field's window token.
     */
    private void mayHideSoftKeyboard() {
        descriptionView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(descriptionView.getWindowToken(), 0);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Expects action_next in the menu the subclass inflates; mutate() keeps the tint from
        // spreading to other users of the same drawable.
        MenuItem next = menu.findItem(R.id.action_next);
        if (enableNext) {
            next.getIcon().mutate().setColorFilter(null);
        } else {
            // grayed out
            next.getIcon().mutate().setColorFilter(new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP));
        }
    }

    @Override
    public void showSuggestionText(String suggestionText) {
        // The suggestion is rendered as HTML, and the keyboard is hidden each time suggestions
        // arrive.
        TextViewUtil.setHtmlText(suggestionTextView, suggestionText);

        // hide soft keyboard
        mayHideSoftKeyboard();
    }

    @Override
    public void showProgress(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    /**
     * Tap hook for the photo, wired up by the subclass; does nothing here.
     */
    protected void imageViewClicked() {
        // do nothing
    }

    @Override
    public void showMessage(String message) {
        // Shows the dialog now if resumed; otherwise it is queued, and each queued call shows its
        // own dialog later.
        if (isResumed()) {
            showMessageDialog(message);
        } else {
            pendingFragment.queue(() -> showMessageDialog(message));
        }
    }

    private void showMessageDialog(String message) {
        MessageDialogFragment errorDialog = MessageDialogFragment.newInstance(message);
        errorDialog.show(getFragmentManager(), "load_suggestion_message");
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(R.string.label_add_description);
        // Queued dialogs run here, after the fragment is resumed.
        pendingFragment.executeAll();
    }

    /**
     * Implemented by the host activity, which receives the parameters with the description filled
     * in.
     */
    public interface Listener {
        void onDescriptionSaved(NewReportParam newReportParam);
    }
}

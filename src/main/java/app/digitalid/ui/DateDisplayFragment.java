/*
 * Shows a date message with a close action. The date string passed to the factory is parsed with a
 * locale-aware parser and reformatted in the display locale; if parsing fails, the raw string is
 * shown. Tapping the primary text finishes the host activity.
 */
package app.digitalid.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common3.DateFormatHolder;

import app.feature.FeatureProviders;

import app.res.misc.StringRes;

import app.ui.binding7.DualTextBinding;

public class DateDisplayFragment extends Fragment {

    /**
     * Built once in onCreate and reused each time the view is created, so the pattern and locale
     * are fixed for this fragment's lifetime.
     */
    private SimpleDateFormat dateFormat;

    private DualTextBinding binding;

    private String dateArgument;

    public static DateDisplayFragment newInstance(String date) {
        final Bundle args = new Bundle();
        args.putString("date", date);
        final DateDisplayFragment fragment = new DateDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = requireArguments();
        this.dateArgument = bundle.getString("date");
        final Locale usedLocale = FeatureProviders.getLocale(requireContext());
        // The pattern gives a two-digit day, the full month name in the provider's locale, and a
        // four-digit year.
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", usedLocale);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DualTextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parser's locale comes from the activity here, while the output format's locale came
        // from the context in onCreate. Both go through the same provider.
        DateFormatHolder formatHolder = new DateFormatHolder(FeatureProviders.getLocale(requireActivity()));
        final Date date = formatHolder.getDateParser().parseDate(dateArgument);
        // A null result means the argument could not be parsed, including a null argument. In that
        // case the original text is shown unchanged rather than an empty or broken date.
        final String dateString = date != null ? dateFormat.format(date) : dateArgument;
        binding.secondaryText.setText(getString(StringRes.dateMessage, dateString));
        // Finishing the whole activity, not popping this fragment, is what closes the screen.
        binding.primaryText.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        requireActivity().finish();
    }

}

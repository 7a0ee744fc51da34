/*
 * Shows one fixed instruction text. newInstance creates the fragment with an empty argument
 * bundle, onCreateView inflates the layout, and onViewCreated fills the text view once it exists.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mailvideores.MailVideoIds;
import mailvideores.MailVideoLayouts;
import mailvideores.MailVideoStrings;

/**
 * The text of the mail video bottom sheet: how to record and send the video.
 */
public class TextFragment extends Fragment {

    public static TextFragment newInstance() {
        Bundle args = new Bundle();
        TextFragment fragment = new TextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(MailVideoLayouts.fragmentText, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the layout holds the instructionText view; without it, setText throws
        // NullPointerException.
        TextView text = view.findViewById(MailVideoIds.instructionText);
        text.setText(MailVideoStrings.instructions);
    }
}

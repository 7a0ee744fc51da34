/*
 * Shows the app's version name in a label. The label is looked up in onViewCreated and filled in
 * onViewStateRestored, which the fragment lifecycle runs afterwards, so it is set before use.
 */
package app.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common3.AppVersion;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ProfileNameFragment extends Fragment {
  private TextView label;

  public static ProfileNameFragment newInstance() {
    Bundle args = new Bundle();
    ProfileNameFragment fragment = new ProfileNameFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragmentProfileName, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    label = view.findViewById(ViewIds.versionLabel);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Set after super has restored the view hierarchy, so this value is what the label ends up
    // showing.
    String versionName = AppVersion.getVersionName(getActivity());
    label.setText(versionName);
  }
}

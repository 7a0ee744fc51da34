/*
 * Two-entry menu screen. Tapping the left area starts BantuanKesehatanActivity, and tapping the
 * right area starts whatever intent the application's feature-provider navigator returns for
 * vaccine status. The binding is created in onCreateView and both click listeners are attached in
 * onViewCreated, so the handlers only run while a view exists. The fragment takes no arguments;
 * newInstance sets an empty bundle.
 */
package app.calviza.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding6.DualLinearBinding;
import app.feature.FeatureProviders;

import id.go.evrazo.smartcity.jaki.calviza.kesehatan.BantuanKesehatanActivity;

public class HealthAidMenuFragment extends Fragment {

  private DualLinearBinding binding;

  private void openBantuanKesehatan() {
    startActivity(new Intent(requireActivity(), BantuanKesehatanActivity.class));
  }

  /**
   * The feature provider is looked up from the Application rather than the activity, and its
   * navigator builds the vaccine-status intent with this activity as context. The target screen is
   * therefore decided outside this fragment.
   */
  private void openActivityFromProvider() {
    startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication())
        .getNavigator().getVaccineStatusIntent(requireActivity()));
  }

  private void onBantuanClick(View view) {
    openBantuanKesehatan();
  }

  private void onActivityClick(View view) {
    openActivityFromProvider();
  }

  public HealthAidMenuFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment HealthAidMenuFragment.
   */
  public static HealthAidMenuFragment newInstance() {
    Bundle args = new Bundle();
    HealthAidMenuFragment fragment = new HealthAidMenuFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DualLinearBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.leftLayout.setOnClickListener(this::onBantuanClick);
    binding.rightLayout.setOnClickListener(this::onActivityClick);
  }
}

/*
 * Builds and validates a three-field form whose values are written back into a DlSpptData passed
 * in the fragment arguments. onCreate unpacks the data and the edit flag, and onViewCreated sets
 * up the inputs and the submit click. onViewStateRestored binds the host listener, applies
 * edit-mode labels and prefills the fields on a fresh start. A submit copies the inputs into that
 * same DlSpptData and checks each field in turn; the object reaches the host only when all three
 * are non-empty.
 */
package app.syrefen.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.res7.TextResIds;
import app.res7.ViewIds;
import app.ui.binding10.FormBinding;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;

import java.util.Calendar;

/**
 * Collects NOP, name and year into DlSpptData and passes it to the host activity as an
 * SyrefenNavigator.
 */
public class DlSpptFormFragment extends Fragment {

  private FormBinding binding;

  private DlSpptData spptData;
  private boolean editMode;

  private SyrefenNavigator listener;

  public static DlSpptFormFragment newInstance(DlSpptData data) {
    return newInstanceInEditMode(data, false);
  }

  /**
   * The keys "data" and "editMode" must match those read in onCreate. data must be non-null,
   * because fillFields and submitForm call it without a null check.
   */
  public static DlSpptFormFragment newInstanceInEditMode(DlSpptData data, boolean editMode) {
    Bundle b = new Bundle();
    b.putSerializable("data", data);
    b.putBoolean("editMode", editMode);
    DlSpptFormFragment f = new DlSpptFormFragment();
    f.setArguments(b);
    return f;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle b = getArguments();
    if (b != null) {
      spptData = (DlSpptData) b.getSerializable("data");
      editMode = b.getBoolean("editMode");
    }

  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FormBinding.inflate(getLayoutInflater(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    view.findViewById(ViewIds.submitButton).setOnClickListener(this::onSubmitClicked);
    // AllCaps upper-cases entered letters and LengthFilter caps the name at 255 characters;
    // setFilters replaces any filters set earlier on the view.
    binding.nameInput.setFilters(new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(255)});

    Calendar now = Calendar.getInstance();

    // The year field is not typed in; it starts with the current year
    binding.phoneInput.setInputType(InputType.TYPE_NULL);
    binding.phoneInput.setText(String.valueOf(now.get(Calendar.YEAR)));

  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // The host activity must implement SyrefenNavigator, otherwise this cast throws
    // ClassCastException.
    listener = (SyrefenNavigator) getActivity();

    if (editMode) {
      binding.panel.setVisibility(View.GONE);
      binding.notesLabel.setText(getString(TextResIds.editNotes));
      binding.submitButton.setText(getString(TextResIds.updateSubmit));
    }

    // Fields are prefilled only on a fresh start, because after recreation the restored view state
    // already holds the user's text. This runs after onViewCreated, so a stored year such as
    // "2021" replaces the current-year default.
    if (savedInstanceState == null) {
      fillFields();
    }
  }

  private void fillFields() {
    // The binding uses differently named inputs: emailInput holds the NOP and phoneInput holds the
    // year. A null or empty value leaves its field unchanged.
    String nop = spptData.getNop();
    String name = spptData.getName();
    String year = spptData.getYear();

    if (nop != null && !nop.isEmpty()) {
      binding.emailInput.setText(spptData.getNop());
    }

    if (name != null && !name.isEmpty()) {
      binding.nameInput.setText(spptData.getName());
    }

    if (year != null && !year.isEmpty()) {
      binding.phoneInput.setText(spptData.getYear());
    }
  }

  private void onSubmitClicked(View view) {
    submitForm();
  }

  protected void submitForm() {
    String nop = binding.emailInput.getText().toString();
    String name = binding.nameInput.getText().toString();
    String year = binding.phoneInput.getText().toString();

    // The shared spptData is updated before validation, so even a rejected submit leaves the typed
    // values in it.
    spptData.setNop(nop);
    spptData.setName(name);
    spptData.setYear(year);

    if (nop.isEmpty()) {
      Toast.makeText(getActivity(), getString(TextResIds.nopRequired), Toast.LENGTH_SHORT).show();
      return;
    }

    // The trim check also rejects whitespace-only names such as "   ", while the NOP and year
    // checks reject only fully empty text.
    if (name.isEmpty() || name.trim().length() <= 0) {
      Toast.makeText(getActivity(), getString(TextResIds.nameRequired), Toast.LENGTH_SHORT).show();
      return;
    }

    if (year.isEmpty()) {
      Toast.makeText(getActivity(), getString(TextResIds.yearRequired), Toast.LENGTH_SHORT).show();
      return;
    }

    if (nop.isEmpty() || name.isEmpty() || year.isEmpty()) {
      Toast.makeText(getActivity(), getString(TextResIds.invalidForm), Toast.LENGTH_SHORT).show();
    } else {
      listener.onDataUpdated(spptData);
    }
  }
}

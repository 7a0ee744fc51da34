/*
 * Shows a form for the person downloading a DlSpptData record. It switches between a personal
 * section and an organization section, checks the input and passes the result on. onViewCreated
 * wires the widgets, observes two view-model states and calls loadDownloaders. The downloaders
 * state reaches onFormInitialized through SyrefenViewStateDispatcher, which selects the downloader
 * type and fills the fields from data. submitForm writes the inputs into data and checks them. It
 * then either asks the view model to check the NIK, whose answer comes back to onNikChecked, or
 * passes data straight to the host's SyrefenNavigator.
 */
package app.syrefen.ui;

import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;

import adapter2.LocationArrayAdapter;
import adapter2.RelationArrayAdapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import common.CommonColorIds;
import databinding.DownloaderFormBinding;
import app.pkb.dialog.InfoDialog;
import app.syrefen.download.CheckNikResource;
import app.syrefen.download.DownloaderRelations;
import app.syrefen.download.DownloaderRelationsResource;
import app.res7.ColorIds;
import app.res7.TextResIds;
import app.res7.ViewIds;
import app.syrefen.SyrefenDownloaderViewModel;
import app.syrefen.SyrefenDownloaderViewModelImpl;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.CheckNikResult;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderLocation;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderRelation;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenDownloaderType;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.NikInfo;

import java.util.ArrayList;
import java.util.List;

public class SyrefenDownloaderFragment extends Fragment implements SyrefenDownloaderView {
  private static final org.slf4j.Logger logger = LoggerFactory.getLogger(SyrefenDownloaderFragment.class);

  /**
   * Record read from the arguments; the form writes into this same instance and passes it to the
   * navigator.
   */
  private DlSpptData data;
  private SyrefenDownloaderType downloaderType;
  /**
   * Relation picked from the dropdown or restored from data; null means none is chosen, which
   * fails validation and makes showRelationSuggestions clear the dropdown text.
   */
  private SyrefenDownloaderRelation relation;
  /**
   * Read from the arguments; when true, onViewCreated hides the create-only section and relabels
   * the header and the button.
   */
  private boolean editMode;

  private DownloaderFormBinding binding;

  private SyrefenDownloaderViewModel viewModel;
  private SyrefenNavigator navigator;

  /**
   * Replaces any filters on the field with upper-casing and a 255-character limit, so lowercase
   * text that is typed or pasted is stored in capitals.
   */
  private void applyInputFilters(TextInputEditText textInputEditText) {
    textInputEditText.setFilters(
      new InputFilter[]{
        new InputFilter.AllCaps(),
        new InputFilter.LengthFilter(255),
      }
    );
  }

  /**
   * Only ORGANIZATION shows the organization section; PERSONAL and a type that is still null both
   * show the personal section.
   */
  private void updateSectionVisibility() {
    if (downloaderType == SyrefenDownloaderType.ORGANIZATION) {
      binding.personalSection.setVisibility(View.GONE);
      binding.organizationSection.setVisibility(View.VISIBLE);
    } else {
      binding.personalSection.setVisibility(View.VISIBLE);
      binding.organizationSection.setVisibility(View.GONE);
    }
  }

  /**
   * Fetches the relations for the current downloaderType and rebuilds the relation dropdown when
   * the view model calls back.
   */
  private void loadRelations() {
    viewModel.getRelations(downloaderType, relations -> {
      showRelationSuggestions(relations);
    });
  }

  /**
   * Shorthand for checkFieldResource with the generic data_invalid message, used for the per-field
   * flags of a NIK check.
   */
  private boolean checkField(boolean isValid, TextInputLayout textInputLayout) {
    return checkFieldResource(isValid, textInputLayout, TextResIds.data_invalid);
  }

  private boolean checkFieldResource(
    boolean isValid,
    TextInputLayout textInputLayout,
    final int errorMessageResId
  ) {
    String errorMessage = getString(errorMessageResId);

    return setFieldValidity(isValid, textInputLayout, errorMessage);
  }

  /**
   * Marks one field valid or invalid by swapping its box background, error text and error state.
   * It returns isValid unchanged, so callers can combine checks with &.
   */
  private boolean setFieldValidity(
    boolean isValid,
    TextInputLayout textInputLayout,
    String errorMessage
  ) {
    if (isValid) {
      textInputLayout.setBoxBackgroundColorResource(CommonColorIds.field_background);
      textInputLayout.setError(null);
      textInputLayout.setErrorEnabled(false);
    } else {
      textInputLayout.setBoxBackgroundColorResource(ColorIds.field_error_background);
      textInputLayout.setError(errorMessage);
      textInputLayout.setErrorEnabled(true);
    }

    return isValid;
  }

  /**
   * Returns null only when the field has no Editable; otherwise it returns the text with
   * surrounding whitespace removed, so "  " becomes empty.
   */
  @Nullable
  private String getTrimmedText(EditText editText) {
    Editable editable = editText.getText();
    if (editable == null) {
      return null;
    }
    return editable.toString().trim();
  }

  /**
   * Runs once the downloaders state delivers data. The change listener is set first, so each later
   * setChecked that changes the choice also updates downloaderType, clears relation and reloads
   * the relations. A type stored in data wins over the personal default.
   */
  private void initDownloaderTypeSelection() {
    binding.typeGroup.setOnCheckedChangeListener(this::onDownloaderTypeChanged);

    int optionId = binding.typeGroup.getCheckedRadioButtonId();

    if (optionId == -1 && data.getType() == null) {
      // if still not selecting anything select the individual/personal option
      binding.personalRadio.setChecked(true);
    }

    SyrefenDownloaderType dataType = data.getType();
    if (dataType != null) {
      // if there is downloader type data then select it
      selectTypeRadio(dataType);
    }

    // Read again after the defaults above, so the type is set even when the checked radio did not
    // change and the listener did not fire.
    optionId = binding.typeGroup.getCheckedRadioButtonId();

    if (optionId != -1) {
      setDownloaderTypeById(optionId);
    } else {
      binding.personalRadio.setChecked(true);
    }

    // Filled last, so a relation stored in data is restored after setDownloaderTypeById has
    // cleared it.
    populateFields();
  }

  private void onDownloaderTypeChanged(RadioGroup group, int checkedId) {
    setDownloaderTypeById(checkedId);
  }

  private void onSubmitClicked(View view) {
    submitForm();
  }

  /**
   * Stores the picked location in data at once; a null item leaves the earlier location in place.
   */
  private void onLocationSelected(AdapterView<?> adapterView, View view, int position, long id) {
    SyrefenDownloaderLocation location =
      (SyrefenDownloaderLocation) adapterView.getAdapter().getItem(position);

    if (location != null) {
      data.setDownloaderLocation(location);
    }
  }

  private void onRelationSelected(AdapterView<?> adapterView, View view, int position, long id) {
    selectRelation(adapterView, position);
  }


  /**
   * Create mode: the same as newInstanceWithMode with editMode false.
   */
  public static SyrefenDownloaderFragment newInstance(DlSpptData data) {
    return newInstanceWithMode(data, false);
  }

  public static SyrefenDownloaderFragment newInstanceWithMode(DlSpptData data, boolean editMode) {
    Bundle arguments = new Bundle();
    // Read back in onCreate under the same keys, "data" and "editMode".
    arguments.putSerializable("data", data);
    arguments.putBoolean("editMode", editMode);

    SyrefenDownloaderFragment fragment = new SyrefenDownloaderFragment();
    fragment.setArguments(arguments);

    return fragment;
  }

  /**
   * An id that matches neither option leaves downloaderType as it was, but relation is still
   * cleared and the relations are reloaded. Switching type drops the chosen relation because the
   * list is fetched per type.
   */
  private void setDownloaderTypeById(int id) {
    if (id == ViewIds.personal_option) {
      downloaderType = SyrefenDownloaderType.PERSONAL;
    }

    if (id == ViewIds.organization_option) {
      downloaderType = SyrefenDownloaderType.ORGANIZATION;
    }

    relation = null;
    loadRelations();
    updateSectionVisibility();
  }

  private void selectRelation(AdapterView<?> parent, int position) {
    SyrefenDownloaderRelation selectedRelation =
      (SyrefenDownloaderRelation) parent.getAdapter().getItem(position);

    if (selectedRelation != null) {
      relation = selectedRelation;
    }
  }

  /**
   * Copies stored values into the fields; a null or empty NIK, NPWP or phone leaves its field
   * untouched instead of blanking it.
   */
  private void populateFields() {
    String downloaderNik = data.getDownloaderNik();
    String downloaderNpwp = data.getDownloaderNpwp();
    String phoneData = data.getDownloaderPhone();
    SyrefenDownloaderLocation downloaderLocation = data.getDownloaderLocation();
    SyrefenDownloaderType dataType = data.getType();

    if (downloaderNik != null && !downloaderNik.isEmpty()) {
      binding.nikEditText.setText(downloaderNik);
    }
    if (downloaderNpwp != null && !downloaderNpwp.isEmpty()) {
      binding.npwpEditText.setText(downloaderNpwp);
    }
    if (phoneData != null && !phoneData.isEmpty()) {
      binding.phoneEditText.setText(phoneData);
    }
    if (downloaderLocation != null) {
      // Passing false keeps the dropdown from filtering its list on this text.
      binding.locationDropdown.setText(
        data.getDownloaderLocation().getLabel(), false
      );
    }
    if (data.getDownloaderRelation() != null) {
      relation = data.getDownloaderRelation();
      binding.relationDropdown.setText(
        data.getDownloaderRelation().getLabel(), false
      );
      // With a threshold of 100 characters, the restored label is too short to start filtering the
      // suggestions.
      binding.relationDropdown.setThreshold(100);
    }

    // Types are compared by id, not by reference.
    if (dataType != null) {
      if (dataType.getId().equals(SyrefenDownloaderType.PERSONAL.getId())) {
        binding.personalRadio.setChecked(true);
      }

      if (dataType.getId().equals(SyrefenDownloaderType.ORGANIZATION.getId())) {
        binding.organizationRadio.setChecked(true);
      }
    }

    // Restores the NIK detail fields saved into data by an earlier submit.
    NikInfo nikInfo = data.getNikInfo();

    if (nikInfo != null) {
      binding.nameEditText.setText(nikInfo.getName());
      binding.addressEditText.setText(nikInfo.getAddress());
      binding.kabupatenEditText.setText(nikInfo.getKabupaten());
      binding.kecamatanEditText.setText(nikInfo.getKecamatan());
      binding.kelurahanEditText.setText(nikInfo.getKelurahan());
      binding.provinsiEditText.setText(nikInfo.getProvinsi());
      binding.rtEditText.setText(nikInfo.getRt());
      binding.rwEditText.setText(nikInfo.getRw());
    }
  }

  private void selectTypeRadio(SyrefenDownloaderType type) {
    if (type.getId().equals(SyrefenDownloaderType.PERSONAL.getId())) {
      binding.personalRadio.setChecked(true);
    }

    if (type.getId().equals(SyrefenDownloaderType.ORGANIZATION.getId())) {
      binding.organizationRadio.setChecked(true);
    }
  }

  /**
   * Builds a fresh adapter on each load. TYPE_NULL and the removed key listener leave the dropdown
   * usable only by picking an item.
   */
  private void showRelationSuggestions(List<SyrefenDownloaderRelation> relations) {
    if (relation == null) {
      binding.relationDropdown.setText("", false);
    }

    RelationArrayAdapter adapter = new RelationArrayAdapter(getContext(), relations);

    binding.relationDropdown.setAdapter(adapter);
    binding.relationDropdown.setInputType(InputType.TYPE_NULL);
    binding.relationDropdown.setOnKeyListener(null);

    binding.relationDropdown.setOnItemClickListener(this::onRelationSelected);
  }

  @Override
  public void onNikStateChanged(CheckNikResource result) {
    SyrefenViewStateDispatcher.dispatchNikState(this, result);
  }

  @Override
  public void onFormInitialized(DownloaderRelations relations) {
    // Starts type selection and field filling once the view model reports that the downloaders
    // have loaded.
    initDownloaderTypeSelection();
  }

  @Override
  public void onSubmitStateChanged(DownloaderRelationsResource result) {
    SyrefenViewStateDispatcher.dispatchSubmitState(this, result);
  }


  @Override
  public void showProgress(boolean loading) {
    // Child 1 of the switcher is shown while loading, and child 0 otherwise.
    binding.contentSwitcher.setDisplayedChild(loading ? 1 : 0);
  }

  @Override
  public void showInfoDialog(String message) {
    // Shown on the parent fragment manager under the tag downloader_info.
    InfoDialog.newInstance(message).show(
      getParentFragmentManager(),
      "downloader_info"
    );
  }

  @Override
  public void onNikChecked(CheckNikResult result) {
    // There are three outcomes. A bad NIK marks only the NIK field, and a good NIK with bad
    // details marks each detail field; both end with onCheckCompleted. When everything is valid,
    // the location is set and the download is requested.
    if (!result.isNikValid()) {
      // The data_invalid text is passed as the argument to the result's NIK error message.
      setFieldValidity(
        false,
        binding.nikLayout,
        result.getNikErrorMessage(getString(TextResIds.data_invalid))
      );

      navigator.onCheckCompleted();
    } else {
      if (!result.isDataValid()) {
        // has error

        checkField(result.isNameValid(), binding.nameLayout);
        checkField(result.isAddressValid(), binding.addressLayout);

        checkField(result.isProvinsiValid(), binding.provinsiLayout);
        checkField(result.isRtValid(), binding.rtLayout);
        checkField(result.isRwValid(), binding.rwLayout);

        checkField(result.isKabupatenValid(), binding.kabupatenLayout);
        checkField(result.isKecamatanValid(), binding.kecamatanLayout);
        checkField(result.isKelurahanValid(), binding.kelurahanLayout);

        navigator.onCheckCompleted();
      } else {
        String domisiliNop = result.getDomicile();
        data.setProvinceId(result.getProvinceId());

        // The location id depends only on isInJakarta, and the label is the domicile from the
        // result; for example, a result in Jakarta gives the id "injakarta".
        if (result.isInJakarta()) {
          data.setDownloaderLocation(new SyrefenDownloaderLocation("injakarta", domisiliNop));
        } else {
          data.setDownloaderLocation(new SyrefenDownloaderLocation("outjakarta", domisiliNop));
        }

        navigator.onDownloadRequested(data);
      }
    }
  }

  /**
   * Returns without any feedback while no type is set.
   */
  protected void submitForm() {
    if (downloaderType == null) {
      return;
    }

    final String nik = getTrimmedText(binding.nikEditText);
    final String npwp = getTrimmedText(binding.npwpEditText);
    final String name = getTrimmedText(binding.nameEditText);
    final String address = getTrimmedText(binding.addressEditText);
    final String rt = getTrimmedText(binding.rtEditText);
    final String rw = getTrimmedText(binding.rwEditText);
    final String kabupaten = getTrimmedText(binding.kabupatenEditText);
    final String kecamatan = getTrimmedText(binding.kecamatanEditText);
    final String kelurahan = getTrimmedText(binding.kelurahanEditText);
    final String provinsi = getTrimmedText(binding.provinsiEditText);

    // Built before validation, so data is updated even when validation later fails and a failed
    // submit still keeps what was typed.
    NikInfo nikInfo = new NikInfo();
    nikInfo.setNik(nik);
    nikInfo.setName(name);
    nikInfo.setAddress(address);
    nikInfo.setRt(rt);
    nikInfo.setRw(rw);
    nikInfo.setKabupaten(kabupaten);
    nikInfo.setKecamatan(kecamatan);
    nikInfo.setKelurahan(kelurahan);
    nikInfo.setProvinsi(provinsi);

    // The phone is not trimmed, so spaces count toward its length check.
    String phone = binding.phoneEditText.getText().toString();

    data.setNikInfo(nikInfo);

    data.setType(downloaderType);
    data.setDownloaderNik(nik);
    data.setDownloaderNpwp(npwp);
    data.setDownloaderRelation(relation);
    data.setDownloaderPhone(phone);

    // Each check uses & instead of &&, so every check runs and every field shows its error. For
    // example, an empty name and an empty address are both marked in one submit.
    boolean isValid = true;

    // A personal downloader needs the NIK address fields and the NIK; any other type needs an NPWP
    // and a chosen location.
    if (downloaderType == SyrefenDownloaderType.PERSONAL) {
      isValid = isValid & checkFieldResource(
        name.length() > 0,
        binding.nameLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        address.length() > 0,
        binding.addressLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        rt.length() > 0,
        binding.rtLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        rw.length() > 0,
        binding.rwLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        kabupaten.length() > 0,
        binding.kabupatenLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        kecamatan.length() > 0,
        binding.kecamatanLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        kelurahan.length() > 0,
        binding.kelurahanLayout,
        TextResIds.field_required
      );

      isValid = isValid & checkFieldResource(
        provinsi.length() > 0,
        binding.provinsiLayout,
        TextResIds.field_required
      );

      // The length check runs only for a non-empty NIK, so the required message stays shown. For
      // example, a 15-character NIK passes the first check and fails here.
      isValid = isValid & checkFieldResource(
        nik.length() > 0,
        binding.nikLayout,
        TextResIds.nik_required
      );

      if (nik.length() > 0) {
        isValid = isValid & checkFieldResource(
          nik.length() == 16,
          binding.nikLayout,
          TextResIds.nik_length_invalid
        );
      }
    } else {
      isValid = isValid & checkFieldResource(
        npwp.length() > 0,
        binding.npwpLayout,
        TextResIds.field_required
      );

      // The location is read from data because only the dropdown selection or a NIK check sets it.
      isValid = isValid & checkFieldResource(
        data.getDownloaderLocation() != null,
        binding.locationLayout,
        TextResIds.field_required
      );
    }

    isValid = isValid & checkFieldResource(
      phone.length() > 0,
      binding.phoneLayout,
      TextResIds.phone_required
    );

    // The bounds are inclusive: 9 characters fail, and 10 and 13 pass. It runs only for a
    // non-empty phone, so the required message stays shown.
    if (phone.length() > 0) {
      isValid = isValid & checkFieldResource(
        phone.length() >= 10 && phone.length() <= 13,
        binding.phoneLayout,
        TextResIds.phone_length_invalid
      );
    }

    // A relation is required for both types.
    isValid = isValid & checkFieldResource(
      relation != null,
      binding.relationLayout,
      TextResIds.relation_required
    );

    if (!isValid) {
      return;
    }

    // Personal input still needs the NIK check, which is answered through onNikChecked; an
    // organization goes straight to the navigator.
    if (downloaderType == SyrefenDownloaderType.PERSONAL) {
      viewModel.checkNik(nikInfo);
    } else {
      navigator.onDownloadRequested(data);
    }
  }

  /**
   * Missing arguments leave data null and editMode false.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();

    if (arguments != null) {
      data = (DlSpptData) arguments.getSerializable("data");
      editMode = arguments.getBoolean("editMode");
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater layoutInflater,
    ViewGroup parent,
    Bundle s
  ) {
    binding = DownloaderFormBinding.inflate(layoutInflater, parent, false);

    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // The title is set on each resume, so it is restored whenever the fragment comes back to the
    // foreground.
    super.onResume();

    FragmentActivity activity = requireActivity();

    activity.setTitle(getString(TextResIds.downloader_title));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment, so the view model lives as long as this fragment and not as long as
    // the activity.
    viewModel = new ViewModelProvider(this).get(SyrefenDownloaderViewModelImpl.class);

    binding.submitButton.setOnClickListener(this::onSubmitClicked);
    // read-only, chosen from the list
    binding.relationDropdown.setKeyListener(null);

    // read-only, chosen from the list
    binding.locationDropdown.setKeyListener(null);

    applyInputFilters(binding.nameEditText);
    applyInputFilters(binding.addressEditText);

    applyInputFilters(binding.kelurahanEditText);
    applyInputFilters(binding.kecamatanEditText);
    applyInputFilters(binding.kabupatenEditText);
    applyInputFilters(binding.provinsiEditText);

    // The two fixed choices, with ids "injakarta" and "outjakarta", match the ids that
    // onNikChecked uses.
    List<SyrefenDownloaderLocation> locations = new ArrayList<>();

    locations.add(new SyrefenDownloaderLocation(
      "injakarta",
      getString(TextResIds.inside_jakarta)
    ));

    locations.add(new SyrefenDownloaderLocation(
      "outjakarta",
      getString(TextResIds.outside_jakarta)
    ));

    LocationArrayAdapter locationAdapter = new LocationArrayAdapter(
      requireContext(), locations
    );

    binding.locationDropdown.setAdapter(locationAdapter);
    binding.locationDropdown.setInputType(InputType.TYPE_NULL);
    binding.locationDropdown.setOnItemClickListener(this::onLocationSelected);

    // Observed with the view lifecycle, so the callbacks stop when the view is destroyed.
    viewModel.downloaderState().observe(getViewLifecycleOwner(), this::onSubmitStateChanged);
    viewModel.nikState().observe(getViewLifecycleOwner(), this::onNikStateChanged);
    // The host activity must implement SyrefenNavigator, or this cast throws.
    navigator = (SyrefenNavigator) getActivity();

    // The email is shown from data, but submitForm never reads it back.
    binding.emailEditText.setText(data.getEmail());

    if (editMode) {
      binding.createModeSection.setVisibility(View.GONE);
      binding.statusText.setText(getString(TextResIds.edit_downloader_header));
      binding.submitButton.setText(getString(TextResIds.save_label));
    }

    // Called last, after the observers and the navigator are in place, so its states reach this
    // fragment.
    viewModel.loadDownloaders();
  }
}

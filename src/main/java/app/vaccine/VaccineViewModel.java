/*
 * Looks up the signed-in user's vaccination record and turns it into a VaccineStatus for a
 * VaccineCallback. fetchStatus reuses the name, NIK and residency flag cached from an earlier
 * lookup. When any of them is missing, verifyAndFetch loads the verified profile first, caches
 * those values and then calls requestStatus. requestStatus sends them to the vaccination API and
 * routes each outcome to one of onResult, onError or onInvalid. A record with data goes through
 * buildVaccineStatus, which fills four dose slots, while a reply carrying only a message becomes
 * the all-unvaccinated result of buildUnvaccinatedStatus.
 */
package app.vaccine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import app.common3.TextFormatter;
import app.feature.FeatureProviders;
import app.model.JsonValue;
import app.service.Callback;
import app.verification3.VerifyIdRepositoryImpl;
import network.ErrorMessages;
import network.ResponseCallback;
import res.ids.StringIds;
import vaccination.api.VaccinationApiFactory;
import vaccination.api.VaccinationStatusApi;
import vaccination.model.VaccinationData;
import vaccination.model.VaccinationResponse;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineDose;
import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatus;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class VaccineViewModel extends VerifyIdRepositoryImpl implements VaccineStatusSource {
	
	private static final Logger LOG2 = LoggerFactory.getLogger(VaccineViewModel.class);
	/**
	 * Anchored at both ends and needing at least one digit, so only an NIK made entirely of digits
	 * matches, and an empty string does not.
	 */
	private final Pattern digitsPattern = Pattern.compile("^\\d+$");
	
	/**
	 * Cached from the verified profile by verifyAndFetch; fetchStatus skips the profile lookup
	 * only when all three are non-null.
	 */
	private String name;
	private String nik;
	private Boolean verified;
	private final ErrorMessages errors;
	private final SimpleDateFormat longDateFormat;
	private final SimpleDateFormat isoDateFormat;
	
	public VaccineViewModel(Application application) {
		super(application);
		errors = new ErrorMessages(application);
		Locale locale = FeatureProviders.getLocale(application);
		longDateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", locale);
		isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
	}
	
	private void requestStatus(final String name, final String nik, final Boolean verified, final VaccineCallback callback) {
		api().checkVaccinationStatus(nik, name)
				.enqueue(new ResponseCallback<VaccinationResponse>() {
					
					@Override
					public void onFailure(Call<VaccinationResponse> call, Throwable t) {
						// A failure with no HTTP response always counts as an error, never as
						// invalid input.
						callback.onError(errorHandler.getThrowableMessage(t));
					}
					
					@Override
					protected void onError(Call<VaccinationResponse> call, Response<VaccinationResponse> response) {
						// Prefers the "message" field of the error body and falls back to a text
						// keyed by the status code when that field is absent. Only a 400 is
						// reported through onInvalid; any other status, such as 404 or 500, goes
						// to onError.
						int code = response.code();
						JsonValue message = errorHandler.decodeErrorBody(response, JsonValue.class)
								.getPath("message");
						String errorMessage;
						if (message != null) {
							errorMessage = message.asString();
						}
						else {
							errorMessage = VaccineViewModel.this.errors.getMessageWithCode(code);
						}
						if (code == 400) {
							callback.onInvalid(errorMessage);
						}
						else {
							callback.onError(errorMessage);
						}
					}
					
					@Override
					protected void onSuccess(Call<VaccinationResponse> call, Response<VaccinationResponse> response) {
						// A missing body, or a body with neither data nor message, is reported as
						// invalid. Data yields the built status. A message without data is treated
						// as not vaccinated, built from the name and NIK that were sent.
						VaccinationResponse result = response.body();
						if (result == null) {
							callback.onInvalid(VaccineViewModel.this.errors.getParseErrorMessage());
						}
						else {
							VaccinationData data = result.getData();
							if (data != null) {
								VaccineStatus status = buildVaccineStatus(data);
								// Only this branch sets the residency flag; the unvaccinated
								// status built below leaves it unset.
								status.setDki(verified);
								callback.onResult(status);
							}
							else if (result.getMessage() != null) {
								callback.onResult(buildUnvaccinatedStatus(name, nik));
							}
							else {
								callback.onInvalid(VaccineViewModel.this.errors.getParseErrorMessage());
							}
						}
					}
				});
	}
	
	private void verifyAndFetch(final VaccineCallback callback) {
		fetchProfile(new Callback<VerifyIdProfile>() {
			
			@Override
			public void onError(String errorMessage) {
				callback.onError(errorMessage);
			}
			
			@Override
			public void onSuccess(VerifyIdProfile data) {
				VerifyData profile = data.getVerificationData();
				// A null verification section leaves the earlier cached values untouched, so the
				// check below can still pass with values from a previous lookup, but it fails on a
				// first lookup.
				if (profile != null) {
					name = profile.getName();
					nik = profile.getNik();
					verified = profile.isDkiResident();
				}
				if (name != null && nik != null) {
					requestStatus(name, nik, verified, callback);
				}
				else {
					// A missing name or NIK ends the flow here with onError, and no status request
					// is sent.
					callback.onError(VaccineViewModel.this.app.getString(StringIds.verifyDataMissing));
				}
			}
		});
	}
	
	private boolean hasFirstDose(VaccinationData data) {
		// A "second" dose type counts as proof of the first dose whatever its status, so type
		// "second" with a pending status still marks the first dose as done.
		return ("first".equals(data.getTypeVaksin()) && "vaccinated".equals(data.getStatusVaksin()))
				|| "second".equals(data.getTypeVaksin());
	}
	
	private boolean hasBooster(VaccinationData data) {
		// Decides the fourth dose slot and reads the second set of booster fields.
		return data.isVaksinBooster2() && "vaccinated".equals(data.getVaksinBoosterStatus2());
	}
	
	private boolean hasSecondDose(VaccinationData data) {
		return "second".equals(data.getTypeVaksin()) && "vaccinated".equals(data.getStatusVaksin());
	}
	
	private boolean hasThirdDose(VaccinationData data) {
		// Decides the third dose slot and reads the first set of booster fields.
		return data.isVaksinBooster() && "vaccinated".equals(data.getVaksinBoosterStatus());
	}
	
	private String withVaccinePrefix(String value) {
		// Null or empty names come back unchanged. The prefix check lowercases both sides with the
		// English locale, so the match does not depend on the device language. A name that already
		// starts with the prefix is returned as is, and any other name is wrapped in the name
		// format string.
		if (value == null || value.length() == 0) {
			return value;
		}
		Locale locale = Locale.ENGLISH;
		if (value.toLowerCase(locale).startsWith(app.getString(StringIds.vaccinePrefix).toLowerCase(locale))) {
			return value;
		}
		return app.getString(StringIds.vaccineNameFormat, value);
	}
	
	// Hides the characters at positions 6 to 11
	private static String maskNik(String nik) {
		// Keeps the first six characters and everything from index 12 on, and puts a bullet in
		// place of each hidden one, so "1234567890123456" becomes "123456••••••3456" and a
		// seven-character value keeps six characters and masks one.
		StringBuilder sb = new StringBuilder();
		int length = nik.length();
		for (int i = 0; i < length; i++) {
			if (i < 6 || i >= 12) {
				sb.append(nik.charAt(i));
			}
			else {
				sb.append("\u2022");
			}
		}
		return sb.toString();
	}
	
	private VaccineStatus buildUnvaccinatedStatus(final String name, final String nik) {
		// Every dose slot and the overall label read "not vaccinated", the colour code is "red"
		// and registration is offered. Unlike buildVaccineStatus, the NIK is masked here without
		// checking that it is all digits.
		VaccineStatus status = new VaccineStatus();
		status.setName(name);
		status.setDisplayNik(maskNik(nik));
		status.setCode("red");
		status.setMayRegisterForVaccine(true);
		String statusLabel = app.getString(StringIds.notVaccinatedLabel);
		VaccineDose firstDose = new VaccineDose();
		firstDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		firstDose.setVaccineStatusLabel(statusLabel);
		status.setFirstDosage(firstDose);
		VaccineDose secondDose = new VaccineDose();
		secondDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		secondDose.setVaccineStatusLabel(statusLabel);
		status.setSecondDosage(secondDose);
		VaccineDose thirdDose = new VaccineDose();
		thirdDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		thirdDose.setVaccineStatusLabel(statusLabel);
		status.setThirdDosage(thirdDose);
		VaccineDose fourthDose = new VaccineDose();
		fourthDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		fourthDose.setVaccineStatusLabel(statusLabel);
		status.setFourthDosage(fourthDose);
		status.setVaccineStatusLabel(statusLabel);
		return status;
	}
	
	private VaccineStatus buildVaccineStatus(final VaccinationData data) {
		VaccineStatus status = new VaccineStatus();
		String nik = data.getNik();
		// An NIK that is not all digits is shown unmasked, and the raw value is still stored
		// separately through setNik.
		if (digitsPattern.matcher(nik).matches()) {
			nik = maskNik(nik);
		}
		status.setName(TextFormatter.capitalizeWords(data.getNama()));
		status.setDisplayNik(nik);
		status.setNik(data.getNik());
		status.setCode(data.getWarnaVaksin());
		status.setVaccineName(data.getJenisDosis());
		// Starts from the lowest state: all four slots pending and the overall label "not
		// vaccinated". Each check below overwrites the overall label, so the last dose that passes
		// wins; with the first and second doses done but no booster, the label ends on the
		// second-dose text.
		status.setVaccineStatusLabel(app.getString(StringIds.notVaccinatedLabel));
		String statusLabelDone = app.getString(StringIds.vaccinatedLabel);
		String statusLabelPending = app.getString(StringIds.pendingLabel);
		VaccineDose firstDose = new VaccineDose();
		firstDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		firstDose.setVaccineStatusLabel(statusLabelPending);
		status.setFirstDosage(firstDose);
		VaccineDose secondDose = new VaccineDose();
		secondDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		secondDose.setVaccineStatusLabel(statusLabelPending);
		status.setSecondDosage(secondDose);
		VaccineDose thirdDose = new VaccineDose();
		thirdDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		thirdDose.setVaccineStatusLabel(statusLabelPending);
		status.setThirdDosage(thirdDose);
		VaccineDose fourthDose = new VaccineDose();
		fourthDose.setVaccineStatus(VaccineDose.VaccineStatus.UN_VACCINATED);
		fourthDose.setVaccineStatusLabel(statusLabelPending);
		status.setFourthDosage(fourthDose);
		boolean mayRegister = false;
		if (hasFirstDose(data)) {
			firstDose.setVaccineStatus(VaccineDose.VaccineStatus.VACCINATED);
			firstDose.setVaccineStatusLabel(statusLabelDone);
			firstDose.setVaccinationLocation(data.getNamaLokasiVaksinasi1());
			firstDose.setDate(data.getTanggalVaksin1Format());
			firstDose.setVaccineName(withVaccinePrefix(data.getJenisDosis()));
			status.setVaccineStatusLabel(app.getString(StringIds.firstDoseStatusFormat,
					data.getJenisDosis()));
		}
		if (hasSecondDose(data)) {
			secondDose.setVaccineStatus(VaccineDose.VaccineStatus.VACCINATED);
			secondDose.setVaccineStatusLabel(statusLabelDone);
			secondDose.setDate(data.getTanggalVaksin2Format());
			secondDose.setVaccinationLocation(data.getNamaLokasiVaksinasi2());
			secondDose.setVaccineName(withVaccinePrefix(data.getJenisDosis()));
			status.setVaccineStatusLabel(app.getString(StringIds.secondDoseStatusFormat,
					data.getJenisDosis()));
		}
		if (hasThirdDose(data)) {
			thirdDose.setVaccineStatus(VaccineDose.VaccineStatus.VACCINATED);
			thirdDose.setVaccineStatusLabel(statusLabelDone);
			thirdDose.setDate(data.getTanggalVaksin3Format());
			thirdDose.setVaccineName(withVaccinePrefix(data.getJenisDosisBooster()));
			thirdDose.setVaccinationLocation(data.getNamaLokasiVaksinasi3());
			status.setVaccineStatusLabel(app.getString(StringIds.thirdDoseStatusFormat,
					data.getJenisDosisBooster()));
		}
		if (hasBooster(data)) {
			fourthDose.setVaccineStatus(VaccineDose.VaccineStatus.VACCINATED);
			fourthDose.setVaccineStatusLabel(statusLabelDone);
			fourthDose.setDate(data.getTanggalVaksin4Format());
			fourthDose.setVaccineName(withVaccinePrefix(data.getJenisDosisBooster2()));
			fourthDose.setVaccinationLocation(data.getNamaLokasiVaksinasi4());
			status.setVaccineStatusLabel(app.getString(StringIds.fourthDoseStatusFormat,
					data.getJenisDosisBooster2()));
		}
		else {
			// Registration is offered whenever the fourth dose is not recorded, even when every
			// earlier dose is done.
			mayRegister = true;
		}
		status.setMayRegisterForVaccine(mayRegister);
		return status;
	}
	
	protected VaccinationStatusApi api() {
		// Builds a fresh service from the factory on each request; because the method is
		// protected, a subclass can return another implementation.
		return VaccinationApiFactory.createService(app, VaccinationStatusApi.class);
	}
	
	@Override
	public void fetchStatus(VaccineCallback callback) {
		// All three cached values must be present, so a null verified flag alone forces a new
		// profile lookup.
		if (name != null && nik != null && verified != null) {
			requestStatus(name, nik, verified, callback);
		}
		else {
			verifyAndFetch(callback);
		}
	}
}

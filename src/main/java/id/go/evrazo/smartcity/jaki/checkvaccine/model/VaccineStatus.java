/*
 * Holds one person's vaccination result as a Serializable bean: identity strings, a colour-style
 * code, up to four dose records and a registration flag. Every field is set and read through
 * accessors with no validation, so any field may be null except the primitive flag. Instances are
 * passed whole into VaccineStatusViewState.success.
 */
package id.go.evrazo.smartcity.jaki.checkvaccine.model;

import java.io.Serializable;

public class VaccineStatus implements Serializable {
    /**
     * Public colour constants for the code field. Nothing in this class checks that setCode
     * receives one of them, so any string is stored as given.
     */
    public static final String CODE_GREEN = "green";
    public static final String CODE_RED = "red";
    public static final String CODE_YELLOW = "yellow";

    private String name;
    private String nik;
    private String displayNik;
    private String vaccineName;
    private String vaccineStatusLabel;
    private String code;

    /**
     * Boxed Boolean, so it stays null when never set, unlike mayRegisterForVaccine below, which
     * defaults to false.
     */
    private Boolean dki;

    /**
     * One slot per dose in order. An unset slot stays null, and each dose is Serializable so the
     * whole object serializes together.
     */
    private VaccineDose firstDosage;
    private VaccineDose secondDosage;
    private VaccineDose thirdDosage;
    private VaccineDose fourthDosage;

    private boolean mayRegisterForVaccine;

    public String getCode() {
        return code;
    }

    public String getDisplayNik() {
        return displayNik;
    }

    public Boolean getDki() {
        return dki;
    }

    public VaccineDose getFirstDosage() {
        return firstDosage;
    }

    public VaccineDose getFourthDosage() {
        return fourthDosage;
    }

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public VaccineDose getSecondDosage() {
        return secondDosage;
    }

    public VaccineDose getThirdDosage() {
        return thirdDosage;
    }

    public String getVaccineStatusLabel() {
        return vaccineStatusLabel;
    }

    public boolean isMayRegisterForVaccine() {
        return mayRegisterForVaccine;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayNik(String displayNik) {
        this.displayNik = displayNik;
    }

    public void setDki(Boolean dki) {
        this.dki = dki;
    }

    public void setFirstDosage(VaccineDose firstDosage) {
        this.firstDosage = firstDosage;
    }

    public void setFourthDosage(VaccineDose fourthDosage) {
        this.fourthDosage = fourthDosage;
    }

    public void setMayRegisterForVaccine(boolean mayRegisterForVaccine) {
        this.mayRegisterForVaccine = mayRegisterForVaccine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setSecondDosage(VaccineDose secondDosage) {
        this.secondDosage = secondDosage;
    }

    /**
     * Prints every field, including the identity strings and each nested dose through
     * VaccineDose.toString; a missing dose appears as null.
     */
    @Override
    public String toString() {
        return "VaccineStatus{" +
                "name='" + name + '\'' +
                ", nik='" + nik + '\'' +
                ", displayNik='" + displayNik + '\'' +
                ", vaccineName='" + vaccineName + '\'' +
                ", vaccineStatusLabel='" + vaccineStatusLabel + '\'' +
                ", code='" + code + '\'' +
                ", dki=" + dki +
                ", firstDosage=" + firstDosage +
                ", secondDosage=" + secondDosage +
                ", thirdDosage=" + thirdDosage +
                ", fourthDosage=" + fourthDosage +
                ", mayRegisterForVaccine=" + mayRegisterForVaccine +
                '}';
    }

    public void setThirdDosage(VaccineDose thirdDosage) {
        this.thirdDosage = thirdDosage;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public void setVaccineStatusLabel(String vaccineStatusLabel) {
        this.vaccineStatusLabel = vaccineStatusLabel;
    }
}

/*
 * Holds the details of one vaccine dose, with plain getters and setters and no checks. It is
 * Serializable so it can travel inside a VaccineStatus through intent extras or bundles.
 */
package id.go.evrazo.smartcity.jaki.checkvaccine.model;

public class VaccineDose implements java.io.Serializable {

    /**
     * Inside this class the simple name VaccineStatus means this nested enum, not the
     * VaccineStatus class in the same package. Code outside must write VaccineDose.VaccineStatus
     * to reach it.
     */
    public enum VaccineStatus {
        VACCINATED,
        UN_VACCINATED
    }

    private String date;
    private String vaccinationLocation;
    private String vaccineName;
    private VaccineStatus vaccineStatus;
    private String vaccineStatusLabel;

    public String getDate() {
        return date;
    }

    public String getVaccinationLocation() {
        return vaccinationLocation;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public VaccineStatus getVaccineStatus() {
        return vaccineStatus;
    }

    public String getVaccineStatusLabel() {
        return vaccineStatusLabel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setVaccinationLocation(String vaccinationLocation) {
        this.vaccinationLocation = vaccinationLocation;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public void setVaccineStatus(VaccineStatus vaccineStatus) {
        this.vaccineStatus = vaccineStatus;
    }

    public void setVaccineStatusLabel(String vaccineStatusLabel) {
        this.vaccineStatusLabel = vaccineStatusLabel;
    }

    /**
     * Null fields print as the text null, because string concatenation turns a null reference into
     * that word.
     */
    @Override
    public String toString() {
        return "VaccineDose{" +
                "date='" + date + '\'' +
                ", vaccineStatusLabel='" + vaccineStatusLabel + '\'' +
                ", vaccinationLocation='" + vaccinationLocation + '\'' +
                ", vaccineName='" + vaccineName + '\'' +
                ", vaccineStatus=" + vaccineStatus +
                '}';
    }
}

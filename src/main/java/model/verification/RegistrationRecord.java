/*
 * Gson model of a registration request: submitted identity fields, review status and notes, two
 * photo fields, sync data and a nested FamilyMember under the dukcapil key. Only status, name and
 * national id are readable through getters.
 */
package model.verification;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRecord {
    /**
     * Every identifier, id and user_id included, is held as a String.
     */
    @SerializedName("id")            @Expose private String registrationId;
    @SerializedName("user_id")       @Expose private String userId;
    @SerializedName("kode")          @Expose private String code;
    @SerializedName("nik")           @Expose private String nationalId;
    @SerializedName("no_kk")         @Expose private String familyCardNumber;
    @SerializedName("nama")          @Expose private String name;
    @SerializedName("tempat_lahir")  @Expose private String birthPlace;
    @SerializedName("tanggal_lahir") @Expose private String birthDate;
    @SerializedName("alamat")        @Expose private String address;
    @SerializedName("status")        @Expose private String status;
    @SerializedName("verified_by")   @Expose private String verifiedBy;
    /**
     * reasonId, isDki and garderelStatus are boxed types, so they can hold null where a primitive
     * would default to 0 or false.
     */
    @SerializedName("alasan_id")     @Expose private Integer reasonId;
    @SerializedName("catatan")       @Expose private String notes;
    @SerializedName("foto_ktp")      @Expose private String idCardPhoto;
    @SerializedName("foto_selfie")   @Expose private String selfiePhoto;
    /**
     * is_dki is read as a number, unlike status_garderel, which Gson reads as a JSON boolean.
     */
    @SerializedName("is_dki")        @Expose private Integer isDki;
    @SerializedName("created_at")    @Expose private String createdAt;
    @SerializedName("updated_at")    @Expose private String updatedAt;
    @SerializedName("sync_status")   @Expose private String syncStatus;
    @SerializedName("alasan")        @Expose private String reason;
    @SerializedName("status_garderel")@Expose private Boolean garderelStatus;
    /**
     * Parsed with FamilyMember's own key mapping.
     */
    @SerializedName("dukcapil")      @Expose private FamilyMember dukcapilResult;
    /**
     * Elements have no declared type, so Gson fills them with its generic maps, lists, strings,
     * numbers or booleans; the field stays null when the key is absent.
     */
    @SerializedName("history")       @Expose private List<Object> history = null;

    /**
     * These three getters are the only read access; every other field is written only by Gson.
     */
    public String getStatus() {
        return this.status;
    }

    public String getName() {
        return this.name;
    }

    public String getNationalId() {
        return this.nationalId;
    }
}

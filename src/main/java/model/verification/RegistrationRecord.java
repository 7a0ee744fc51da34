package model.verification;

import java.util.List;

import json.JsonIncluded;
import json.JsonName;

public class RegistrationRecord {
    @JsonName("id")            @JsonIncluded private String registrationId;
    @JsonName("user_id")       @JsonIncluded private String userId;
    @JsonName("kode")          @JsonIncluded private String code;
    @JsonName("nik")           @JsonIncluded private String nationalId;
    @JsonName("no_kk")         @JsonIncluded private String familyCardNumber;
    @JsonName("nama")          @JsonIncluded private String name;
    @JsonName("tempat_lahir")  @JsonIncluded private String birthPlace;
    @JsonName("tanggal_lahir") @JsonIncluded private String birthDate;
    @JsonName("alamat")        @JsonIncluded private String address;
    @JsonName("status")        @JsonIncluded private String status;
    @JsonName("verified_by")   @JsonIncluded private String verifiedBy;
    /**
     * reasonId, isDki and garderelStatus are boxed types, so they can hold null where a primitive
     * would default to 0 or false.
     */
    @JsonName("alasan_id")     @JsonIncluded private Integer reasonId;
    @JsonName("catatan")       @JsonIncluded private String notes;
    @JsonName("foto_ktp")      @JsonIncluded private String idCardPhoto;
    @JsonName("foto_selfie")   @JsonIncluded private String selfiePhoto;
    @JsonName("is_dki")        @JsonIncluded private Integer isDki;
    @JsonName("created_at")    @JsonIncluded private String createdAt;
    @JsonName("updated_at")    @JsonIncluded private String updatedAt;
    @JsonName("sync_status")   @JsonIncluded private String syncStatus;
    @JsonName("alasan")        @JsonIncluded private String reason;
    @JsonName("status_garderel")@JsonIncluded private Boolean garderelStatus;
    /**
     * The dukcapil key holds a nested FamilyMember object.
     */
    @JsonName("dukcapil")      @JsonIncluded private FamilyMember dukcapilResult;
    /**
     * Starts null. Its elements are untyped.
     */
    @JsonName("history")       @JsonIncluded private List<Object> history = null;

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

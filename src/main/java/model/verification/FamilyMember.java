package model.verification;

import json.JsonIncluded;
import json.JsonName;

public class FamilyMember {
   @JsonName("id")           @JsonIncluded private String memberId;
   @JsonName("profil_id")    @JsonIncluded private String profileId;
   @JsonName("nama")         @JsonIncluded private String name;
   @JsonName("nik")          @JsonIncluded private String nationalId;
   @JsonName("no_kk")        @JsonIncluded private String familyCardNumber;
   @JsonName("jenis_kelamin")@JsonIncluded private String gender;
   @JsonName("pekerjaan")    @JsonIncluded private String occupation;
   @JsonName("tempal_lahir") @JsonIncluded private String birthPlace;
   @JsonName("tgl_lahir")    @JsonIncluded private String birthDate;
   @JsonName("status_kawin") @JsonIncluded private String maritalStatus;
   @JsonName("agama")        @JsonIncluded private String religion;
   @JsonName("kelurahan")    @JsonIncluded private String subdistrict;
   @JsonName("kecamatan")    @JsonIncluded private String district;
   @JsonName("kota")         @JsonIncluded private String city;
   @JsonName("kode_wilayah") @JsonIncluded private String regionCode;
   @JsonName("alamat")       @JsonIncluded private String address;
   @JsonName("rt")           @JsonIncluded private String neighborhoodNumber;
   @JsonName("rw")           @JsonIncluded private String communityNumber;
   @JsonName("created_at")   @JsonIncluded private String createdAt;
   @JsonName("updated_at")   @JsonIncluded private String updatedAt;
}

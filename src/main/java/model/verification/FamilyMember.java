/*
 * Gson-mapped record of one person's identity, civil and address details, every value held as a
 * string, with each JSON key given by @SerializedName.
 */
package model.verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyMember {
   /**
    * No accessors are declared, so these fields are filled and read only reflectively, as Gson
    * does.
    */
   @SerializedName("id")           @Expose private String memberId;
   @SerializedName("profil_id")    @Expose private String profileId;
   @SerializedName("nama")         @Expose private String name;
   @SerializedName("nik")          @Expose private String nationalId;
   @SerializedName("no_kk")        @Expose private String familyCardNumber;
   @SerializedName("jenis_kelamin")@Expose private String gender;
   @SerializedName("pekerjaan")    @Expose private String occupation;
   @SerializedName("tempal_lahir") @Expose private String birthPlace;
   /**
    * Dates and timestamps stay raw strings; nothing here parses or checks them.
    */
   @SerializedName("tgl_lahir")    @Expose private String birthDate;
   @SerializedName("status_kawin") @Expose private String maritalStatus;
   @SerializedName("agama")        @Expose private String religion;
   @SerializedName("kelurahan")    @Expose private String subdistrict;
   @SerializedName("kecamatan")    @Expose private String district;
   @SerializedName("kota")         @Expose private String city;
   @SerializedName("kode_wilayah") @Expose private String regionCode;
   @SerializedName("alamat")       @Expose private String address;
   /**
    * The rt and rw numbers are strings too, so leading zeros in the JSON are kept.
    */
   @SerializedName("rt")           @Expose private String neighborhoodNumber;
   @SerializedName("rw")           @Expose private String communityNumber;
   @SerializedName("created_at")   @Expose private String createdAt;
   @SerializedName("updated_at")   @Expose private String updatedAt;
}

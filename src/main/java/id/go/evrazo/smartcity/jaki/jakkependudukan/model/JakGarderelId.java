/*
 * Holds registration data under the JSON keys given in SerializedName: NIK, name, kk, email,
 * handphone, gender, birth with day, month and year, four identity URLs, two swafoto values, a
 * password and a sectionOne flag. Each field has a plain setter, every field but password also has
 * a getter, and the copy constructor duplicates all eighteen fields. No setter validates or
 * converts its input.
 */
package id.go.evrazo.smartcity.jaki.jakkependudukan.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class JakGarderelId implements Serializable {

    @SerializedName("nik")
    private String nik;

    @SerializedName("name")
    private String name;

    @SerializedName("kk")
    private String kk;

    @SerializedName("email")
    private String email;

    /**
     * No getter exists, so the password leaves the object only through Gson or Java serialization
     * and the copy constructor.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("handphone")
    private String handphone;

    @SerializedName("gender")
    private String gender;

    /**
     * birth and the day, month and year fields are set independently; nothing here derives one
     * from the others or keeps them in step.
     */
    @SerializedName("birth")
    private String birth;

    @SerializedName("day")
    private String day;

    @SerializedName("month")
    private String month;

    @SerializedName("year")
    private String year;

    /**
     * The four URL fields and the two swafoto fields are plain strings; no format is checked when
     * they are set.
     */
    @SerializedName("url_identity")
    private String urlIdentity;

    @SerializedName("url_identity_facing")
    private String urlIdentityFacing;

    @SerializedName("url_swafoto_identity")
    private String urlSwafotoIdentity;

    @SerializedName("url_swafoto_identity_facing")
    private String urlSwafotoIdentityFacing;

    @SerializedName("swafoto")
    private String swafoto;

    @SerializedName("swafoto_facing")
    private String swafotoFacing;

    /**
     * A primitive boolean, so a missing section_one key leaves it false rather than null.
     */
    @SerializedName("section_one")
    private boolean sectionOne;

    /**
     * Gson calls this when present; keys absent from the JSON keep their defaults, null for
     * strings and false for sectionOne.
     */
    public JakGarderelId() {}

    /**
     * Stores the string as given; no hashing or trimming happens here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setSectionOne(boolean sectionOne) {
        this.sectionOne = sectionOne;
    }

    public void setSwafoto(String swafoto) {
        this.swafoto = swafoto;
    }

    public void setSwafotoFacing(String swafotoFacing) {
        this.swafotoFacing = swafotoFacing;
    }

    public void setUrlIdentity(String urlIdentity) {
        this.urlIdentity = urlIdentity;
    }

    public void setUrlIdentityFacing(String urlIdentityFacing) {
        this.urlIdentityFacing = urlIdentityFacing;
    }

    public void setUrlSwafotoIdentity(String urlSwafotoIdentity) {
        this.urlSwafotoIdentity = urlSwafotoIdentity;
    }

    public void setUrlSwafotoIdentityFacing(String urlSwafotoIdentityFacing) {
        this.urlSwafotoIdentityFacing = urlSwafotoIdentityFacing;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getBirth() {
        return birth;
    }

    public String getDay() {
        return day;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHandphone() {
        return handphone;
    }

    public String getKk() {
        return kk;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public String getSwafoto() {
        return swafoto;
    }

    public String getSwafotoFacing() {
        return swafotoFacing;
    }

    public String getUrlIdentity() {
        return urlIdentity;
    }

    public String getUrlIdentityFacing() {
        return urlIdentityFacing;
    }

    public String getUrlSwafotoIdentity() {
        return urlSwafotoIdentity;
    }

    public String getUrlSwafotoIdentityFacing() {
        return urlSwafotoIdentityFacing;
    }

    public String getYear() {
        return year;
    }

    /**
     * Uses the is prefix rather than get, as the Java bean convention does for a primitive
     * boolean.
     */
    public boolean isSectionOne() {
        return sectionOne;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHandphone(String handphone) {
        this.handphone = handphone;
    }

    public void setKk(String kk) {
        this.kk = kk;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    /**
     * Copies all eighteen fields by reference; strings are immutable and sectionOne is primitive,
     * so later setter calls on either object do not affect the other. other must not be null.
     */
    public JakGarderelId(JakGarderelId other) {
        nik = other.nik;
        name = other.name;
        kk = other.kk;
        email = other.email;
        password = other.password;
        handphone = other.handphone;
        gender = other.gender;
        birth = other.birth;
        day = other.day;
        month = other.month;
        year = other.year;
        urlIdentity = other.urlIdentity;
        urlIdentityFacing = other.urlIdentityFacing;
        urlSwafotoIdentity = other.urlSwafotoIdentity;
        urlSwafotoIdentityFacing = other.urlSwafotoIdentityFacing;
        swafoto = other.swafoto;
        swafotoFacing = other.swafotoFacing;
        sectionOne = other.sectionOne;
    }
}

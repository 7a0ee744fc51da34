/*
 * Holds the details of one PBB record as plain text fields plus two flags. Each field has a getter
 * and a setter that store and return the value as given, with no validation, parsing or
 * formatting. Area, value and tax amounts are all Strings, so callers must do any arithmetic or
 * display formatting themselves. Every String starts as null and both booleans start as false
 * until a setter runs. Implementing Serializable lets an instance be written with Java
 * serialization, for example into a Bundle or Intent extra.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb.model;

import java.io.Serializable;

public class PbbDetail implements Serializable{

    private String alamat;
    private String jatuhTempo;
    private String luasBangunan;
    /**
     * Each "Beban" field sits beside a base field of the same prefix. The class stores them
     * separately and never derives one from the other.
     */
    private String luasBangunanBeban;
    private String luasBumi;
    private String luasBumiBeban;
    private String njop;
    private String njopBangunan;
    private String njopBangunanBeban;
    private String njopBumi ;
    private String njopBumiBeban ;
    private String njopTkp;
    private String nop;
    /**
     * Both amounts are stored independently. Nothing here keeps pbbTerutang and
     * pbbYangHarusDibayar consistent.
     */
    private String pbbTerutang;
    private String pbbYangHarusDibayar;
    private String qrisUrl;
    private String tahunPajak;
    private String tariff;
    /**
     * Defaults to false, so a detail whose setIsPaid is never called reads as unpaid.
     */
    private boolean isPaid;
    /**
     * This flag is independent of qrisUrl. It can be true while qrisUrl is still null, and the
     * class does not link the two.
     */
    private boolean qrisAllowed;

    public void setNjopBangunan(String njopBangunan) {
        this.njopBangunan = njopBangunan;
    }

    public void setNjopBangunanBeban(String njopBangunanBeban) {
        this.njopBangunanBeban = njopBangunanBeban;
    }

    public void setNjopBumi(String njopBumi) {
        this.njopBumi = njopBumi;
    }

    public void setNjopBumiBeban(String njopBumiBeban) {
        this.njopBumiBeban = njopBumiBeban;
    }

    public void setNjopTkp(String njopTkp) {
        this.njopTkp = njopTkp;
    }

    public void setNop(String nop) {
        this.nop = nop;
    }

    /**
     * The accessor pair is setIsPaid/getIsPaid. Bean-style introspection therefore sees a property
     * named "isPaid", not "paid".
     */
    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void setPbbTerutang(String pbbTerutang) {
        this.pbbTerutang = pbbTerutang;
    }

    public void setPbbYangHarusDibayar(String pbbYangHarusDibayar) {
        this.pbbYangHarusDibayar = pbbYangHarusDibayar;
    }

    public void setQrisAllowed(boolean qrisAllowed) {
        this.qrisAllowed = qrisAllowed;
    }

    public void setQrisUrl(String qrisUrl) {
        this.qrisUrl = qrisUrl;
    }

    public void setTahunPajak(String tahunPajak) {
        this.tahunPajak = tahunPajak;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getJatuhTempo() {
        return jatuhTempo;
    }

    public String getLuasBangunan() {
        return luasBangunan;
    }

    public String getLuasBangunanBeban() {
        return luasBangunanBeban;
    }

    public String getLuasBumi() {
        return luasBumi;
    }

    public String getLuasBumiBeban() {
        return luasBumiBeban;
    }

    public String getNjop() {
        return njop;
    }

    public String getNjopBangunan() {
        return njopBangunan;
    }

    public String getNjopBangunanBeban() {
        return njopBangunanBeban;
    }

    public String getNjopBumi() {
        return njopBumi;
    }

    public String getNjopBumiBeban() {
        return njopBumiBeban;
    }

    public String getNjopTkp() {
        return njopTkp;
    }

    public String getNop() {
        return nop;
    }

    public String getPbbTerutang() {
        return pbbTerutang;
    }

    public String getPbbYangHarusDibayar() {
        return pbbYangHarusDibayar;
    }

    public String getQrisUrl() {
        return qrisUrl;
    }

    public String getTahunPajak() {
        return tahunPajak;
    }

    public String getTariff() {
        return tariff;
    }

    public boolean getIsPaid() {
        return isPaid;
    }

    /**
     * The getter for a boolean uses the get prefix rather than is, so introspection reports the
     * property "qrisAllowed".
     */
    public boolean getQrisAllowed() {
        return qrisAllowed;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setJatuhTempo(String jatuhTempo) {
        this.jatuhTempo = jatuhTempo;
    }

    public void setLuasBangunan(String luasBangunan) {
        this.luasBangunan = luasBangunan;
    }

    public void setLuasBangunanBeban(String luasBangunanBeban) {
        this.luasBangunanBeban = luasBangunanBeban;
    }

    public void setLuasBumi(String luasBumi) {
        this.luasBumi = luasBumi;
    }

    public void setLuasBumiBeban(String luasBumiBeban) {
        this.luasBumiBeban = luasBumiBeban;
    }

    public void setNjop(String njop) {
        this.njop = njop;
    }
}

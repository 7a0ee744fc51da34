/*
 * Holds a billing breakdown as nine string values, each with a plain getter and setter, and it is
 * Serializable so it can sit inside PkbDetail. No arithmetic happens here: every value is stored
 * exactly as given and stays null until set. Because nothing is converted, callers must parse the
 * strings before comparing or summing them.
 */
package id.go.evrazo.smartcity.jaki.pajak.pkb.model;

import java.io.Serializable;

public class PkbDetailRincian implements Serializable {
    private String pkbPokok;
    private String pkbDenda;
    private String swdklljPokok;
    private String swdklljDenda;
    private String pnbPlat;
    private String pnbpNopil;
    private String pnbpCetakstnk;
    private String pnbpPengesahan;
    /**
     * Set on its own, apart from the other eight fields. Nothing here adds those fields up, so a
     * total that does not match its parts is stored as is.
     */
    private String totalTagihan;

    public String getPkbDenda() {
        return pkbDenda;
    }

    public String getPkbPokok() {
        return pkbPokok;
    }

    public String getPnbPlat() {
        return pnbPlat;
    }

    public String getPnbpCetakstnk() {
        return pnbpCetakstnk;
    }

    public String getPnbpNopil() {
        return pnbpNopil;
    }

    public String getPnbpPengesahan() {
        return pnbpPengesahan;
    }

    public String getSwdklljDenda() {
        return swdklljDenda;
    }

    public String getSwdklljPokok() {
        return swdklljPokok;
    }

    public String getTotalTagihan() {
        return totalTagihan;
    }

    public void setPkbDenda(String pkbDenda) {
        this.pkbDenda = pkbDenda;
    }

    public void setPkbPokok(String pkbPokok) {
        this.pkbPokok = pkbPokok;
    }

    public void setPnbPlat(String pnbPlat) {
        this.pnbPlat = pnbPlat;
    }

    public void setPnbpCetakstnk(String pnbpCetakstnk) {
        this.pnbpCetakstnk = pnbpCetakstnk;
    }

    public void setPnbpNopil(String pnbpNopil) {
        this.pnbpNopil = pnbpNopil;
    }

    public void setPnbpPengesahan(String pnbpPengesahan) {
        this.pnbpPengesahan = pnbpPengesahan;
    }

    public void setSwdklljDenda(String swdklljDenda) {
        this.swdklljDenda = swdklljDenda;
    }

    public void setSwdklljPokok(String swdklljPokok) {
        this.swdklljPokok = swdklljPokok;
    }

    public void setTotalTagihan(String totalTagihan) {
        this.totalTagihan = totalTagihan;
    }
}

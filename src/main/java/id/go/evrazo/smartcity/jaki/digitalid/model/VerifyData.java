/*
 * Holds one verification record as a Serializable bean with a name, a NIK, two photo fields, a
 * note, a resident flag, timestamps and a list of History status entries. Values go in through
 * setters, and only some fields have getters. setHistories and History.setStatus return their own
 * object so calls can chain.
 */
package id.go.evrazo.smartcity.jaki.digitalid.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VerifyData implements Serializable {
    private String id;
    private String oldId;
    private String name;
    private String nik;
    private String fotoKtp;
    private String fotoSelfie;
    private String catatan;
    private boolean isDkiResident;
    private String createdAt;
    private String updatedAt;
    /**
     * Serializing the record writes this list too, so every element must be Serializable, which
     * History is. getHistories hands back the list itself, and null if it was never set.
     */
    private ArrayList<History> histories;

    public String getName() {
        return name;
    }

    public String getNik() {
        return nik;
    }

    public String getFotoKtp() {
        return fotoKtp;
    }

    public String getFotoSelfie() {
        return fotoSelfie;
    }

    public String getCatatan() {
        return catatan;
    }

    public boolean isDkiResident() {
        return isDkiResident;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ArrayList<History> getHistories() {
        return histories;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setFotoKtp(String fotoKtp) {
        this.fotoKtp = fotoKtp;
    }

    public void setFotoSelfie(String fotoSelfie) {
        this.fotoSelfie = fotoSelfie;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    /**
     * The setter drops the is prefix of the field name, while the getter keeps it as
     * isDkiResident.
     */
    public void setDkiResident(boolean dkiResident) {
        isDkiResident = dkiResident;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public VerifyData setHistories(ArrayList<History> histories) {
        this.histories = histories;
        return this;
    }

    /**
     * Static nested, so a History holds no hidden reference to a VerifyData and serializes on its
     * own.
     */
    public static class History implements Serializable {
        private String status;

        public History setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getStatus() {
            return status;
        }
    }
}

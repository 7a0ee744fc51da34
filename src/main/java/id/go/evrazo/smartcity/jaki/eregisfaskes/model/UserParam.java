/*
 * Serializable carrier for a user's full name, avatar, NIK and username, handed to
 * BrileliaWebFragment.newInstance by RegistrasiFaskesActivity.
 */
package id.go.evrazo.smartcity.jaki.eregisfaskes.model;

import java.io.Serializable;

public class UserParam implements Serializable {

    private String fullName;
    private String avatar;
    private String nik;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNik() {
        return nik;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints all four fields, NIK included, each in single quotes. A null field shows as the
        // text null, so an empty object prints fullName='null' and likewise for the others.
        return "UserParam{" +
                "fullName='" + fullName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nik='" + nik + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}

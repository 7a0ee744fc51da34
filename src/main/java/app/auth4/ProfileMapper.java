/*
 * Converts the wrapped UserProfile2 into the app's Profile model, copying fields across one to one
 * and pairing each region code with its display name.
 */
package app.auth4;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.account.model.Region;

public class ProfileMapper {

    private UserProfile2 data;

    /**
     * To profile profile.
     *
     * @return the profile
     */
    public Profile toProfile() {
        // A missing payload yields null rather than an empty Profile, so callers must check before
        // use.
        if (data == null) {
            return null;
        }

        Profile profile = new Profile();
        // The source id is stored as userId, and kodePos below as postalCode.
        profile.setUserId(data.getId());
        profile.setUsername(data.getUsername());
        profile.setFullname(data.getFullname());
        profile.setEmail(data.getEmail());
        profile.setPhone(data.getPhone());
        profile.setAvatarUrl(data.getAvatarUrl());
        profile.setHasPassword(data.getHasPassword());
        profile.setHasPin(data.getHasPin());
        profile.setLastLoginAt(data.getLastLoginAt());
        profile.setUpdatedAt(data.getUpdatedAt());
        profile.setRegisteredAt(data.getRegisteredAt());
        profile.setAlamat(data.getAlamat());
        profile.setRt(data.getRt());
        profile.setRw(data.getRw());
        profile.setPostalCode(data.getKodePos());
        // A new Region is built even when both code and name are null, so all four region setters
        // always receive a non-null object.
        profile.setProvinsi(new Region(data.getProvinsi(), data.getNamaProvinsi()));
        profile.setKota(new Region(data.getKota(), data.getNamaKota()));
        profile.setKecamatan(new Region(data.getKecamatan(), data.getNamaKecamatan()));
        profile.setKelurahan(new Region(data.getKelurahan(), data.getNamaKelurahan()));
        profile.setPekerjaan(data.getPekerjaan());
        return profile;
    }

}

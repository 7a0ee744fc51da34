/*
 * Wraps a list of banners as one Serializable object. The list is stored and returned as given,
 * with no copy or null check.
 */
package id.go.evrazo.smartcity.jaki.beranda.banner.model;

import java.io.Serializable;
import java.util.List;

public final class BerandaBanner implements Serializable {

    private List<Banner> banners;

    public BerandaBanner(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}

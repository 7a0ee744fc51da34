/*
 * Groups a home commodity list with a progress flag and an error text. Nothing in the class sets
 * or reads these fields, so they keep the defaults null, false and null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import java.util.List;

public final class HomeCommodityViewState {
    private List<HomeCommodity> homeCommodityList;
    private boolean showProgress;
    private String errorMessage;
}

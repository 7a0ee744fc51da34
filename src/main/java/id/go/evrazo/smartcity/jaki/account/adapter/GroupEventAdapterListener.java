/*
 * Joins event row callbacks with the footer's show-all callback, so GroupEventAdapter needs only
 * one listener object.
 */
package id.go.evrazo.smartcity.jaki.account.adapter;

import id.go.evrazo.smartcity.jaki.common.adapter.FooterShowAllViewHolder;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListener;

public interface GroupEventAdapterListener extends EventAdapterListener,
        FooterShowAllViewHolder.ShowAllListener {
}

/*
 * Holds every view of the flood info window, looked up once from the inflated root so
 * FloodInfoAdapter's bind methods can set them directly. Some names differ from their ids:
 * subtitleText holds the gate date-time, timeText the gate stream, statusText the water level,
 * observationContainer the pump container, and infoValue1 to infoValue3 the pump total, operating
 * and standby counts. The fields are package-private and mutable, and the class has no logic.
 * Views inside the flood info container are not held here.
 */
package app.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.IdRes;

class FloodViewHolder {

    View rootView;
    View headerView;
    TextView titleText;
    TextView subtitleText;
    TextView timeText;
    TextView statusText;
    TextView levelText;
    ImageView weatherIcon;
    View gateBackground;
    View levelBackground;

    TextView pumpTitle;
    TextView pumpValue;
    TextView pumpStatus;
    ImageView pumpIcon;

    TextView infoValue1;
    TextView infoValue2;
    TextView infoValue3;

    View gateContainer;
    View observationContainer;
    View infoContainer;

    /**
     * findViewById returns null for an id missing from the layout, so a bad id shows up later as a
     * null field rather than failing here.
     */
    public FloodViewHolder(final View rootView) {
        this.rootView = rootView;

        this.headerView = rootView.findViewById(IdRes.infoHeader);
        this.titleText = rootView.findViewById(IdRes.gateTitle);
        this.subtitleText = rootView.findViewById(IdRes.gateDateTime);
        this.timeText = rootView.findViewById(IdRes.gateStream);
        this.statusText = rootView.findViewById(IdRes.gateWaterLevel);
        this.levelText = rootView.findViewById(IdRes.gateAlertLevel);
        this.weatherIcon = rootView.findViewById(IdRes.gateWeatherIcon);
        this.gateBackground = rootView.findViewById(IdRes.gateBackground);
        this.levelBackground = rootView.findViewById(IdRes.gateAlertLevelBackground);

        this.pumpTitle = rootView.findViewById(IdRes.pumpTitle);
        this.pumpValue = rootView.findViewById(IdRes.pumpDateTime);
        this.pumpStatus = rootView.findViewById(IdRes.pumpStream);
        this.pumpIcon = rootView.findViewById(IdRes.pumpWeatherIcon);

        this.infoValue1 = rootView.findViewById(IdRes.pumpTotal);
        this.infoValue2 = rootView.findViewById(IdRes.pumpOperating);
        this.infoValue3 = rootView.findViewById(IdRes.pumpStandby);

        this.gateContainer = rootView.findViewById(IdRes.gateContainer);
        this.observationContainer = rootView.findViewById(IdRes.pumpContainer);
        this.infoContainer = rootView.findViewById(IdRes.floodInfoContainer);
    }
}

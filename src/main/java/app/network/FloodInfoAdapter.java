/*
 * Renders the custom info window for flood map markers. getInfoWindow inflates a fresh layout on
 * every call, parses the marker's snippet as JSON into a FloodRecord and, by its type string,
 * fills one of three sections: the gate section for flood gates and observation posts, the pump
 * section for pump houses, or the flood info section for water level reports. Each bind method
 * sets the visibility of all three containers itself, so only its own section shows. Because
 * getInfoWindow returns a view on every path, the map uses that view as the whole window and never
 * falls back to getInfoContents.
 */
package app.network;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.common2.JsonMapper;
import app.common2.UiUtils;
import app.map.model.FloodGateData;
import app.map.model.FloodRecord;
import app.map.model.ObservationPostData;
import app.map.model.PumpHouseData;
import app.map.model.WaterLevelReport;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import id.go.evrazo.smartcity.jaki.pantaubanjir.view.TabMenu;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Builds the flood info view from the marker's JSON snippet; getInfoContents always returns null.
 */
public class FloodInfoAdapter implements GoogleMap.InfoWindowAdapter {

    private static final Logger LOG = LoggerFactory.getLogger(FloodInfoAdapter.class);

    private final Context context;
    private final JsonMapper jsonParser;

    public FloodInfoAdapter(final Context context) {
        // The application context lets the adapter keep a reference without holding on to the
        // caller's context, such as an Activity; strings, colors, drawables and the inflater are
        // all read through it.
        this.context = context.getApplicationContext();

        // One mapper instance is shared by every marker this adapter renders.
        jsonParser = new JsonMapper();
    }

    @Override
    public @Nullable View getInfoWindow(@NonNull final Marker info) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view and holder are built on every call and nothing is cached between markers.
        // Inflating with a null root means the layout root's own layout params are ignored.
        final FloodViewHolder holder = new FloodViewHolder(inflater.inflate(LayoutRes.floodInfoWindow, null));
        final String snippet = info.getSnippet();

        // A marker without a snippet gets every section hidden, leaving only the bare root view.
        if (null == snippet) {
            holder.headerView.setVisibility(View.GONE);
            holder.gateContainer.setVisibility(View.GONE);
            holder.observationContainer.setVisibility(View.GONE);
            holder.infoContainer.setVisibility(View.GONE);

            return holder.rootView;
        }

        holder.headerView.setVisibility(View.VISIBLE);
        // Each bind method casts this record to a subclass, and the cast succeeds only if the
        // mapper returned that subclass for the type string.
        final FloodRecord flood = jsonParser.fromJson(snippet, FloodRecord.class);
        final String type = flood.getType();
        // The type is compared with enum constant names, for example the string FLOOD_GATE picks
        // bindFloodGate. A type that matches none of the four leaves the header visible and the
        // containers as the layout inflated them.
        if (type.equals(TabMenu.FLOOD_GATE.name())) {
            bindFloodGate(holder, info, flood);
        }
        else if (type.equals(TabMenu.FLOOD_OBSERVATION.name())) {
            bindFloodObservation(holder, info, flood);
        }
        else if (type.equals(TabMenu.PUMP_HOUSE.name())) {
            bindPumpHouse(holder, info, flood);
        } else if (type.equals(TabMenu.FLOOD_INFO.name())) {
            bindFloodInfo(holder, info, flood);
        }
        return holder.rootView;
    }

    @Override
    public @Nullable View getInfoContents(@NonNull final Marker info) {
        return null;
    }

    /**
     * Pump houses use the container the holder calls observationContainer, which is the pump
     * container id. The title comes from the marker, the date-time goes through formatValue, and
     * the stream and pump counts are shown as plain strings.
     */
    private void bindPumpHouse(final FloodViewHolder holder, @NonNull final Marker info, @NonNull final FloodRecord floodRecord) {
        // gate
        holder.gateContainer.setVisibility(View.GONE);

        // pump
        holder.observationContainer.setVisibility(View.VISIBLE);

        // info
        holder.infoContainer.setVisibility(View.GONE);

        final PumpHouseData pumpHouse = (PumpHouseData) floodRecord;

        final String dateTime = pumpHouse.getDateTime();
        final String total = pumpHouse.getTotalPumps();
        final String value = pumpHouse.getPumpHouseStream();
        final String state = pumpHouse.getWeatherName();
        final String info1 = pumpHouse.getStandbyPumps();
        final String info2 = pumpHouse.getOperatingPumps();

        holder.pumpTitle.setText(info.getTitle());
        holder.pumpValue.setText(formatValue(dateTime));
        holder.pumpStatus.setText(value);
        holder.infoValue1.setText(total);
        // infoValue2 gets the operating count and infoValue3 the standby count, which matches the
        // pumpOperating and pumpStandby ids the holder looked them up with.
        holder.infoValue2.setText(info2);
        holder.infoValue3.setText(info1);

        setWeatherIcon(state, holder.pumpIcon);
    }

    /**
     * Fills the flood info section and hides the header that getInfoWindow made visible, so only this
     * section shows.
     */
    private void bindFloodInfo(final FloodViewHolder holder, @NonNull final Marker info, @NonNull final FloodRecord floodRecord) {
        // These views are found inside infoContainer on each call rather than held by
        // FloodViewHolder.
        final LinearLayout status = holder.infoContainer.findViewById(IdRes.floodInfoStatus);
        final LinearLayout statusText = holder.infoContainer.findViewById(IdRes.floodInfoStatusLabel);
        final TextView messageStatus = holder.infoContainer.findViewById(IdRes.floodInfoStatusText);
        final TextView dateTime = holder.infoContainer.findViewById(IdRes.floodInfoReportedAt);
        final TextView reportedBy = holder.infoContainer.findViewById(IdRes.floodInfoSource);
        final TextView dataInfo = holder.infoContainer.findViewById(IdRes.floodInfoContent);
        final TextView warningLevel = holder.infoContainer.findViewById(IdRes.floodInfoLevel);

        // bind info
        final WaterLevelReport waterLevelReport = (WaterLevelReport) floodRecord;
        final String date = waterLevelReport.getReportedAt();
        final String by = waterLevelReport.getReportedBy();
        final String trace = waterLevelReport.getTraceNo();
        final boolean valid = waterLevelReport.isVolunteer();
        final String pos = waterLevelReport.getLevelHeight();
        final String info2 = waterLevelReport.getContent();
        final String locationName = waterLevelReport.getReportSource();
        // The single volunteer flag picks the label text and both backgrounds, so true gives the
        // volunteer string and both volunteer drawables and false gives all three non-volunteer
        // ones.
        final String status2 = context.getString(valid ? StringRes.volunteerReport : StringRes.nonVolunteerReport);

        status.setBackgroundResource(valid ? DrawableRes.volunteerStatusBackground : DrawableRes.nonVolunteerStatusBackground);
        statusText.setBackgroundResource(valid ? DrawableRes.volunteerStatusLabelBackground : DrawableRes.nonVolunteerStatusLabelBackground);

        // A null report time becomes "-", so the line still shows the reportedAtFormat text with
        // "-" in place of the time.
        final String time = formatValue(date);
        dateTime.setText(context.getString(StringRes.reportedAtFormat, time));
        messageStatus.setText(status2);
        reportedBy.setText(locationName);
        // The content is HTML, so fromHtml turns its tags into styled text rather than showing
        // them raw.
        dataInfo.setText(Html.fromHtml(info2));
        warningLevel.setText(pos);

        // body
        holder.headerView.setVisibility(View.GONE);

        holder.gateContainer.setVisibility(View.GONE);
        holder.observationContainer.setVisibility(View.GONE);
        holder.infoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Observation posts share the gate section with flood gates. Only the getters differ, for
     * example the weather name comes from getObservationWeatherName.
     */
    private void bindFloodObservation(final FloodViewHolder holder, @NonNull final Marker info, @NonNull final FloodRecord floodRecord) {
        // gate
        holder.gateContainer.setVisibility(View.VISIBLE);

        // pump
        holder.observationContainer.setVisibility(View.GONE);

        // info
        holder.infoContainer.setVisibility(View.GONE);

        final ObservationPostData observationPost = (ObservationPostData) floodRecord;
        final String dateTime = observationPost.getDateTime();
        final String value = observationPost.getWaterLevel();
        final String stream = observationPost.getObservationPostStream();
        final String state = observationPost.getObservationWeatherName();
        final String grade = observationPost.getAlertStatus();

        // The alert status string picks the level colors and label in bindGateLevel, while the
        // water level is only formatted into text.
        bindGateLevel(holder, value, grade);
        holder.titleText.setText(info.getTitle());
        holder.subtitleText.setText(formatValue(dateTime));
        holder.timeText.setText(stream);

        setWeatherIcon(state, holder.weatherIcon);
    }

    /**
     * Flood gates fill the same gate views as observation posts, reading the stream from
     * getFloodGateStream.
     */
    private void bindFloodGate(final FloodViewHolder holder, @NonNull final Marker info, @NonNull final FloodRecord floodRecord) {
        // gate
        holder.gateContainer.setVisibility(View.VISIBLE);

        // pump
        holder.observationContainer.setVisibility(View.GONE);

        // info
        holder.infoContainer.setVisibility(View.GONE);

        final FloodGateData floodGate = (FloodGateData) floodRecord;
        final String dateTime = floodGate.getDateTime();
        final String value = floodGate.getWaterLevel();
        final String stream = floodGate.getFloodGateStream();
        final String state = floodGate.getWeatherName();
        final String status = floodGate.getAlertStatus();

        bindGateLevel(holder, value, status);
        holder.titleText.setText(info.getTitle());
        holder.subtitleText.setText(formatValue(dateTime));
        holder.timeText.setText(stream);

        setWeatherIcon(state, holder.weatherIcon);
    }

    private void setWeatherIcon(String value, ImageView target) {
        // Names are matched exactly and case-sensitively against five weather strings. Any other
        // string leaves the icon as the freshly inflated layout set it.
        if (value.equals("Terang")) {
            target.setImageDrawable(getDrawable(DrawableRes.weatherClear));
        } else if (value.equals("Mendung")) {
            target.setImageDrawable(getDrawable(DrawableRes.weatherCloudy));
        } else if (value.equals("Mendung Tipis")) {
            target.setImageDrawable(getDrawable(DrawableRes.weatherLightCloudy));
        } else if (value.equals("Gerimis")) {
            target.setImageDrawable(getDrawable(DrawableRes.weatherDrizzle));
        } else if (value.equals("Hujan")) {
            target.setImageDrawable(getDrawable(DrawableRes.weatherRain));
        }
    }

    /**
     * Grades "1" to "4" each set the gate background, the level label background, the label color
     * and the label text for that level; for example "3" gives gateAlertLevel3, alertLevel3Label,
     * ColorRes.alertLevel3 and StringRes.alertLevel3. Any other grade leaves the backgrounds and
     * color as inflated and clears the label to "". The water level line is set in every case.
     */
    private void bindGateLevel(final FloodViewHolder holder, final String value, final String grade) {
        String levelName = "";
        switch (grade) {
            case "4":
                holder.gateBackground.setBackground(getDrawable(DrawableRes.gateAlertLevel4));
                holder.levelBackground.setBackground(getDrawable(DrawableRes.alertLevel4Label));
                holder.levelText.setTextColor(context.getResources().getColor(ColorRes.alertLevel4));

                levelName = context.getString(StringRes.alertLevel4);
                break;
            case "3":
                holder.gateBackground.setBackground(getDrawable(DrawableRes.gateAlertLevel3));
                holder.levelBackground.setBackground(getDrawable(DrawableRes.alertLevel3Label));
                holder.levelText.setTextColor(context.getResources().getColor(ColorRes.alertLevel3));

                levelName = context.getString(StringRes.alertLevel3);
                break;
            case "2":
                holder.gateBackground.setBackground(getDrawable(DrawableRes.gateAlertLevel2));
                holder.levelBackground.setBackground(getDrawable(DrawableRes.alertLevel2Label));
                holder.levelText.setTextColor(context.getResources().getColor(ColorRes.alertLevel2));

                levelName = context.getString(StringRes.alertLevel2);
                break;
            case "1":
                holder.gateBackground.setBackground(getDrawable(DrawableRes.gateAlertLevel1));
                holder.levelBackground.setBackground(getDrawable(DrawableRes.alertLevel1Label));
                holder.levelText.setTextColor(context.getResources().getColor(ColorRes.alertLevel1));

                levelName = context.getString(StringRes.alertLevel1);
                break;
        }

        holder.levelText.setText(levelName);
        holder.statusText.setText(context.getString(StringRes.waterLevelFormat, value));
    }

    private Drawable getDrawable(final int drawableId) {
        // ContextCompat loads the drawable the same way on every API level, using the application
        // context.
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * A missing value is shown as "-"; any other value is handed to UiUtils.formatDateTime.
     */
    private String formatValue(final String value) {
        if (null == value)
            return "-";

        return UiUtils.formatDateTime(value);
    }

}

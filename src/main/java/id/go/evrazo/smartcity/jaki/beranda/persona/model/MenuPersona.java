/*
 * Describes one persona menu entry with an id, a label, a feature URI, an icon and an analytics
 * event. The id is expected to be one of the five constants, which MenuStoryPersonaActivity
 * matches to decide which persona fragment to show.
 */
package id.go.evrazo.smartcity.jaki.beranda.persona.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class MenuPersona implements Serializable {

    /**
     * MenuStoryPersonaActivity switches on these values and uses equal literal strings as fragment
     * tags.
     */
    public static final String STUDENT_MENU_ID = "student";
    public static final String JOB_SEEKER_MENU_ID = "job_seeker";
    public static final String ENTREPRENEUR_MENU_ID = "entrepreneur";
    public static final String OFFICE_WORKER_MENU_ID = "office_worker";
    public static final String HOME_MAKER_MENU_ID = "home_maker";

    /**
     * Leaves every field null.
     */
    public MenuPersona() {
    }

    public MenuPersona(String id, String label, String featureUri, String iconUrl, AnalyticEvent analyticEvent) {
        this.id = id;
        this.label = label;
        this.featureUri = featureUri;
        this.iconUrl = iconUrl;
        this.analyticEvent = analyticEvent;
    }

    private String id;
    private String label;
    private String featureUri;
    private String iconUrl;
    private AnalyticEvent analyticEvent;

    public AnalyticEvent getAnalyticEvent() {
        return analyticEvent;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}

/*
 * Describes one goal menu entry whose fields are set only by the constructor and read through
 * getters. It also defines the four menu id strings that MenuStoryGoalsActivity switches on to
 * pick a fragment.
 */
package id.go.evrazo.smartcity.jaki.beranda.goals.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class MenuGoals implements Serializable {

  /**
   * These values are compared with the "menu_id" intent extra, so changing one changes which id
   * opens its fragment.
   */
  public static final String NEW_RESIDENT_MENU_ID = "pendatang_baru";
  public static final String NEWBIE_MENU_ID = "pengguna_baru";
  public static final String ACTIVE_FIT_MENU_ID = "tetap_bugar";
  public static final String EXPLORE_MENU_ID = "keliling_jakarta";
  private String id;
  private String category;
  private String title;
  private String description;
  private String featureUri;
  private String iconUrl;
  private AnalyticEvent analyticEvent;

  /**
   * Stores every argument as given, with no null checks.
   */
  public MenuGoals(String id, String category, String title, String description,
      String featureUri,
      String iconUrl, AnalyticEvent analyticEvent) {
    this.id = id;
    this.category = category;
    this.title = title;
    this.description = description;
    this.featureUri = featureUri;
    this.iconUrl = iconUrl;
    this.analyticEvent = analyticEvent;
  }

  public AnalyticEvent getAnalyticEvent() {
    return analyticEvent;
  }

  public String getCategory() {
    return category;
  }

  public String getDescription() {
    return description;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }
}

/*
 * Request body whose badge id Gson writes under the JSON key questId.
 */
package badge.state;

public class BadgeIdRequest {
  @com.google.gson.annotations.SerializedName("questId")
  private String badgeId;

  public void setBadgeId(String badgeId) {
    this.badgeId = badgeId;
  }
}

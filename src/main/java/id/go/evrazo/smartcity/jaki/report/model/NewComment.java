/*
 * Mutable holder for a comment's id and text. Both are filled through setters, and neither is
 * checked for null.
 */
package id.go.evrazo.smartcity.jaki.report.model;

public class NewComment {

  private String id;
  private String text;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }
}

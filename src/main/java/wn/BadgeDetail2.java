/*
 * Mutable holder for one badge's detail fields, filled through setters. Of the nine fields, only
 * the description, id, name, percentage and progress can be read back.
 */
package wn;

public class BadgeDetail2 {
    private String codeBadge;
    private String completedAt;
    private String descriptionBadge;
    private String id;
    private String idBadge;
    private String logoBadge;
    private String nameBadge;
    /**
     * Percentage is kept as text, separate from the numeric progress value.
     */
    private String percentage;
    /**
     * A boxed Integer, so getProgress may return null, and unboxing that to int without a check
     * throws NullPointerException.
     */
    private Integer progress;

    public String getDescriptionBadge() {
        return descriptionBadge;
    }

    public void setCodeBadge(String str) {
        this.codeBadge = str;
    }

    public void setCompletedAt(String str) {
        this.completedAt = str;
    }

    public void setDescriptionBadge(String str) {
        this.descriptionBadge = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIdBadge(String str) {
        this.idBadge = str;
    }

    public void setLogoBadge(String str) {
        this.logoBadge = str;
    }

    public void setNameBadge(String str) {
        this.nameBadge = str;
    }

    public void setPercentage(String str) {
        this.percentage = str;
    }

    public void setProgress(Integer num) {
        this.progress = num;
    }

    public String getId() {
        return this.id;
    }

    public String getNameBadge() {
        return this.nameBadge;
    }

    public String getPercentage() {
        return this.percentage;
    }

    public Integer getProgress() {
        return this.progress;
    }
}

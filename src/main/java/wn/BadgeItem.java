/*
 * Mutable holder for one badge in a list, with the same nine fields as the detail model. All nine
 * can be set, but only the description, id, logo and name have getters.
 */
package wn;

public class BadgeItem {
    private String codeBadge;
    private String completedAt;
    private String descriptionBadge;
    private String id;
    private String idBadge;
    private String logoBadge;
    private String nameBadge;
    private String percentage;
    /**
     * A boxed Integer, so it stays null until setProgress is called.
     */
    private Integer progress;
    public String getDescriptionBadge(){
        return descriptionBadge;
    }
    public String getId(){
        return id;
    }
    public String getLogoBadge(){
        return logoBadge;
    }
    public String getNameBadge(){
        return nameBadge;
    }

    public void setCodeBadge(String str){
        this.codeBadge = str;
    }

    public void setCompletedAt(String str){
        this.completedAt = str;
    }

    public void setDescriptionBadge(String str){
        this.descriptionBadge = str;
    }

    public void setId(String str){
        this.id = str;
    }

    public void setIdBadge(String str){
        this.idBadge = str;
    }

    public void setLogoBadge(String str){
        this.logoBadge = str;
    }

    public void setNameBadge(String str){
        this.nameBadge = str;
    }

    public void setPercentage(String str){
        this.percentage = str;
    }

    public void setProgress(Integer num){
        this.progress = num;
    }
}

/*
 * Describes one category with an id, icon, title, subtitle, name, a banner, a list of header menu
 * items and a list of sections, each section holding its own menu items. getBanner never returns
 * null, but both lists are returned as stored and may be null. toString prints the raw banner
 * field, so it shows null where getBanner would give the empty instance.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    private String categoryId;
    private String iconUrl;
    private String title;
    private String subTitle;
    private String categoryName;
    private Banner banner;
    private List<MenuItem> headerMenuList;
    private List<Section> sectionList;

    public Category() {
    }

    /**
     * Substituting Banner.EMPTY lets callers read the image url and the dark flag without a null
     * check.
     */
    public Banner getBanner() {
        if (banner == null) {
            return Banner.EMPTY;
        }
        return banner;
    }

    public List<MenuItem> getHeaderMenuList() {
        return headerMenuList;
    }

    /**
     * The getter and setter are named id while the field is categoryId; toString also labels it
     * id.
     */
    public String getId() {
        return categoryId;
    }


    public List<Section> getSectionList() {
        return sectionList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setCategoryName(String name) {
        this.categoryName = name;
    }

    public void setHeaderMenuList(List<MenuItem> headerMenuList) {
        this.headerMenuList = headerMenuList;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.categoryId = id;
    }

    public void setSectionList(List<Section> sectionList) {
        this.sectionList = sectionList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Category{" +
                "id='" + categoryId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", banner=" + banner +
                ", headerMenuList=" + headerMenuList +
                ", sectionList=" + sectionList +
                '}';
    }
}

/*
 * Read-only news record filled in one step by its constructor, with getters for the item's own id,
 * the news id, the title, the content, and the update date and author strings. It has no setters.
 */
package id.go.evrazo.smartcity.jaki.common.model.deprecated;

public class NewsModel {
    private int id;
    private int idnews;
    private String title;
    private String content;
    private String update_date;
    private String update_by;

    public NewsModel(int id, int idnews, String title, String content, String update_date, String update_by) {
        this.id = id;
        this.idnews = idnews;
        this.title = title;
        this.content = content;
        this.update_date = update_date;
        this.update_by = update_by;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public int getId() {
        return id;
    }

    public int getIdNews() {
        return idnews;
    }

    /**
     * Ignores every field, so anything that prints one of these objects gets the same text for
     * every item.
     */
    @Override
    public String toString() {
        return "Demo";
    }
}

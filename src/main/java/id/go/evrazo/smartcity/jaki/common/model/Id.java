package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;

/**
 * No setter or constructor, so id stays null unless a deserializer fills it.
 */
public class Id implements Serializable{

    private String id;
    private String url;

    public String getId() {
        return id;
    }

    /**
     * The address some answers carry beside the id (app.download.DocumentRepositoryImpl reads it).
     */
    public String getUrl() {
        return url;
    }
}

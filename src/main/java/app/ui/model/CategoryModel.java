/*
 * A plain mutable holder of a category group's id, name and item list, filled through setters.
 * Nothing is set at construction, so each getter returns null until its setter has run.
 */
package app.ui.model;

import java.util.List;

import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;

/**
 * A titled group of categories, as the category screen shows it.
 */
public class CategoryModel {
    private String id;
    private String name;
    private List<CategoryItem> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }
}

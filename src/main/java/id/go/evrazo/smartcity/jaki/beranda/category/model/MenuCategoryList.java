/*
 * Wraps a list of menu categories. The list field is public and stays null when the no-argument
 * constructor is used.
 */
package id.go.evrazo.smartcity.jaki.beranda.category.model;

import java.io.Serializable;
import java.util.List;

public class MenuCategoryList implements Serializable {

    public MenuCategoryList(List<MenuCategory> list) {
        this.list = list;
    }

    public List<MenuCategory> getList() {
        return list;
    }

    public List<MenuCategory> list;


    public MenuCategoryList() {

    }
}

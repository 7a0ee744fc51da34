/*
 * Gson model of one emergency contact: each @SerializedName gives the JSON key that Gson reads
 * into or writes from the field, and the setters fill an item by hand.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.model;

import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact: the name shown, the number to call and the icon.
 */
public class ContactItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    /**
     * The key icon_url differs from the field name, so only this annotation links the two;
     * renaming the field keeps the key.
     */
    @SerializedName("icon_url")
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Mutable bean describing a place: name, address, description, phone number, location, a
 * collaboration link and photos. The no-argument constructor leaves every field null, and fields
 * are filled through setters. It is the payload that DetailUiState.success carries.
 */
package app.ui.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.util.List;

public class PlaceDetail {
    private String address;
    private String collaborationUrl;
    private String description;
    private Location location;
    private String name;
    private String phoneNumber;
    /**
     * The list is kept by reference: setPhotoList stores the caller's list, so later changes to
     * that list show through getPhotoList.
     */
    private List<PhotoItem> photoList;

    /**
     * Every getter returns null until its setter has been called.
     */
    public PlaceDetail() {
    }

    public String getAddress() {
        return address;
    }

    public String getCollaborationUrl() {
        return collaborationUrl;
    }

    public String getDescription() {
        return description;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<PhotoItem> getPhotoList() {
        return photoList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollaborationUrl(String collaborationUrl) {
        this.collaborationUrl = collaborationUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoList(List<PhotoItem> photoList) {
        this.photoList = photoList;
    }
}

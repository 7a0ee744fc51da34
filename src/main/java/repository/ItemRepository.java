/*
 * Declares one asynchronous load whose list or error message arrives through the Callback.
 */
package repository;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import java.util.List;

/**
 * Loads the emergency contacts.
 */
public interface ItemRepository {

    void loadItems(Callback<List<ContactItem>> callback);
}

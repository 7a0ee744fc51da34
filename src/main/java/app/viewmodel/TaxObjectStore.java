/*
 * Contract for loading tax object data for an object number and year and observing the result.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.AuthCodeResult;

public interface TaxObjectStore {

    LiveData<AuthCodeResult> getState();

    void load(String nop, String year);
}

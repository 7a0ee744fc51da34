/*
 * Contract for loading one PBB detail by object number and year and observing the result.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.pbb.result.PbbDetailResult;

public interface PbbDetailStore {

    LiveData<PbbDetailResult> getState();

    void load(String nop, String year);
}

/*
 * Contract that exposes moment results as LiveData, plus a method that starts a load.
 */
package home.viewmodel;

import androidx.lifecycle.LiveData;

import app.beranda.result.MomentResult;

public interface MomentProvider {
    LiveData<MomentResult> getMoment();
    void loadMoment();
}

/*
 * Exposes a member-detail state and a per-NIK item list state as LiveData, filled by loadBdt and
 * loadList respectively.
 */
package app.calviza.viewmodel2;

import androidx.lifecycle.LiveData;

import app.bdt.model.BdtResult;
import model.verification.MemberState;

public interface CalvizaInfoContract {
    LiveData<MemberState> getBdtState();
    LiveData<BdtResult> getListState();

    void loadBdt();
    void loadList(String nik);
}

package app.calviza.viewmodel;

import androidx.lifecycle.LiveData;

import app.kjp2.KjpListResource;
import app.kjp2.KjpResource;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjp.model.KjpItem;

/**
 * API for the calviza view model.
 */
public interface CalvizaViewModelApi {
  /**
   * Get kjp observable state.
   *
   * @return LiveData.
   */
  LiveData<KjpResource> getKjpState();

  /**
   * Get family observable state.
   *
   * @return LiveData.
   */
  LiveData<KjpListResource> getFamilyState();

  /**
   * Request kjp info.
   *
   * @param kjp kjp item.
   */
  void requestKjp(KjpItem kjp);

  /**
   * Request family info.
   *
   * @param familyInfo family info.
   */
  void requestFamilyInfo(FamilyInfo familyInfo);

  /**
   * Submit kjp for a family.
   *
   * @param familyInfo family info.
   * @param kjp        kjp item.
   */
  void requestKjpForFamily(FamilyInfo familyInfo, KjpItem kjp);

  /**
   * Refresh kjp listing.
   */
  void refresh();
}

package app.bdt.view;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

import java.util.List;

/**
 * Contract for views that display BDT list data.
 */
public interface BdtListView {
  /**
   * Show loading indicator.
   *
   * @param isLoading whether loading is in progress
   */
  void showLoading(boolean isLoading);

  /**
   * Display error message to user.
   *
   * @param message the error message to show
   */
  void showError(String message);

  /**
   * Display BDT list data.
   *
   * @param bdts the BDT items to display
   */
  void showBdtList(List<BDTItem> bdts);
}

/*
 * Declares the presenter contract for a registration step: a start hook and loadEula.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface RegisterStepAskTosPresenter {

    void start();

    void loadEula();
}

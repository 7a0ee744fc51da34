/*
 * An immutable snapshot of a load with three states. The factory methods fill only the field that
 * matches the state, a message for ERROR_MESSAGE or an account for REQUEST_SUCCESS, and leave the
 * rest null.
 */
package id.go.evrazo.smartcity.jaki.beranda.selletor.model;

import account2.AccountInfo;

/**
 * Immutable state for the SelleTor view.
 */
public class SelleTorViewState {

  public enum State {
    LOADING, REQUEST_SUCCESS, ERROR_MESSAGE
  }

  private final State state;
  private final String message;
  private final AccountInfo accountSelleTor;

  /**
   * The public constructor does not check that the state matches the filled fields.
   */
  public SelleTorViewState(State state, String message, AccountInfo accountSelleTor) {
    this.state = state;
    this.message = message;
    this.accountSelleTor = accountSelleTor;
  }

  public static SelleTorViewState createError(String message) {
    return new SelleTorViewState(State.ERROR_MESSAGE, message, null);
  }

  public static SelleTorViewState createLoading() {
    return new SelleTorViewState(State.LOADING, null, null);
  }

  public static SelleTorViewState createSuccess(AccountInfo accountInfo) {
    return new SelleTorViewState(State.REQUEST_SUCCESS, null, accountInfo);
  }

  public AccountInfo getAccountSelleTor() {
    return accountSelleTor;
  }

  public String getMessage() {
    return message;
  }

  public State getState() {
    return state;
  }

  /**
   * Only LOADING counts, so both success and error return false.
   */
  public boolean isLoading() {
    return state == State.LOADING;
  }
}

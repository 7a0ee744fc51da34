package obnelor.payment;

/**
 * Response envelope whose data field carries one AccountInfo, read through getData.
 */
public class AccountResponse {
  private AccountInfo data;

  public AccountInfo getData() {
    return data;
  }
}

/*
 * Exposes an AccountInfo field through a read-only getter.
 */
package app.holder;

import account2.AccountInfo;

public class DataHolder {

    private AccountInfo data;



    public AccountInfo getData() {
        return data;
    }



}

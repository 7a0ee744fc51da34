/*
 * Wraps an array of AccountItem in its data field; getAccounts returns that same array, and each
 * item exposes periodeUpdate and tahun through getters.
 */
package app.account2;

public class AccountList {
    private AccountItem[] data;

    public AccountItem[] getAccounts(){
        return data;
    }

    public static class AccountItem{
        private String nik;
        private String tahun;
        private String namaRekening;
        private String norek;
        private String periodeUpdate;

        public String getPeriodeUpdate() {
            return periodeUpdate;
        }

        public String getTahun() {
            return tahun;
        }
    }
}

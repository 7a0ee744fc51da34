/*
 * Wraps one AccountDetail in its data field; getDetail returns it, and the nested class exposes
 * avatarUrl, namaRekening and norek through getters.
 */
package app.account2;

public class AccountDetailResponse {
    private AccountDetail data;

    public AccountDetail getDetail(){
        return data;
    }

    public static class AccountDetail{
        private String nik;
        private String namaRekening;
        private String tahun;
        private String norek;
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNamaRekening() {
            return namaRekening;
        }

        public String getNorek() {
            return norek;
        }
    }
}

/*
 * Looks up vehicle tax details by nopol and jenisKepemilikan, answering through PkbCallback.
 */
package app.pkb2;

public interface PkbRepository {

    void fetch(String nopol, String jenisKepemilikan, PkbCallback callback);
}

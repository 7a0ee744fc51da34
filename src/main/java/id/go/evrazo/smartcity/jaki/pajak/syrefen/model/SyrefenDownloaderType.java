package id.go.evrazo.smartcity.jaki.pajak.syrefen.model;

/**
 * Who downloads the E-SPPT: a person (with NIK) or an organization (with NPWP). The id is sent
 * as jeniswp and selects the list of relations.
 */
public enum SyrefenDownloaderType {
    PERSONAL("1"),
    ORGANIZATION("2");

    private final String id;

    SyrefenDownloaderType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

/*
 * Describes one vehicle: make, type, year, value, registration, ownership, block status and last
 * principal payment. It nests the outstanding bill as a TaxBill reached through getTaxBill. All
 * other values are Strings returned unchanged by the getters.
 */
package weldenix;

public class VehicleInfo {
    private String jenispajakId;
    private String jenispajakName;
    private String kepemilikanKe;
    private String masaPajak;
    private String namaMerk;
    private String namaTipe;
    private String nilaiJual;
    private String nopd;
    private String npwp;
    private String pembayaranPkbPokokTerakhir;
    private String statusBdu;
    private String statusBlokir;
    /**
     * Holds a reference rather than a copy. When it is unset, getTaxBill returns null, so reading
     * its amounts requires a null check first.
     */
    private TaxBill tagihanPajak;
    private String tahunBuat;
    private String tanggalPembayaranPkbPokokTerakhir;

     // Getter methods
    public String getOwnershipNumber() { return kepemilikanKe; }
    public String getTaxPeriod() { return masaPajak; }
    public String getBrandName() { return namaMerk; }
    public String getTypeName() { return namaTipe; }
    public String getSaleValue() { return nilaiJual; }
    public String getRegistrationNumber() { return nopd; }
    public String getLastPkbPrincipalPayment() { return pembayaranPkbPokokTerakhir; }
    public String getBlockStatus() { return statusBlokir; }
    public TaxBill getTaxBill() { return tagihanPajak; }
    public String getManufactureYear() { return tahunBuat; }
    public String getLastPkbPaymentDate() { return tanggalPembayaranPkbPokokTerakhir; }

}

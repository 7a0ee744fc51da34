package pajak.sppt.api;

import h10.d_2;
import h10.e_2;
import h10.o_2;

import java.util.Map;

import app.pbb2.PaymentResponse;
import app.pbb2.QrisResponse;
import retrofit2.Call;

/**
 * <pre>
 *     POST /bayar/pbb
 *     POST /bayar/qris_pembayaran_pbb
 * </pre>
 */
public interface PbbPaymentApi {

    /**
     * The caller builds the whole request in the map; this interface adds no fields.
     */
    @o_2("bayar/pbb")
    @e_2
    Call<PaymentResponse> payPbb(@d_2 Map<String, String> data);

    @o_2("bayar/qris_pembayaran_pbb")
    @e_2
    Call<QrisResponse> payQris(@d_2 Map<String, String> data);

}

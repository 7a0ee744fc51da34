package app.payment;

import h10.a_2;
import h10.f_2;
import h10.o_2;
import h10.t_2;

import tax.model.BillListResponse;
import tax.model.BillQuery;
import tax.model.BillingResponse;
import tax.model.OptionListResponse;
import tax.model.OptionResponse;

import retrofit2.Call;

/**
 * Every path carries the fixed query source=jaki; the bill code is bound to the name kodebayar
 * alongside it.
 */
public interface PaymentApi {

    @f_2("carabayar?source=jaki")
    Call<OptionListResponse> getPaymentGuide();

    @f_2("carabayar/qris?source=jaki")
    Call<OptionResponse> getQrisGuide();

    @o_2("bayar/riwayat?source=jaki")
    Call<BillListResponse> postHistory(@a_2 BillQuery q);

    @f_2("bayar/detail?source=jaki")
    Call<BillingResponse> getPaymentDetail(@t_2("kodebayar") String kodeBayar);
}

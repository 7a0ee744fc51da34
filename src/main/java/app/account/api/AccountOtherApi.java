package app.account.api;

import account2.MsisdnSetter;
import h10.a_2;
import h10.o_2;

public interface AccountOtherApi {

  /**
   * Returns a Retrofit Call; nothing is sent until it is executed or enqueued.
   */
  @o_2("obnelor/account-other")
  retrofit2.Call<app.holder.DataHolder> postAccountOther(@a_2 MsisdnSetter post);
}

package app.tax3;

import app.data.TaxpayerResult;

public final class StatusBinder {

    /**
     * Loading is always applied first. The success and error checks are independent, so a result
     * reporting both triggers both.
     */
    public static void bind(StatusView statusView, TaxpayerResult taxState) {
        statusView.setLoading(taxState.isLoading());

        if (taxState.isSuccess()) {
            statusView.showDetail(taxState.getData());

        }

        if (taxState.isError()) {
            statusView.showMessage(taxState.getErrorMessage());
        }
    }
}

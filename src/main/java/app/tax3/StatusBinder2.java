package app.tax3;

import app.data.ProfileResult;

public final class StatusBinder2 {


    /**
     * Loading is applied first. The success and error branches are independent, so both can fire
     * for one result.
     */
    public static void bind(ActionView view, ProfileResult result) {
        view.setLoading(result.isLoading());

        if (result.isSuccess()) {
            view.showDetail(result.getData());

        }

        if (result.isError()) {
            view.showMessage(result.getErrorMessage());
        }
    }
}

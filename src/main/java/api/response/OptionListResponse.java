/*
 * Wraps a list of OptionItem with a status flag; unlike the other wrappers here, it carries no
 * message.
 */
package api.response;

import java.util.List;

public class OptionListResponse {

    private List<OptionItem> data;
    private boolean status;

    public List<OptionItem> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

}

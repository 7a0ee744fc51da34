/*
 * Holds an UpdateCheck value and exposes it through a getter.
 */
package holder;

import app.model.UpdateCheck;

public class DataHolder {

    private UpdateCheck data;

    public UpdateCheck getData() {
        return data;
    }


}

/*
 * Page parameters that name the "main" entry of the "cashier" page.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierParams extends PageParams {

    @Override
    public JSONObject getParams() throws JSONException {
        return PageParams.of("cashier", "main");
    }
}

/*
 * Holds the name, id and image of one entry read from a JSON object.
 */
package dumv.tbec.mydollmaker.objectDoll;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiChonChinh {
    public String ten;
    public String id;
    public String anh;

    public BaiChonChinh(JSONObject object) throws JSONException {
        ten = object.getString("ten");
        // id is read from the id_chinh key; a missing key throws JSONException.
        id = object.getString("id_chinh");
        anh = object.getString("anh");
    }
}

/*
 * Holds one product's id, anh, bo and tien as strings read from a JSON object; construction throws
 * if any of the four keys is missing.
 */
package dumv.tbec.mydollmaker.objectDoll;

import org.json.JSONObject;

public class SanPham {





    public String id;
    public String anh;
    public String bo;
    public String tien;

    public SanPham(JSONObject object) throws Exception {
        this.id = object.getString("id");
        this.anh = object.getString("anh");
        this.bo = object.getString("bo");
        this.tien = object.getString("tien");
    }


}

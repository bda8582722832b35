package dumv.tbec.mydollmaker;

import dumv.tbec.mydollmaker.objectDoll.BaiChonChinh;
import dumv.tbec.mydollmaker.objectDoll.ChuDeChon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The topics read from assets/data.txt and the one being edited. A doll ("bo") is written as each
 * topic's picture index in topic order, for example 2,0,1.
 */
public class Data {
    public ArrayList<ChuDeChon> arrChuDeChon = new ArrayList<>();
    public int chonChuDe = 0;

    /**
     * data is a JSON array with one object per topic: ten, id_chinh, anh (the demo picture) and
     * arrAnh (its picture names). Bad text throws and leaves the topics as they were.
     */
    public void chuyenDoiData(String data) throws JSONException {
        JSONArray array = new JSONArray(data);
        ArrayList<ChuDeChon> arr = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            BaiChonChinh baiChonChinh = new BaiChonChinh(object);
            ChuDeChon chuDeChon = new ChuDeChon(baiChonChinh.anh, baiChonChinh.ten, i);
            chuDeChon.arrAnh = new ArrayList<>();
            JSONArray arrAnh = object.getJSONArray("arrAnh");
            for (int j = 0; j < arrAnh.length(); j++) {
                chuDeChon.arrAnh.add(arrAnh.getString(j));
            }
            arr.add(chuDeChon);
        }
        arrChuDeChon = arr;
    }

    public String getTenChon() {
        return arrChuDeChon.get(chonChuDe).ten;
    }

    public ArrayList<String> getArrAnh() {
        return arrChuDeChon.get(chonChuDe).arrAnh;
    }

    public int getAnhChon() {
        return arrChuDeChon.get(chonChuDe).vitri;
    }

    public void setAnhChon(int vitri) {
        ChuDeChon chuDeChon = arrChuDeChon.get(chonChuDe);
        chuDeChon.vitri = vitri;
        chuDeChon.update();
    }

    public String layDataAnh() {
        StringBuilder bo = new StringBuilder();
        for (int i = 0; i < arrChuDeChon.size(); i++) {
            bo.append(i == 0 ? "" : ",").append(arrChuDeChon.get(i).vitri);
        }
        return bo.toString();
    }

    /**
     * Applies a doll written by layDataAnh and reloads only the layers whose picture changes.
     */
    public void setidAnh(String bo) {
        String[] arrVitri = bo.split(",");
        for (int i = 0; i < arrVitri.length && i < arrChuDeChon.size(); i++) {
            ChuDeChon chuDeChon = arrChuDeChon.get(i);
            int vitri = Integer.parseInt(arrVitri[i].trim());
            if (chuDeChon.vitri != vitri) {
                chuDeChon.vitri = vitri;
                chuDeChon.update();
            }
        }
    }
}

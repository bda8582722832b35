/*
 * Keeps the player's tien and the sanPhamDaMua string in private SharedPreferences. The
 * constructor loads both right away, defaulting to 100 and an empty string. save writes the
 * current fields back with apply, which does not wait for the disk write.
 */
package dumv.tbec.mydollmaker.objectDoll;

import android.content.Context;
import android.content.SharedPreferences;

public class NguoiChoi {
    public static String MY_PREFS_NAME = "sdaswqeti";

    public int tien;
    public String sanPhamDaMua;

    Context ct;
    public NguoiChoi(Context ct) {
        this.ct = ct;
        get();
    }

    public void get(){
        SharedPreferences prefs = ct.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        tien = prefs.getInt("tien", 100);
        sanPhamDaMua = prefs.getString("sanPhamDaMua", "");
    }


    public void save(){
        SharedPreferences.Editor editor = ct.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt("tien", tien);
        editor.putString("sanPhamDaMua", sanPhamDaMua);
        editor.apply();
    }
}

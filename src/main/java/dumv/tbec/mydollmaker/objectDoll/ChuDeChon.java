/*
 * Tracks one topic's list of asset image names and the current index into it, and loads the chosen
 * image into an ImageView with Glide. The constructor leaves arrAnh, ct and anh unset, so they
 * must be assigned before update or getAnhDau runs.
 */
package dumv.tbec.mydollmaker.objectDoll;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import dumv.tbec.mydollmaker.R;

import java.util.ArrayList;
import java.util.Random;

public class ChuDeChon {

    public String ten;
    public String anhDemo;
    public Context ct;

    public int vitri = 0;
    public int vt = 0;

    public ArrayList<String> arrAnh;

    public ImageView anh;

    public ChuDeChon(String anhDemo, String ten,int vt) {
        this.ten = ten;
        this.anhDemo = anhDemo;
        this.vt = vt;

    }

    public String getAnhDemo() {
        return anhDemo;
    }

    public String getAnhDau(){
        return arrAnh.get(vitri);
    }

    /**
     * Picks a random index and reloads the view; ngauNhienBanDau below only picks. Both do nothing
     * when the list is null or empty.
     */
    public void ngauNhien(){
        if (arrAnh!=null&&arrAnh.size()!=0){
            vitri =  new Random().nextInt(arrAnh.size());
            update();
        }
    }
    public void ngauNhienBanDau(){
        if (arrAnh!=null&&arrAnh.size()!=0){
            vitri =  new Random().nextInt(arrAnh.size());
        }
    }

    public void update(){
        Glide.with(ct).load(Uri.parse("file:///android_asset/"+arrAnh.get(vitri)+".png")).placeholder(R.drawable.loading).into(anh);
    }
    public void capNhatKichThuoc(){
        anh.requestLayout();
    }


}

/*
 * Grid adapter over a list of asset picture names. Each cell is an ImgVuong that Glide fills from
 * assets/<name>.png, and the cell at index chon gets the R.color.chon background. upDate swaps the
 * list and the mark together, upDateChon only moves the mark, and both redraw every cell.
 */
package dumv.tbec.mydollmaker.adapterAppDoll;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import dumv.tbec.mydollmaker.R;
import dumv.tbec.mydollmaker.objectDoll.ImgVuong;

import java.util.ArrayList;

/**
 * The pictures of the chosen topic in the grid, the chosen one on a coloured ground.
 */
public class ChonAnhAdapter extends BaseAdapter {
    Context ct;
    int chon;
    ArrayList<String> arrAnh;

    public ChonAnhAdapter(Context ct, int chon, ArrayList<String> arrAnh) {
        this.ct = ct;
        this.chon = chon;
        this.arrAnh = arrAnh;
    }

    public void upDate(int chon, ArrayList<String> arrAnh) {
        this.arrAnh = arrAnh;
        upDateChon(chon);
    }

    public void upDateChon(int chon) {
        this.chon = chon;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrAnh.size();
    }

    @Override
    public Object getItem(int position) {
        return arrAnh.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because names are only known by their place in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root view of item_anh is cast straight to ImgVuong, so that layout's root must be
        // that class.
        ImgVuong anh = (ImgVuong) (convertView != null ? convertView
                : LayoutInflater.from(ct).inflate(R.layout.item_anh, parent, false));
        // Set on every bind, because a recycled cell would otherwise keep the mark of the position
        // it showed before.
        anh.setBackgroundColor(position == chon ? ct.getResources().getColor(R.color.chon) : Color.TRANSPARENT);
        Glide.with(ct)
                .load(Uri.parse("file:///android_asset/" + arrAnh.get(position) + ".png"))
                .placeholder(R.drawable.loading)
                .into(anh);
        return anh;
    }
}

/*
 * RecyclerView adapter for the topic strip over the ArrayList it is given. Each item shows its
 * topic's demo picture from assets through Glide, and the item at index chon gets the R.color.chon
 * background. update moves that mark and rebinds every item. A click passes the item's position to
 * the MainActivity.chonChuDe method.
 */
package dumv.tbec.mydollmaker.adapterAppDoll;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dumv.tbec.mydollmaker.MainActivity;
import dumv.tbec.mydollmaker.R;
import dumv.tbec.mydollmaker.objectDoll.ChuDeChon;
import dumv.tbec.mydollmaker.objectDoll.ImgVuong;

import java.util.ArrayList;

/**
 * The topic strip: one demo picture per topic, the chosen topic on a coloured ground. A tap
 * hands the topic to MainActivity.chonChuDe.
 */
public class ChuDe2Adapter extends RecyclerView.Adapter<ChuDe2Adapter.ViewHolder> {
    MainActivity activity;
    ArrayList<ChuDeChon> arrChuDe;
    /**
     * Starts at 0, the first topic, until update is called.
     */
    int chon = 0;

    public ChuDe2Adapter(MainActivity activity, ArrayList<ChuDeChon> arrChuDe) {
        this.activity = activity;
        this.arrChuDe = arrChuDe;
    }

    public void update(int chon) {
        this.chon = chon;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses item_anh, the same cell layout as the picture grid; onBindViewHolder casts its root
        // to ImgVuong.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_anh, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the colour on every bind, because holders are reused for other
        // positions and would otherwise keep a stale mark.
        holder.itemView.setBackgroundColor(position == chon ? activity.getResources().getColor(R.color.chon) : Color.TRANSPARENT);
        Glide.with(activity)
                .load(Uri.parse("file:///android_asset/" + arrChuDe.get(position).getAnhDemo() + ".png"))
                .placeholder(R.drawable.loading)
                .into((ImgVuong) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return arrChuDe.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the holder is made,
                    // because the same holder is bound again to other topics as the strip scrolls.
                    activity.chonChuDe(getAdapterPosition());
                }
            });
        }
    }
}

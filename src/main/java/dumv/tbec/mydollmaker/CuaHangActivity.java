/*
 * The shop screen starts APIGatAllData and fills its grid from the JSON array handed to
 * layDataXong, while batDauLayData and layDataLoi show progress or an error in txvThongBao over
 * the grid. The adapter reads arrSanPham itself, so the list is refilled in place and then
 * notifyDataSetChanged is called. A tap runs mua, which takes coins only for an id not yet in
 * NguoiChoi.sanPhamDaMua, saves the player, hands the doll string to the static MainActivity.idBo
 * and closes the screen.
 */
package dumv.tbec.mydollmaker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dumv.tbec.mydollmaker.apiDoll.APIGatAllData;
import dumv.tbec.mydollmaker.objectDoll.AnhBoVuong;
import dumv.tbec.mydollmaker.objectDoll.NguoiChoi;
import dumv.tbec.mydollmaker.objectDoll.SanPham;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The shop: the dolls uploaded to the server, each with its price. A doll bought once stays
 * bought. The chosen doll goes back to MainActivity through MainActivity.idBo.
 */
public class CuaHangActivity extends AppCompatActivity {
    GridView gdvSanPham;
    TextView txvThongBao;
    ArrayList<SanPham> arrSanPham = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cua_hang);
        gdvSanPham = findViewById(R.id.gdvSanPham);
        txvThongBao = findViewById(R.id.txvThongBao);
        // Resource id 0 is never used, because getView inflates item_san_pham itself; ArrayAdapter
        // keeps a reference to arrSanPham rather than a copy, so layDataXong changes what the grid
        // shows.
        gdvSanPham.setAdapter(new ArrayAdapter<SanPham>(this, 0, arrSanPham) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one; both child views are set again
                // for every position, so no old picture or price is left behind.
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_san_pham, parent, false);
                SanPham sanPham = getItem(position);
                // sanPham.anh is a Base64 PNG; BitmapFactory gives null for bytes it cannot
                // decode, which leaves the cell without a picture.
                byte[] anh = Base64.decode(sanPham.anh, Base64.DEFAULT);
                ((AnhBoVuong) view.findViewById(R.id.anhSanPham)).setImageBitmap(BitmapFactory.decodeByteArray(anh, 0, anh.length));
                ((TextView) view.findViewById(R.id.txvTien)).setText(sanPham.tien);
                return view;
            }
        });
        gdvSanPham.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid positions are the indexes of arrSanPham, because the adapter is built
                // over that same list.
                mua(arrSanPham.get(position));
            }
        });
        new APIGatAllData(this).execute();
    }

    private void mua(SanPham sanPham) {
        NguoiChoi nguoiChoi = new NguoiChoi(this);
        // sanPhamDaMua lists the bought ids, each followed by a comma.
        if (!("," + nguoiChoi.sanPhamDaMua).contains("," + sanPham.id + ",")) {
            // The price arrives as text; anything that is not a whole number makes parseInt throw
            // here.
            int tien = Integer.parseInt(sanPham.tien);
            // Example: with 50 coins, a doll at 90 only shows the toast and the shop stays open.
            if (nguoiChoi.tien < tien) {
                Toast.makeText(this, "Not enough money", Toast.LENGTH_SHORT).show();
                return;
            }
            // With 50 coins and a price of 40, the player keeps 10 and the id goes into the list,
            // so a later tap on the same doll skips this block and costs nothing.
            nguoiChoi.tien -= tien;
            nguoiChoi.sanPhamDaMua += sanPham.id + ",";
            nguoiChoi.save();
        }
        // This runs for new and already-bought dolls alike. The editor reads the static field
        // after the shop closes, not from a result intent.
        MainActivity.idBo = sanPham.bo;
        finish();
    }

    /**
     * Shows a fixed loading text until layDataXong hides it or layDataLoi replaces it.
     */
    public void batDauLayData(String thongBao) {
        txvThongBao.setText("Loading ...");
        txvThongBao.setVisibility(View.VISIBLE);
    }

    /**
     * If the text is not a JSON array, the exception comes before clear(), so the old list stays.
     * The raw text is then shown as the error.
     */
    public void layDataXong(String data, int chon) {
        try {
            JSONArray array = new JSONArray(data);
            arrSanPham.clear();
            for (int i = 0; i < array.length(); i++) {
                arrSanPham.add(new SanPham(array.getJSONObject(i)));
            }
            ((ArrayAdapter) gdvSanPham.getAdapter()).notifyDataSetChanged();
            txvThongBao.setVisibility(View.GONE);
        } catch (Exception e) {
            layDataLoi(data);
        }
    }

    /**
     * Shows whatever message the caller passes.
     */
    public void layDataLoi(String thongBao) {
        txvThongBao.setText(thongBao);
        txvThongBao.setVisibility(View.VISIBLE);
    }
}

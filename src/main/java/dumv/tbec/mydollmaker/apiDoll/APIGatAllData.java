/*
 * Downloads all data from a server endpoint with a GET and hands the text to the shop activity.
 * The constructor tells the activity that loading has begun. doInBackground stores the response
 * body in data, or null on IOException. onPostExecute then calls the activity's success or error
 * callback on the UI thread.
 */
package dumv.tbec.mydollmaker.apiDoll;

import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import dumv.tbec.mydollmaker.CuaHangActivity;

import java.io.IOException;

public class APIGatAllData  extends AsyncTask<Void, Void, Void> {
    String data;

    CuaHangActivity activity;

    public APIGatAllData(CuaHangActivity activity) {
        this.activity = activity;
        // Runs in the constructor, so it happens on the creating thread before the task executes.
        activity.batDauLayData("");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url("http://dollmaker.example/att/MYDOLLMAKER/getAllBoData.php")
                .build();

        try {
            data = client.newCall(request).execute().body().string();
        } catch (IOException e) {
            data=null;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (data!=null){
            activity.layDataXong(data,0);
        }else {
            activity.layDataLoi("Lấy Thông Tin Các Tướng Bị Lỗi");
        }
    }
}

/*
 * Sends four string values to a server as a form POST on a background thread, then shows a toast
 * with the result. doInBackground builds the form from the constructor's values and overwrites
 * data with the response text, or with null on IOException. onPostExecute then reads that same
 * field on the UI thread to pick its message, relying on AsyncTask running the two steps in that
 * order.
 */
package dumv.tbec.mydollmaker.apiDoll;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class APIDayData  extends AsyncTask<Void, Void, Void> {
    Context ct;

    String ten;
    String bo;
    /**
     * Holds the payload to upload until the request is sent, then is reused for the server's
     * reply, so its first value is lost once the call returns.
     */
    String data;
    String tien;

    public APIDayData(Context ct,String data,String ten,String bo,String tien) {
        this.data = data;
        this.ct = ct;
        this.ten = ten;
        this.bo = bo;
        this.tien = tien;

    }

    @Override
    protected Void doInBackground(Void... voids) {

        OkHttpClient client = new OkHttpClient();
        RequestBody formData = new FormEncodingBuilder()
                .add("datas", data)
                .add("tenanh", ten)
                .add("bo", bo)
                .add("tien", tien)
                .build();

        Request request = new Request.Builder()
                .url("http://dollmaker.example/att/MYDOLLMAKER/dayData.php")
                .post(formData)
                .build();

        try {
            // execute() blocks until the response arrives, which is why the call runs here rather
            // than on the UI thread.
            data=client.newCall(request).execute().body().string();
        } catch (IOException e) {
            data=null;
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread, which Toast needs. data is null after a failed call.
        Toast.makeText(ct, data != null ? "OKOK" : "Upload failed", Toast.LENGTH_SHORT).show();
    }
}

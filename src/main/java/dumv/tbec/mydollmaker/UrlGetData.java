/*
 * Reads assets/data.txt on a background thread and hands the text to MainActivity on the main
 * thread. It calls ketThuc when the read succeeds and loiKhiLay when it fails.
 */
package dumv.tbec.mydollmaker;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class UrlGetData extends AsyncTask<Void, Void, Void> {
    MainActivity activity;
    String data;

    /**
     * Shows the loading layout at once, so it must be built on the main thread, before execute.
     */
    public UrlGetData(MainActivity activity) {
        this.activity = activity;
        activity.batDauLay();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        data = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("data.txt"), "UTF-8"));
            String line;
            // Lines are joined with no separator, so a file with a line a followed by a line b
            // gives ab.
            while ((line = reader.readLine()) != null) {
                data += line;
            }
        } catch (IOException io) {
            // null marks a failed read, which onPostExecute turns into loiKhiLay; a failure while
            // closing also throws away text already read.
            data = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    data = null;
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (data != null) {
            try {
                activity.ketThuc(data);
            } catch (Exception e) {
                activity.loiKhiLay();
            }
        } else {
            activity.loiKhiLay();
        }
    }
}

/*
 * Tests of the coin rules seen from the editor: the player starts at 100, and a Save that is
 * confirmed takes 30 at once. A denied storage permission gives those 30 back, and each signature
 * costs 25. When coins are short, a "More money" dialog appears instead, and its OK adds 100.
 * Results are checked on the money label, on the coins saved through NguoiChoi, on the files
 * written and on what the server received.
 */
package dumv.tbec.mydollmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import dumv.tbec.mydollmaker.objectDoll.NguoiChoi;

public class CoinsTest extends AppTest {
    /**
     * Writes the coins through NguoiChoi, where the editor's later checks read them; the money
     * label is not refreshed by this.
     */
    static void setCoins(MainActivity editor, int tien) {
        NguoiChoi nguoiChoi = new NguoiChoi(editor);
        nguoiChoi.tien = tien;
        nguoiChoi.save();
    }

    @Test
    public void downloadAsksForStorageThenSavesAndUploads() throws Exception {
        MainActivity editor = openEditor();
        tap(editor.getWindow(), "Save");
        tap(dialog("Download Photos!"), "OK");
        assertEquals("Money : 70", editor.txvTiens.getText().toString());
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(asked[0], shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        File folder = new File(Environment.getExternalStorageDirectory(), "dearxy");
        assertTrue(!folder.exists() || folder.list().length == 0);

        shadowOf(editor.getApplication()).grantPermissions(asked);
        // The grant is delivered with request code 100 by calling the callback directly. The PNG
        // is on disk when the call returns, but the upload finishes on another thread, so the test
        // waits for the OKOK toast.
        editor.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > 0);
        waitFor(() -> "OKOK".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the uploaded doll as JSON: bo equals the editor's doll string, and anh
        // holds a Base64 PNG scaled to 150 by 150.
        JSONObject doll = server.dolls.get(0);
        assertEquals(editor.data.layDataAnh(), doll.getString("bo"));
        byte[] png = Base64.decode(doll.getString("anh"), Base64.DEFAULT);
        Bitmap small = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(150, small.getWidth());
        assertEquals(150, small.getHeight());
    }

    @Test
    public void deniedStorageGivesTheCoinsBackAndAFailedUploadSaysSo() throws Exception {
        MainActivity editor = openEditor();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        tap(editor.getWindow(), "Save");
        tap(dialog("Download Photos!"), "OK");
        // A denial puts the 30 back in both the label and the saved coins (70 to 100).
        editor.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Money : 100", editor.txvTiens.getText().toString());
        assertEquals(100, new NguoiChoi(editor).tien);

        // Permission is granted before this second Save, so it goes straight to saving. With the
        // server stopped, the upload ends with the Upload failed toast.
        server.stop();
        shadowOf(editor.getApplication()).grantPermissions(asked);
        tap(editor.getWindow(), "Save");
        tap(dialog("Download Photos!"), "OK");
        waitFor(() -> "Upload failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tooFewCoinsOfferTheAdWhichAddsItsReward() throws Exception {
        MainActivity editor = openEditor();
        // 20 coins is below both the signature price of 25 and the save price of 30.
        setCoins(editor, 20);
        tap(editor.getWindow(), "Sign");
        tap(dialog("Want to add a signature?"), "Add Signature");
        // Only checks that the signature dialog led to "More money"; that dialog is left open.
        dialog("More money");
        tap(editor.getWindow(), "Save");
        tap(dialog("Download Photos!"), "OK");
        // OK adds the 100 reward (20 to 120). No signature was set and no permission was
        // requested, because both actions were refused.
        tap(dialog("More money"), "OK");
        assertEquals("", editor.txvChuKy.getText().toString());
        assertEquals(null, shadowOf(editor).getLastRequestedPermission());
        assertEquals("You just got 100 extra coins", ShadowToast.getTextOfLatestToast());
        assertEquals(120, new NguoiChoi(editor).tien);
        assertEquals("Money : 120", editor.txvTiens.getText().toString());
    }

    @Test
    public void signatureCosts25() throws Exception {
        MainActivity editor = openEditor();
        // An empty text still costs 25 and leaves a bare "@", so two signatures take 100 down to
        // 50.
        for (String text : new String[]{"Anna", ""}) {
            tap(editor.getWindow(), "Sign");
            Window window = dialog("Want to add a signature?");
            for (View view : window.getDecorView().getFocusables(View.FOCUS_DOWN)) {
                if (view instanceof EditText) {
                    ((EditText) view).setText(text);
                }
            }
            tap(window, "Add Signature");
            assertEquals("@" + text, editor.txvChuKy.getText().toString());
        }
        assertEquals("Money : 50", editor.txvTiens.getText().toString());
    }

    @Test
    public void bannerLoads() throws Exception {
        MainActivity editor = openEditor();
        // The banner view is read as a TextView, expected to show Ad once the editor is open.
        assertEquals("Ad", ((TextView) editor.findViewById(R.id.adView)).getText().toString());
    }
}

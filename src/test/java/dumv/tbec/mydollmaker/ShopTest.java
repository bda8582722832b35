/*
 * Tests of the shop against the server. Dolls are uploaded from the editor or straight through
 * APIDayData; the shop lists them with prices, and buying one charges coins only the first time.
 * The result reaches the editor through the static MainActivity.idBo, where it shows as new coins
 * and new layers.
 */
package dumv.tbec.mydollmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import dumv.tbec.mydollmaker.apiDoll.APIDayData;
import dumv.tbec.mydollmaker.objectDoll.NguoiChoi;

public class ShopTest extends AppTest {
    @Test
    public void aDownloadedDollIsBoughtInTheShopAndShownInTheEditor() throws Exception {
        MainActivity editor = openEditor();
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.data.setidAnh("2,1,0");
        tap(editor.getWindow(), "Save");
        tap(dialog("Download Photos!"), "OK");
        waitFor(() -> "OKOK".equals(ShadowToast.getTextOfLatestToast()));
        editor.data.setidAnh("0,0,0");

        tap(editor.getWindow(), "Shop");
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        // The editor opens the shop with request code 189.
        assertEquals(189, opened.requestCode);
        CuaHangActivity shop = Robolectric.buildActivity(CuaHangActivity.class, opened.intent).setup().get();
        waitFor(() -> shop.txvThongBao.getVisibility() == View.GONE);
        frame();
        View item = shop.gdvSanPham.getChildAt(0);
        // The price is read from the cell, so the expected coins are 70 minus that price, whatever
        // it is.
        int tien = Integer.parseInt(((TextView) item.findViewById(R.id.txvTien)).getText().toString());
        assertNotNull(((ImageView) item.findViewById(R.id.anhSanPham)).getDrawable());
        shop.gdvSanPham.performItemClick(item, 0, 0);
        assertTrue(shop.isFinishing());

        // The result is cancelled and carries no data; the doll and the new coins still show,
        // because they come through MainActivity.idBo and the saved player.
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Money : " + (70 - tien), editor.txvTiens.getText().toString());
        waitForLayer(editor, 0, "toc3");
        waitForLayer(editor, 1, "mat2");
    }

    @Test
    public void aBoughtDollIsFreeAgainAndTooFewCoinsBuyNothing() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Runs both uploads inline, so the shop finds doll 2,2,2 priced 40 at index 0 and doll
        // 1,1,1 priced 90 at index 1.
        new APIDayData(RuntimeEnvironment.getApplication(), "", "a", "2,2,2", "40").execute();
        new APIDayData(RuntimeEnvironment.getApplication(), "", "b", "1,1,1", "90").execute();
        NguoiChoi nguoiChoi = new NguoiChoi(RuntimeEnvironment.getApplication());
        nguoiChoi.tien = 50;
        nguoiChoi.save();
        CuaHangActivity shop = Robolectric.setupActivity(CuaHangActivity.class);
        // The first purchase takes 40 from 50, leaving 10.
        shop.gdvSanPham.performItemClick(null, 0, 0);
        assertTrue(shop.isFinishing());

        // idBo is static and outlives the first shop, so it is cleared to show that a refused
        // purchase leaves it untouched.
        MainActivity.idBo = "";
        CuaHangActivity again = Robolectric.setupActivity(CuaHangActivity.class);
        // 90 is above the 10 left, so only the toast appears and the shop stays open.
        again.gdvSanPham.performItemClick(null, 1, 1);
        assertEquals("Not enough money", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("", MainActivity.idBo);
        // Doll 0 was already bought, so it is chosen again without charge and the coins stay at
        // 10.
        again.gdvSanPham.performItemClick(null, 0, 0);
        assertTrue(again.isFinishing());
        assertEquals("2,2,2", MainActivity.idBo);
        assertEquals(10, new NguoiChoi(again).tien);
    }

    @Test
    public void anUnreachableServerShowsTheErrorText() {
        // The server is stopped before the shop starts its request, and tasks run inline so the
        // failure happens during setup.
        server.stop();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CuaHangActivity shop = Robolectric.setupActivity(CuaHangActivity.class);
        // Runs the callbacks posted to the main looper, so the error text is on screen before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lấy Thông Tin Các Tướng Bị Lỗi", shop.txvThongBao.getText().toString());
    }
}

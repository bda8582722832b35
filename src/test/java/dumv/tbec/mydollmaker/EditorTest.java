/*
 * Tests of the editor on the content read from assets: three topics (Hair, Face and a third) with
 * three pictures each, and a starting doll of 0,0,0. They drive the topic strip, the picture grid,
 * Random, the error layout and setidAnh. Each test then checks the doll string from layDataAnh and
 * the picture each layer shows.
 */
package dumv.tbec.mydollmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

public class EditorTest extends AppTest {
    @Test
    public void loadFillsStripGridAndLayers() throws Exception {
        MainActivity editor = openEditor();
        assertEquals(3, editor.rcvChuDe.getAdapter().getItemCount());
        assertEquals(3, editor.gdvAnh.getAdapter().getCount());
        assertEquals(3, editor.loMarkerChinh.getChildCount());
        assertEquals("Hair", editor.txvChuDeTen.getText().toString());
        assertEquals("Money : 100", editor.txvTiens.getText().toString());
        waitForLayer(editor, 0, "toc1");
        waitForLayer(editor, 1, "mat1");
        waitForLayer(editor, 2, "vay1");
    }

    @Test
    public void choosingATopicThenAPicture() throws Exception {
        MainActivity editor = openEditor();
        // Tapping strip item 1 switches the title and the grid to Face, whose index 2 is mat3, and
        // moves the strip mark from 0 to 1.
        editor.rcvChuDe.getChildAt(1).performClick();
        assertEquals("Face", editor.txvChuDeTen.getText().toString());
        assertEquals("mat3", editor.gdvAnh.getAdapter().getItem(2));
        assertTrue(marked(editor.rcvChuDe, 1));
        assertFalse(marked(editor.rcvChuDe, 0));

        // Picking picture 2 while topic 1 is chosen changes only the second number of the doll:
        // 0,0,0 becomes 0,2,0.
        editor.gdvAnh.performItemClick(null, 2, 2);
        assertTrue(marked(editor.gdvAnh, 2));
        assertFalse(marked(editor.gdvAnh, 0));
        assertEquals("0,2,0", editor.data.layDataAnh());
        waitForLayer(editor, 1, "mat3");
    }

    @Test
    public void randomDollAfterTheOverlay() throws Exception {
        MainActivity editor = openEditor();
        // Random can come out 0,0,0 again, so the test retries up to 20 times. Each try shows the
        // loading overlay, which is gone after 1.5 s of looper time.
        for (int i = 0; i < 20 && editor.data.layDataAnh().equals("0,0,0"); i++) {
            tap(editor.getWindow(), "Random");
            assertEquals(View.VISIBLE, editor.layoutLoading.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(View.GONE, editor.layoutLoading.getVisibility());
        }
        String[] bo = editor.data.layDataAnh().split(",");
        assertNotEquals("0,0,0", String.join(",", bo));
        for (int i = 0; i < 3; i++) {
            waitForLayer(editor, i, editor.data.arrChuDeChon.get(i).arrAnh.get(Integer.parseInt(bo[i])));
        }
        // No topic was chosen, so the grid still shows topic 0 and marks that topic's random pick.
        assertTrue(marked(editor.gdvAnh, Integer.parseInt(bo[0])));
    }

    @Test
    public void badTextShowsTheErrorLayoutAndLoadAgainReads() throws Exception {
        // A dropped task keeps the first read from ever finishing, so the only text the editor
        // gets is what ketThuc passes it here.
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the first read never comes back
        MainActivity editor = Robolectric.setupActivity(MainActivity.class);
        // Each object needs id_chinh, anh and arrAnh, so a topic with only ten fails to parse and
        // the error layout appears.
        editor.ketThuc("[{\"ten\": \"Hair\"}]");
        assertEquals(View.VISIBLE, editor.layoutLoi.getVisibility());
        // From here tasks run inline, so Load again reads the assets and finishes within the tap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        tap(editor.getWindow(), "Load again");
        assertEquals(View.GONE, editor.layoutLoi.getVisibility());
        assertEquals(View.GONE, editor.layoutLoading.getVisibility());
        assertEquals(3, editor.loMarkerChinh.getChildCount());
    }

    @Test
    public void aDollWrittenByLayDataAnhIsAppliedBySetidAnh() throws Exception {
        MainActivity editor = openEditor();
        // Index 2 of Hair is toc3 and index 1 of Face is mat2; the third number, 0, equals the
        // current value, so that layer is not reloaded.
        editor.data.setidAnh("2,1,0");
        assertEquals("2,1,0", editor.data.layDataAnh());
        waitForLayer(editor, 0, "toc3");
        waitForLayer(editor, 1, "mat2");
    }
}

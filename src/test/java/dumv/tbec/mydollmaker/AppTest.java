package dumv.tbec.mydollmaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import dollserver.DollServer;

/** What the tests share: the server stand-in, the way into the editor, taps and waits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    DollServer server;

    @Before
    public void startServer() throws IOException {
        server = new DollServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what the main looper has to do in the next frame: layouts wait for one. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** AsyncTasks and Glide work on threads of their own and post back to the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            frame();
            Thread.sleep(20);
        }
    }

    /** The visible views that show this text in an activity's or a dialog's window. */
    static ArrayList<View> find(Window window, String text) {
        ArrayList<View> views = new ArrayList<>();
        window.getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    static void tap(Window window, String text) {
        ArrayList<View> views = find(window, text);
        assertTrue(text, views.size() == 1 && views.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the dialog on screen, which has to show this title. */
    static Window dialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(title, dialog.isShowing() && !find(dialog.getWindow(), title).isEmpty());
        return dialog.getWindow();
    }

    /** Starts the editor from the launcher's Play button and waits until its content is read. */
    static MainActivity openEditor() throws InterruptedException {
        MainActivity2 launcher = Robolectric.setupActivity(MainActivity2.class);
        tap(launcher.getWindow(), "Play");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        waitFor(() -> editor.layoutLoading.getVisibility() == View.GONE);
        frame();
        return editor;
    }

    /** Whether the strip's or the grid's item at this position shows the mark of the chosen one. */
    static boolean marked(ViewGroup list, int position) {
        frame();
        View item = list.getChildAt(position);
        return ((ColorDrawable) item.getBackground()).getColor() == item.getContext().getColor(R.color.chon);
    }

    /** Each placeholder picture is one shape filling the middle of its topic's third, top to bottom. */
    static int colour(Bitmap bitmap, int topic) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * (2 * topic + 1) / 6);
    }

    /** Waits until the layer of the topic shows the picture with this name. */
    static void waitForLayer(MainActivity editor, int topic, String name) throws Exception {
        int expected = colour(BitmapFactory.decodeStream(editor.getAssets().open(name + ".png")), topic);
        ImageView layer = editor.arrAnh.get(topic);
        waitFor(() -> {
            Drawable drawable = layer.getDrawable();
            return drawable instanceof BitmapDrawable && colour(((BitmapDrawable) drawable).getBitmap(), topic) == expected;
        });
    }
}

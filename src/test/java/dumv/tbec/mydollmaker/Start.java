package dumv.tbec.mydollmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;

/**
 * The start (not one of the tests): under Robolectric, with the server stand-in up and the proxy
 * setting pointed at it, it launches MainActivity2 and writes its screen to target/screen.png.
 */
public class Start extends AppTest {
    static void screenshot(View screen, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        screenshot(Robolectric.setupActivity(MainActivity2.class).getWindow().getDecorView(), "target/screen.png");
    }
}

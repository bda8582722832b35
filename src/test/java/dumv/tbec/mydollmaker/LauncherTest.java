/*
 * Tests of the launcher's buttons: Play starts MainActivity and Other games starts QCActivity.
 * Rate first opens a market: link to the app's store page, and falls back to the web address when
 * no app can take that link.
 */
package dumv.tbec.mydollmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

import dumv.tbec.mydollmaker.QCGKDoll.QCActivity;

public class LauncherTest extends AppTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh launcher.
     */
    MainActivity2 launcher = Robolectric.setupActivity(MainActivity2.class);

    @Test
    public void playOpensTheEditor() {
        tap(launcher.getWindow(), "Play");
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherGamesOpensTheAdScreen() {
        tap(launcher.getWindow(), "Other games");
        assertEquals(QCActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        tap(launcher.getWindow(), "Rate");
        assertEquals("market://details?id=dumv.tbec.mydollmaker", shadowOf(launcher).getNextStartedActivity().getDataString());

        // No app takes market: now, only a browser takes the web address.
        String web = "https://play.google.com/store/apps/details?id=dumv.tbec.mydollmaker";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, Robolectric throws for an intent that no registered activity
        // resolves, so the market link now fails while the browser entry still takes the web
        // address.
        shadowOf(launcher.getApplication()).checkActivities(true);
        tap(launcher.getWindow(), "Rate");
        assertEquals(web, shadowOf(launcher).getNextStartedActivity().getDataString());
    }
}

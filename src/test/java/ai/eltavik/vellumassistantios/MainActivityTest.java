/*
 * Robolectric test that launches the activity, checks its web view last loaded the local origin,
 * and checks that the bundled index page exists in the app's assets.
 */
package ai.eltavik.vellumassistantios;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsTheBundledWebApp() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // open throws if the asset is missing, failing the test, and close releases the stream.
        activity.getAssets().open("public/index.html").close();
    }
}

/*
 * Robolectric tests drive each screen. LoadingActivity runs against a mock server on port 80 that
 * answers "true", and must store the show flag in preferences and open MainActivity.
 * MainActivity's banner and close button must follow that flag. The slideshow must advance by
 * itself, and WebActivity must load the site URL. Helpers build activities through setup and check
 * which activity was launched next.
 */
package org.obvinia;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() runs create, start and resume, so the layout is ready when this returns.
     */
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Takes the next queued started intent, so each call consumes one launch. A missing launch
     * fails with a NullPointerException.
     */
    private static void opened(Activity a, Class<?> c) {
        assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingStoresFlagAndOpensMain() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("true"));
        server.start(80);
        // The second pass runs after shutdown, so its assertions expect the stored flag to stay
        // true.
        for (int run = 0; run < 2; run++) {
            LoadingActivity a = start(LoadingActivity.class);
            // Polls up to 200 × 25 ms, about 5 s, draining the main looper so posted work runs
            // until the activity finishes.
            for (int i = 0; i < 200 && !a.isFinishing(); i++) {
                Thread.sleep(25);
                shadowOf(getMainLooper()).idle();
            }
            server.shutdown();
            assertTrue(a.getSharedPreferences(Utils.APP_PREFERENSE, 0).getBoolean(Utils.APP_PREFERENSE_SHOW, false));
            opened(a, MainActivity.class);
            assertTrue(a.isFinishing());
        }
    }

    /**
     * commit() writes synchronously before the activity is built, so setup sees the new value.
     */
    private static MainActivity main(boolean show) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Utils.APP_PREFERENSE, 0).edit()
                .putBoolean(Utils.APP_PREFERENSE_SHOW, show).commit();
        return start(MainActivity.class);
    }

    @Test
    public void bannerScreenFollowsFlag() {
        MainActivity a = main(false);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.close_button).getVisibility());
        a.findViewById(R.id.banner).performClick();
        opened(a, WebActivity.class);
        // With the flag true, the banner launches nothing and only the close button opens the
        // slideshow.
        a = main(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.close_button).getVisibility());
        a.findViewById(R.id.banner).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.close_button).performClick();
        opened(a, ImageSlidingActivity.class);
    }

    @Test
    public void slideshowFlipsByItself() {
        ViewFlipper f = (ViewFlipper) shadowOf(start(ImageSlidingActivity.class)).getContentView();
        // Delivers the window-visibility event the flipper needs before its flip timer runs.
        f.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Four seconds of looper time; index 1 means it moved once from the first child.
        shadowOf(getMainLooper()).idleFor(4, SECONDS);
        assertEquals(1, f.getDisplayedChild());
    }

    @Test
    public void webShowsSite() {
        assertEquals(Utils.WEB_URL, shadowOf((WebView) shadowOf(start(WebActivity.class)).getContentView()).getLastLoadedUrl());
    }
}

package dev.nordalio.optistate;

import static org.junit.Assert.assertEquals;

import android.webkit.ServiceWorkerController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 24, shadows = MainActivityTest.WebViewProvider.class)
public class MainActivityTest {
    @Implements(ServiceWorkerController.class)
    public static class WebViewProvider {
        @Implementation
        public static ServiceWorkerController getInstance() {
            // Each call returns a new mock, whose methods do nothing and return defaults.
            return org.mockito.Mockito.mock(ServiceWorkerController.class);
        }
    }

    @Test
    public void launchLoadsBundledWebApp() throws Exception {
        // setupActivity runs the activity through create, start and resume before returning.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        // open throws IOException when the asset is absent, which fails the test.
        activity.getAssets().open("public/index.html");
    }
}

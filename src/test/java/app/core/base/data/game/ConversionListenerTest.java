/*
 * Checks how the listener that the splash registers with the AppsFlyer SDK routes answers. Before
 * each test the splash is set up and its listener is read back through
 * AppStart.conversionListener. answer feeds a success with a status and link, requires the splash
 * to be finishing, and returns the intent it started. The browser cases build BrowserActivitys
 * from that intent and check which URL its WebView loaded.
 */
package app.core.base.data.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.appsflyer.AppsFlyerConversionListener;
import com.evnoto.king.shark.AppStart;
import com.evnoto.king.shark.BrowserActivitys;
import com.evnoto.king.shark.MainActivity;
import com.evnoto.king.shark.Ocean_Splash;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversionListenerTest {
    Ocean_Splash splash;
    AppsFlyerConversionListener listener;

    @Before
    public void startSplash() throws Exception {
        splash = Robolectric.setupActivity(Ocean_Splash.class);
        listener = AppStart.conversionListener();
    }

    /**
     * Both keys are always put, so the null-link case tests a present but null af_dp, not an
     * absent key.
     */
    Intent answer(String status, String link) {
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", status);
        data.put("af_dp", link);
        listener.onConversionDataSuccess(data);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void nonOrganicInstallWithLinkOpensTheBrowserOnIt() {
        Intent next = answer("Non-organic", "https://example.com/offer");
        assertEquals(BrowserActivitys.class.getName(), next.getComponent().getClassName());
        BrowserActivitys browser = Robolectric.buildActivity(BrowserActivitys.class, next).setup().get();
        assertEquals("https://example.com/offer", shadowOf(browser.webView).getLastLoadedUrl());
        assertTrue(browser.webView.getSettings().getUseWideViewPort());
    }

    @Test
    public void otherAnswersOpenTheMenu() {
        assertEquals(MainActivity.class.getName(), answer("Organic", "https://example.com/").getComponent().getClassName());
        // getNextStartedActivity removes intents in order, so these three checks each read the
        // intent started by their own call on the same splash.
        assertEquals(MainActivity.class.getName(), answer("Non-organic", null).getComponent().getClassName());
        listener.onConversionDataFail("timeout");
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenWithLinkOpensTheBrowserOnIt() {
        Map<String, String> data = new HashMap<>();
        data.put("af_dp", "https://example.com/open");
        // The app-open path does not finish the splash, so only the started intent is checked
        // here.
        listener.onAppOpenAttribution(data);
        Intent next = shadowOf(splash).getNextStartedActivity();
        BrowserActivitys browser = Robolectric.buildActivity(BrowserActivitys.class, next).setup().get();
        assertEquals("https://example.com/open", shadowOf(browser.webView).getLastLoadedUrl());
    }
}

/*
 * Checks how BrowserActivitys handles intercepted localhost requests and the back key. Before each
 * test a URL is saved as entry 5 and the browser is set up. request hands the WebViewClient a
 * proxy WebResourceRequest whose every method returns the parsed Uri, so only Uri-returning
 * methods such as getUrl answer usefully.
 */
package com.evnoto.king.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import app.core.PrefsStore;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivitysTest {
    BrowserActivitys browser;

    @Before
    public void openBrowser() {
        new PrefsStore(RuntimeEnvironment.getApplication()).saveEntry(5, "https://example.com/");
        browser = Robolectric.setupActivity(BrowserActivitys.class);
    }

    void request(String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        shadowOf(browser.webView).getWebViewClient().shouldInterceptRequest(browser.webView, request);
    }

    @Test
    public void localhostRootOpensTheMenuAndADeeperPathDoesNot() {
        // A path below the root starts nothing and keeps the browser open. Only the bare root
        // opens the menu and finishes the browser.
        request("http://localhost/game/level");
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertFalse(browser.isFinishing());
        request("http://localhost/");
        assertEquals(MainActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void backGoesBackInThePageThenClosesTheScreen() {
        // With history, back calls goBack once and keeps the screen; without history, back
        // finishes it.
        shadowOf(browser.webView).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(browser.webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.webView).setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}

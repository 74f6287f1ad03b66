/*
 * Checks that the splash shows its progress bar and passes the push client its ids.
 */
package com.evnoto.king.shark;

import static org.junit.Assert.assertEquals;

import android.view.View;

import e.f.g2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Ocean_SplashTest {

    @Test
    public void showsItsProgressBarAndStartsThePushClient() {
        // The ids are static, so they are cleared first; the asserts then see only what this
        // splash set, not values left by an earlier test.
        g2.appId = g2.senderId = null;
        Ocean_Splash splash = Robolectric.setupActivity(Ocean_Splash.class);
        assertEquals(1, splash.progressBar.j);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals("00000000-0000-0000-0000-000000000000", g2.appId);
        assertEquals("000000000000", g2.senderId);
    }
}

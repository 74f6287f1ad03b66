/*
 * Routes each AppsFlyer attribution answer to the next screen. On first-install data, a
 * Non-organic status with an af_dp link saves the link as entry 5 and opens BrowserActivitys.
 * Every other success, and any failure, opens MainActivity. The current activity is finished in
 * all three cases. An app-open answer with a link saves it as entry 6 and opens the browser
 * without finishing; attribution failures are only logged.
 */
package app.core.base.data.game;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.evnoto.king.shark.BrowserActivitys;
import com.evnoto.king.shark.MainActivity;

import app.core.PrefsStore;
import app.core.game.Chest;

import java.util.Map;

public class ConversionListener implements AppsFlyerConversionListener {
    public Activity activity;
    public PrefsStore prefsHelper;

    public ConversionListener(Chest chest, SharedPreferences preferences, Activity activity) {
        this.activity = activity;
        prefsHelper = new PrefsStore(activity);
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Object link = data.get("af_dp");
        // The constant is compared first, so a missing af_status gives false, not an exception. An
        // Organic answer and a null link both fall through to the menu.
        if ("Non-organic".equals(data.get("af_status")) && link != null) {
            prefsHelper.saveEntry(5, link.toString());
            activity.startActivity(new Intent(activity, BrowserActivitys.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    @Override
    public void onConversionDataFail(String error) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        String link = data.get("af_dp");
        if (link != null) {
            prefsHelper.saveEntry(6, link);
            activity.startActivity(new Intent(activity, BrowserActivitys.class));
        }
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("ConversionListener", "attribution failed: " + error);
    }
}

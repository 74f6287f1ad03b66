package com.evnoto.king.shark;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PrefsStore;
import app.core.game.Chest;
import app.core.base.data.game.ConversionListener;
import app.core.game.Player;
import e.f.g2;

import g.a.a.d_2;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.Objects;

public class Ocean_Splash extends AppCompatActivity {
    public WP7ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_splash_launch );
        getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );

        g2.k logCat = g2.k.VERBOSE;
        g2.k visual = g2.k.NONE;
        g2.e_3 = logCat;
        g2.d = visual;
        g2.g_2 builder = new g2.g_2(this, null);
        builder.e_3 = g2.n.Notification;
        builder.d = true;
        Objects.requireNonNull(g2.J);
        g2.J = builder;
        Context context = builder.a;
        builder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            g2.t(context, senderId, appId, g2.J.b, g2.J.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        progressBar = findViewById (R.id.wp7progressBar);
        if (++progressBar.j == 1) {
            progressBar.i.post(new d_2(progressBar));
        }
        AppsFlyerLib.getInstance().init( PrefsStore.unscramble(""),
                new ConversionListener(new Chest(this), getSharedPreferences(Player.unscramble(""), Context.MODE_PRIVATE), this),
                getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }
}

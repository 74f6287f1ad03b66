/*
 * start sets up Ocean_Splash and feeds its listener an Organic answer, or a Non-organic one when
 * the link property is set. It then follows the started intents one screen at a time: it builds
 * each activity, resumes it, saves its PNG, and reads the next intent from that screen. A game
 * screen gets a 30-frame GameSurface, and the menu gets a tap on its first row so the game
 * follows. GameSurface and conversionListener are also used by the other tests.
 */
package com.evnoto.king.shark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.View;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLibCore;

import app.core.game.GameView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric: does the host's part (the attribution answer, a surface for the game)
 * and writes a PNG of each screen into target/. Run: mvn test -Dtest=AppStart [-Dlink=URL]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** A surface for the game's SurfaceView, drawn into a bitmap; it stops the game loop after some frames. */
    public static class GameSurface extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * The 1x1 reader only gives getSurface a real Surface to return; frames are drawn into
         * bitmap, not into it.
         */
        public final ImageReader reader = ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 1);
        public final Bitmap bitmap;
        public final GameView view;
        public int frames;

        public GameSurface(GameView view, int frames) {
            this.view = view;
            this.frames = frames;
            // The bitmap takes the view's screenWidth and screenHeight, so those must be set
            // before a surface is made.
            bitmap = Bitmap.createBitmap(view.screenWidth, view.screenHeight, Bitmap.Config.ARGB_8888);
            // Puts this holder into Robolectric's ShadowSurfaceView for the view through
            // reflection, so the game's getHolder returns it.
            ReflectionHelpers.setField(Shadow.extract(view), "fakeSurfaceHolder", this);
        }

        @Override
        public Surface getSurface() {
            return reader.getSurface();
        }

        @Override
        public Canvas lockCanvas() {
            // Every frame draws into the same bitmap, so after the loop ends it holds the last
            // frame.
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Counts posts down: with 30 the thirtieth post clears running. A count that starts at
            // 0 goes to -1 and never stops the loop.
            if (--frames == 0) {
                view.running = false;
            }
        }
    }

    /** The listener that the splash handed to the attribution SDK. */
    public static AppsFlyerConversionListener conversionListener() throws Exception {
        // Finds the listener by type: the first declared field of AppsFlyerLibCore typed
        // AppsFlyerConversionListener, read as a static field. It only finds one after the splash
        // has registered it; otherwise the exception below is thrown.
        for (Field field : AppsFlyerLibCore.class.getDeclaredFields()) {
            if (field.getType() == AppsFlyerConversionListener.class) {
                field.setAccessible(true);
                return (AppsFlyerConversionListener) field.get(null);
            }
        }
        throw new IllegalStateException("no conversion listener");
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.setupActivity(Ocean_Splash.class);
        save(screen.getWindow().getDecorView(), "splash");
        String link = System.getProperty("link");
        Map<String, Object> answer = new HashMap<>();
        // Without a link the answer is Organic with a null af_dp and leads to the menu; with a
        // link it is Non-organic and leads to the browser.
        answer.put("af_status", link == null ? "Organic" : "Non-organic");
        answer.put("af_dp", link);
        conversionListener().onConversionDataSuccess(answer);
        // Each pass reads intents from the screen built on the previous pass; the loop ends when a
        // screen starts none.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null;
                next = shadowOf(screen).getNextStartedActivity()) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
            screen = controller.get();
            if (screen instanceof GameActivity) {
                // The surface must be installed before resume, because resume starts the loop
                // thread. The join then waits for the 30 frames to be posted.
                GameSurface surface = new GameSurface(((GameActivity) screen).gameView, 30);
                controller.start().resume().visible();
                ((GameActivity) screen).gameView.gameThread.join();
                save(surface.bitmap, "game");
            } else {
                controller.start().resume().visible();
                save(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
            }
            // Tapping the first menu row starts the game, which the next pass picks up.
            if (screen instanceof MainActivity) {
                ((MainActivity) screen).recyclerView.getChildAt(0).performClick();
            }
        }
    }

    static void save(View view, String name) throws Exception {
        // The view must already be laid out; visible() does that here.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    static void save(Bitmap bitmap, String name) throws Exception {
        // The path is relative to the working directory, so target/ must exist there, as it does
        // under Maven. The 100 quality value has no effect for PNG.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/" + name + ".png");
    }
}

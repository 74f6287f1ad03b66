/*
 * Drives GameView frame by frame without its thread. frames installs an AppStart.GameSurface that
 * stops the loop after the given number of posted frames, then calls run directly on the test
 * thread. Each test places the player, a chest or a falling item, runs frames and checks the
 * score, the title flag, the item list or the player's x. touch sends a single-pointer event at
 * the given x with y 0.
 */
package app.core.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.evnoto.king.shark.AppStart;
import com.evnoto.king.shark.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
    ActivityController<GameActivity> screen;
    GameView game;

    @Before
    public void createGame() {
        screen = Robolectric.buildActivity(GameActivity.class).create();
        game = screen.get().gameView;
    }

    void frames(int count) {
        // The constructor registers itself as the view's surface holder, so no variable is needed.
        // running is set afterwards so that run enters its loop.
        new AppStart.GameSurface(game, count);
        game.running = true;
        game.run();
    }

    void touch(int action, float x) {
        game.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 0, 0));
    }

    @Test
    public void aCaughtChestAddsToTheScore() {
        // Putting the chest at the player's x and bottomY makes the next frame count it as caught.
        game.chests.get(0).x = game.player.x;
        game.chests.get(0).y = game.player.bottomY;
        frames(1);
        assertEquals(1, game.score);
    }

    @Test
    public void aFallingItemEndsTheRoundAndATapStartsANewOne() {
        game.score = 3;
        game.fallingItems.get(0).x = game.player.x;
        game.fallingItems.get(0).y = game.player.bottomY;
        frames(1);
        assertTrue(game.showTitle);
        touch(MotionEvent.ACTION_DOWN, 0);
        assertFalse(game.showTitle);
        assertEquals(0, game.score);
    }

    @Test
    public void anItemThatFallsPastTheBottomIsRemoved() {
        FallingItem item = game.fallingItems.get(0);
        // y at screenHeight puts the item on the bottom edge; after one frame it is expected to be
        // gone from the list.
        item.y = game.screenHeight;
        frames(1);
        assertFalse(game.fallingItems.contains(item));
    }

    @Test
    public void aTapOnTheTitleWaitsForTheFrameBeingDrawn() throws Exception {
        game.showTitle = true;
        Thread tap = new Thread(() -> touch(MotionEvent.ACTION_DOWN, 0));
        boolean[] waited = new boolean[1];
        // The tap thread starts while this frame's canvas is being locked and gets 500 ms. The
        // test passes only if it is still alive then, that is, if the touch handler waits until
        // the frame is drawn.
        new AppStart.GameSurface(game, 1) {
            @Override
            public Canvas lockCanvas() {
                tap.start();
                try {
                    tap.join(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                waited[0] = tap.isAlive();
                return super.lockCanvas();
            }
        };
        game.running = true;
        game.run();
        tap.join();
        assertTrue(waited[0]);
    }

    @Test
    public void theRightHalfMovesThePlayerRightUntilTheFingerLifts() {
        int x = game.player.x;
        // 0.75 of the width is in the right half. The ACTION_UP at x 0 would move the player left
        // if it counted as a press, so an unchanged x shows that lifting stops the movement.
        touch(MotionEvent.ACTION_DOWN, game.screenWidth * 0.75f);
        frames(1);
        assertTrue(game.player.x > x);
        x = game.player.x;
        touch(MotionEvent.ACTION_UP, 0);
        frames(1);
        assertEquals(x, game.player.x);
    }

    @Test
    public void theScreenRunsTheLoopWhileItIsResumed() {
        // With 0 frames the first post makes the count -1, so it never reaches 0 and only the
        // pause ends the thread.
        new AppStart.GameSurface(game, 0);
        screen.start().resume();
        assertTrue(game.gameThread.isAlive());
        screen.pause();
        assertFalse(game.gameThread.isAlive());
    }
}

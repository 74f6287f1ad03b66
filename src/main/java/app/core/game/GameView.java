/*
 * Runs a vertical dodge-and-collect game on a SurfaceView. run() loops on its own thread while
 * running is true; each frame it scrolls two stacked background copies, moves the player from its
 * touch flags, moves chests and falling items, checks collisions and draws. onTouchEvent runs on
 * the UI thread, and both its reset block and the frame body synchronize on this view. Catching a
 * chest raises score. Touching a falling item sets showTitle, which freezes all movement until the
 * next touch restarts the round.
 */
package app.core.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.core.PrefsStore;

import com.evnoto.king.shark.R;

import java.util.ArrayList;
import java.util.Random;

public class GameView extends SurfaceView implements Runnable {

    public Player player;
    public ArrayList<Chest> chests;
    public ArrayList<FallingItem> fallingItems;

    public Background background, flippedBackground;
    public Boundary boundary;
    public Spawner spawner;

    public Paint scorePaint, titlePaint;
    public boolean showTitle = false;

    public Random random;

     public int screenWidth = 0;
     public int screenHeight = 0;

    /**
     * System.nanoTime() of the last falling-item spawn, compared against a 0.7 s interval in
     * run().
     */
    public long lastSpawnTime = 0;
    /**
     * Frame times in milliseconds: targetFrameTime 33 aims at roughly 30 frames per second, while
     * lastFrameTime and sleepTime record the last frame's work and wait.
     */
    public long lastFrameTime = 33;
    public long targetFrameTime = 33;
    public long sleepTime;
    public float scaleX;
    public float scaleY;
    public int score = 0;

    public boolean running = false;

    public Thread gameThread;

    /**
     * Reads the display size through the hosting Activity, so the context must be an Activity or
     * the cast throws ClassCastException.
     */
    public GameView(Context context) {

        super(context);

        Point size = new Point();

        ((Activity)this.getContext()).getWindowManager().getDefaultDisplay().getSize(size);

        screenWidth = size.x;
        screenHeight = size.y;

        // 1920 x 1080
        scaleX = screenWidth/1080f;
        // Scale factors against a 1080x1920 portrait layout. For example, a 720x1280 screen gives
        // about 0.667 for both.
        scaleY = screenHeight/1920f;

        random = new Random();

        background = new Background(screenWidth, screenHeight, getResources());

        flippedBackground = new Background(screenWidth, screenHeight, getResources());
        // Create a Matrix for the flip operation
        Matrix matrix = new Matrix();
        // Mirrors vertically, so the flipped copy's top row matches the original's bottom row when
        // the two are stacked.
        matrix.preScale(1, -1);

        boundary = new Boundary();

        spawner = new Spawner();
        // Create a flipped version of the background
        flippedBackground.bitmap = Bitmap.createBitmap(flippedBackground.bitmap, 0, 0, flippedBackground.bitmap.getWidth(), flippedBackground.bitmap.getHeight(), matrix, true);

        player = new Player(screenWidth, screenHeight, getResources(), R.drawable.character);

        chests = new ArrayList<Chest>(1);
        fallingItems = new ArrayList<FallingItem>(100); // Initialize the items list

        // Each round starts with one chest and one falling item.
        spawnChests(); // Spawn chests
        spawnItem();

    }



    @Override
    public void draw(Canvas canvas) {
        // Called from the game thread with the locked canvas. It draws back to front, so the score
        // and title text end up on top. The Paint objects are recreated on every frame.
        super.draw(canvas);

        canvas.drawBitmap(background.bitmap, 0, background.offset, null);
        // Draw the flipped background
        canvas.drawBitmap(flippedBackground.bitmap, 0, flippedBackground.offset, null);

        // draw this player
        canvas.drawBitmap(player.bitmap, player.x, player.bottomY, null);

        for (int i = 0; i < chests.size(); i++) {
            canvas.drawBitmap(chests.get(i).bitmap, chests.get(i).x, chests.get(i).y, null);
        }

        for (int i = 0; i < fallingItems.size(); i++) {
            canvas.drawBitmap(fallingItems.get(i).bitmap, fallingItems.get(i).x, fallingItems.get(i).y, null);
        }

        scorePaint = new Paint();
        scorePaint.setColor(Color.WHITE);
        scorePaint.setTextSize(80 * scaleX);
        // The label prefix comes from Player.unscramble and the score is appended as decimal text.
        // Position and size scale with the screen.
        canvas.drawText(Player.unscramble("")  + score, 50 * scaleX, 100 * scaleY, scorePaint);

        if (showTitle) {
            titlePaint = new Paint();
            titlePaint.setColor(Color.WHITE);
            titlePaint.setTextSize(75 * scaleX);
            canvas.drawText(PrefsStore.unscramble(""), (screenWidth / 3) - (50 * scaleX), screenHeight / 2, titlePaint);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if(showTitle) synchronized (this) {
                    score = 0;

                    lastSpawnTime = 0;
                    player.x = screenWidth / 2;
                    // Same starting height as the Player constructor: two sprite heights above the
                    // screen bottom.
                    player.bottomY = screenHeight - player.height - player.height;

                    showTitle = false;
                    chests.clear();
                    fallingItems.clear();
                    spawnChests();
                    spawnItem();
                }

                if (event.getX() > screenWidth/2){
                    player.movingRight = true;
                }else if (event.getX() < screenWidth/2){
                    player.movingLeft = true;
                }

                break;

            case MotionEvent.ACTION_UP:
                player.movingRight = false;
                player.movingLeft = false;
                break;

        }

        return true;
    }

    @Override
    public void run() {
        long startFrameTime;
        long timeMillis;
        long waitTime;

        while (running) {

            startFrameTime = System.nanoTime();

            // While the surface is invalid nothing is drawn, and the pass just sleeps the full
            // budget.
            if (getHolder().getSurface().isValid()) synchronized (this) {

                Canvas canvas = getHolder().lockCanvas();

                if (!showTitle) {
                    // Update the position of the images
                    background.offset += 20 * scaleY; // Adjust the speed as needed

                    // Keeps the flipped copy one image height above or below the first,
                    // overlapping by 10 pixels. If the first copy is at or below the flipped one,
                    // the flipped copy goes above it; otherwise it goes below.
                    flippedBackground.offset = background.offset >= flippedBackground.offset ?
                            background.offset - background.bitmap.getHeight() + 10 :
                            background.bitmap.getHeight() + background.offset - 10;

                    // If the first image has moved off the screen, reset its position
                    if (background.offset - background.bitmap.getHeight() >= 0) {
                        // Once the first copy has moved a full height down, it jumps above the
                        // flipped copy, so the pair keeps cycling.
                        background.offset = flippedBackground.offset - flippedBackground.bitmap.getHeight();
                    }

                    if (flippedBackground.offset - flippedBackground.bitmap.getHeight() >= 0) {
                        flippedBackground.offset = background.offset - background.bitmap.getHeight();

                    }

                    // Keep the player inside the screen
                    if (player.x > screenWidth - player.width) {
                        player.x = screenWidth - player.width;
                    } else if (player.x < 0) {
                        player.x = 0;
                    }

                    // Movement is applied after the clamp, so x can pass an edge by up to
                    // 30*scaleX until the next frame pulls it back.
                    if (player.movingRight) {
                        player.x += 30 * scaleX;
                    } else if (player.movingLeft) {
                        player.x -= 30 * scaleX;
                    }

                    for (int i = 0; i < chests.size(); i++) {

                        // Move the chest down and respawn it above the screen once it passes the bottom
                        chests.get(i).y += 10 * scaleY;
                        // When a chest's bottom passes the screen bottom, it moves to a random
                        // column a full screen height above the view. nextInt needs w smaller than
                        // screenWidth.
                        if (chests.get(i).y + chests.get(i).h > screenHeight) {
                            chests.get(i).x = random.nextInt(screenWidth - chests.get(i).w);
                            chests.get(i).y = -screenHeight;
                        }

                        // collectables rectangles
                        Rect chestRectangle = new Rect(chests.get(i).x, chests.get(i).y, chests.get(i).x + chests.get(i).w, chests.get(i).y + chests.get(i).h);
                        // player rectangle
                        player.hitbox = new Rect(player.x, player.bottomY, player.x + player.width, player.bottomY + player.height);

                        // check if player and collectable are touching
                        if (Rect.intersects(chestRectangle, player.hitbox)) {
                            // Sending the chest above the screen keeps the same overlap from
                            // scoring again on the next frame.
                            chests.get(i).y = -screenHeight;

                            score++;

                            chests.get(i).x = random.nextInt(screenWidth - chests.get(i).w);

                        }
                    }

                    for (int i = 0; i < fallingItems.size(); i++) {

                        fallingItems.get(i).y += 10 * scaleY;

                        // remove(i--) steps the index back, so the element that shifts into slot i
                        // is not skipped.
                        if (fallingItems.get(i).y > screenHeight + boundary.offset) {
                            fallingItems.remove(i--);
                            continue;
                        }

                        Rect fallingItemRectangle = new Rect(fallingItems.get(i).x, fallingItems.get(i).y, fallingItems.get(i).x + fallingItems.get(i).w, fallingItems.get(i).y + fallingItems.get(i).h);
                        player.hitbox = new Rect(player.x, player.bottomY, player.x + player.width, player.bottomY + player.height);

                        if (Rect.intersects(fallingItemRectangle, player.hitbox)) {

                            // A hit only sets the flag. The rest of this frame still runs, and
                            // updates stop from the next frame on.
                            showTitle = true;
                        }
                    }

                    // 700,000,000 ns is 0.7 seconds between falling-item spawns.
                    if(System.nanoTime() - lastSpawnTime > 700000000){
                        spawnItem();
                    }

                }

                draw(canvas);

                // finish updating
                getHolder().unlockCanvasAndPost(canvas);
            }

            // For example, 12 ms of work gives a 21 ms sleep, while 40 ms gives a negative wait
            // and no sleep.
            timeMillis = (System.nanoTime() - startFrameTime) / 1000000;
            lastFrameTime = timeMillis;
            waitTime = targetFrameTime - timeMillis;
            sleepTime = waitTime;
            if (waitTime > 0) {
                try {
                    Thread.sleep(waitTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds one chest, sized like FallingItem but dividing by 9 instead of 14. Its random x keeps
     * the chest fully on screen. The y = -screenHeight set after adding it overrides the -h set
     * inside, so the chest starts a full screen height above view.
     */
    private void spawnChests() {
        for (int x = 0; x < 1; x++) {
            Chest chest = new Chest();
            chest.resources =  getResources();
            chest.screenWidth = screenWidth;
            chest.scaleX = scaleX;
            chest.scaleY = scaleY;
            if(chest.resources != null){
                chest.bitmap = BitmapFactory.decodeResource(chest.resources, R.drawable.chest);
                chest.w = chest.bitmap.getWidth();
                chest.h = chest.bitmap.getHeight();

                chest.sX = chest.scaleX;
                chest.sY = chest.scaleY;

                chest.random = new Random();

                chest.w = chest.w/9;
                chest.h = chest.h/9;
                chest.w = (int)(chest.w * chest.sX);
                chest.h = (int)(chest.h * chest.sY);
                chest.bitmap = Bitmap.createScaledBitmap(chest.bitmap, chest.w, chest.h, false);
                chest.x = chest.random.nextInt(chest.screenWidth - chest.w);

                chest.y = -chest.h;

            }

            chests.add(chest);
            chest.y = -screenHeight; // Spawn chests above the screen

        }
    }

    private void spawnItem() {

        // Each item decodes and scales its own bitmap. Setting y to 0 afterwards overrides the
        // constructor's -h, so new items appear at the top edge.
        FallingItem item = new FallingItem(getResources(), scaleY, scaleX, screenWidth, R.drawable.s09_blue_imperialriches);
        fallingItems.add(item);
        item.y = 0;

        lastSpawnTime = System.nanoTime();
    }



}

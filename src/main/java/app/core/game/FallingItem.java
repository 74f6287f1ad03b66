/*
 * Represents an obstacle that drops from the top of the screen. The constructor decodes and
 * shrinks its image, then picks a random column; GameView moves the item and removes it
 * afterwards.
 */
package app.core.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Random;

public class FallingItem {

    public int x =0, y, h, w;
    public float sX=0.0f;
    public float sY =0.0f;
    public Bitmap bitmap;

    public Random random;

    public FallingItem(Resources resources, float scaleY, float scaleX, int screenWidth, int itemResourceId ){

        if (resources != null){
            bitmap = BitmapFactory.decodeResource(resources, itemResourceId);

            w = bitmap.getWidth();
            h = bitmap.getHeight();

            random = new Random();

            sX = scaleX;
            sY = scaleY;

            // Integer division by 14 happens before scaling. For example, a 700-pixel-wide image
            // with sX 1.0 becomes 50 pixels, and with sX 0.667 it becomes 33.
            w = (int)(w/14 * sX);
            h = (int)(h/14 * sY);
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);

            // x ranges over the full screen width, 0 to screenWidth - 1. y = -h places the item
            // just above the top edge.
            x = random.nextInt(screenWidth);
            y = -h;

        }

    }
}

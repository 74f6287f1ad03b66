/*
 * Holds a bitmap stretched to the screen size and a vertical offset that GameView advances every
 * frame to scroll it.
 */
package app.core.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnoto.king.shark.R;

public class Background {

    public int width;
    public int height;
    public int offset = 0;
    public Bitmap bitmap;

    public Background(int screenWidth, int screenHeight, Resources resources) {

        width = screenWidth;
        height = screenHeight;

        if (resources != null){
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.back_main);
            // Scales to exactly the screen size without filtering, so the source image's aspect
            // ratio is not kept.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        }
    }
}

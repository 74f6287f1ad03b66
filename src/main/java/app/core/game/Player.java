/*
 * Holds the player's scaled sprite, position, size and movement flags, and GameView reads and
 * writes them directly. GameView rebuilds the hitbox from x, bottomY, width and height every
 * frame. Also provides a static string helper of the same form as PrefsStore's, with different XOR
 * keys.
 */
package app.core.game;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

public class Player{

    public int x;
    /**
     * Used as the sprite's top y, both for drawing and for the hitbox.
     */
    public int bottomY;
    public float scaleX;
    public float scaleY;
    public Bitmap bitmap;
    public int width, height;

    public boolean movingRight = false;
    public boolean movingLeft = false;

    public Rect hitbox = null;

    // Constructor accepting Resources as a parameter
    public Player(int screenWidth, int screenHeight, Resources resources, int pImage) {

        if (resources != null) {
            bitmap = BitmapFactory.decodeResource(resources, pImage);

            // 1920 x 1080
            scaleX = screenWidth/1080f;
            scaleY = screenHeight/1920f;

            // Integer division happens before scaling. For example, a 640x720 source at scale 1.0
            // gives an 80x80 sprite.
            width = (int) ((bitmap.getWidth()/8) * scaleX);
            height = (int) ((bitmap.getHeight()/9) * scaleY);

            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

            // For example, 1920 - 80 - 80 = 1760.
            bottomY = screenHeight - height - height;

            x = screenWidth / 2;
        }
    }

    /**
     * Pairs characters from the end, XORing the last of each pair with 106 and the one before it
     * with 47. For an odd length, the first character gets 106. Applying the method twice returns
     * the input.
     */
    public static String unscramble(String s) {
        char[] arr = s.toCharArray();
        int j = arr.length;
        char[] out = new char[j];
        while (j > 0) {
            out[j - 1] = (char) (arr[j - 1] ^ 106);
            if (j < 2) break;
            out[j - 2] = (char) (arr[j - 2] ^ 47);
            j -= 2;
        }
        return new String(out);
    }

}

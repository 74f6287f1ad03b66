/*
 * Plain data holder for a collectable chest. Both constructors are empty, and GameView.spawnChests
 * sets its bitmap, size, position and scale fields directly.
 */
package app.core.game;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.Random;

public class Chest {
    public int screenWidth, y, h, w, x = 0;
    public float scaleX;
    public float scaleY;
    public float sX;
    public float sY;
    public Bitmap bitmap;
    public Resources resources;

    public Random random;

    public static boolean spawnable = true;

    public Chest(Activity activity){

    }

    public Chest(){

    }

}

// Stand-in for the WP7ProgressBar library widget (no registry serves it under this name):
// hidden until shown, then five dots run across it, one after another.
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class WP7ProgressBar extends View {
    public final Handler i = new Handler(Looper.getMainLooper());
    public int j;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start;

    public WP7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(27, 161, 226));
        setVisibility(INVISIBLE);
    }

    public void show() {
        start = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long time = SystemClock.uptimeMillis() - start;
        float radius = getHeight() / 2f;
        for (int dot = 0; dot < 5; dot++) {
            long t = time - dot * 150L;
            if (t > 0) {
                canvas.drawCircle(getWidth() * (t % 2000) / 2000f, radius, radius, paint);
            }
        }
        postInvalidateOnAnimation();
    }
}

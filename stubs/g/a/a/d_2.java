// Stand-in for the progress-bar library's runnable that starts its bar showing.
package g.a.a;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public class d_2 implements Runnable {
    public final WP7ProgressBar bar;

    public d_2(WP7ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.show();
    }
}

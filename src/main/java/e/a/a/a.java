package e.a.a;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * Base animator: the subclass adds its animators to {@link #b} in {@link #b(View)}; {@link #a(View)}
 * then runs them together for the set duration.
 */
public abstract class a {
    protected AnimatorSet b;
    private long c = 500;

    public a a(long duration) {
        c = duration;
        return this;
    }

    public void a(View view) {
        // A fresh set on every run, so animators of an earlier run are not played again.
        b = new AnimatorSet();
        b(view);
        b.setDuration(c);
        b.start();
    }

    public abstract void b(View view);
}

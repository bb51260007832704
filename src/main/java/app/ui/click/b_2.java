package app.ui.click;

import android.view.View;

/**
 * OnClickListener that handles one click and ignores further clicks until the
 * task posted on the clicked view has run. The flag is shared by all instances.
 */
public abstract class b_2 implements View.OnClickListener {
    /**
     * Shared by all instances: a click on one view blocks clicks on every other view until reset.
     */
    public static boolean b = true;

    public static final Runnable c = () -> b = true;

    /**
     * Implement this in your subclass instead of onClick
     * @param v The view that was clicked
     */
    public abstract void a(View v);

    @Override
    public final void onClick(View v) {
        if (b) {
            b = false;

            // Set the reset task
            v.post(c);

            a(v);
        }
    }
}

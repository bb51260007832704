// Stand-in for ButterKnife's DebouncingOnClickListener, the click listener that the *_ViewBinding
// classes set.
package butterknife.internal;

import android.view.View;

/**
 * OnClickListener that handles one click and ignores further clicks until the
 * task posted on the clicked view has run. The flag is shared by all instances.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Shared by all instances: a click on one view blocks clicks on every other view until reset.
     */
    public static boolean enabled = true;

    public static final Runnable ENABLE_AGAIN = () -> enabled = true;

    /**
     * Implement this in your subclass instead of onClick
     * @param v The view that was clicked
     */
    public abstract void doClick(View v);

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;

            // Set the reset task
            v.post(ENABLE_AGAIN);

            doClick(v);
        }
    }
}

// Stand-in for ButterKnife's view lookups that the *_ViewBinding classes call.
package butterknife.internal;

import android.view.View;

/**
 * Each error names the field that was being bound.
 */
public final class Utils {

    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        // The message gives only the numeric ID; ButterKnife's also names the resource entry and
        // suggests @Nullable.
        throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return castView(findRequiredView(source, id, who), id, who, type);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with ID " + id + " for " + who
                    + " was of the wrong type. Expected " + type.getSimpleName() + ".", e);
        }
    }
}

package app.ui.click;

import android.view.View;

/**
 * View lookups for the *_ViewBinding classes; each error names the field that was being bound.
 */
public final class c_2 {

    private c_2() {
    }

    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
    }

    public static <T> T b(View source, int id, String who, Class<T> type) {
        return a(a(source, id, who), id, who, type);
    }

    public static <T> T a(View view, int id, String who, Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with ID " + id + " for " + who
                    + " was of the wrong type. Expected " + type.getSimpleName() + ".", e);
        }
    }
}

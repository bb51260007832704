// Stand-in for ButterKnife's entry point: creates the target's *_ViewBinding class, which does the
// real view lookups.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        try {
            // Throws when the exact class lacks a binding; ButterKnife also tries superclasses,
            // else returns Unbinder.EMPTY.
            Class<?> bindingClass = Class.forName(target.getClass().getName() + "_ViewBinding");
            return (Unbinder) bindingClass.getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
        }
    }
}

/*
 * Contract for launcher badge setters: the launcher packages one supports, and setting a count,
 * which may throw.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeCounter {
    List<String> getLauncherPackages();
    void setBadgeCount(Context context, ComponentName componentName, int badgerCount) throws BadgeException;
}

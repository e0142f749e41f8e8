/*
 * Supplies, for a given Context, a map from class to component object.
 */
package app.di;

import android.content.Context;

import java.util.Map;

public interface ComponentProvider {
    Map<Class<?>, Object> getComponents(Context context);
}

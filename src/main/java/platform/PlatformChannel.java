/*
 * Two-call contract: getDescription identifies the channel, and attach binds it to an Android
 * Context.
 */
package platform;

import android.content.Context;

import app.connection.Description2;

/** A channel the provider lists by its service description; attached to the context when added. */
public interface PlatformChannel {
    Description2 getDescription();

    void attach(Context context);
}

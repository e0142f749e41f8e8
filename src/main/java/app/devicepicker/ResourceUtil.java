/*
 * Looks up resource ids by reflection on the R classes of a fixed package, so callers need no
 * compile-time references to those classes. Failed lookups are logged and return a 0 id or a null
 * array instead of throwing. Also posts work to the main thread and wraps device checks from
 * DeviceUtil.
 */
package app.devicepicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.device.DeviceUtil;
import com.zalsalia.cymeren.util.Log;

import java.lang.reflect.Field;

public class ResourceUtil {
    public static final String RESOURCE_PACKAGE = "com.amazon.cymeren.devicepicker.android.resources";
    public static final String TAG = "Util";

    public static int getResourceId(Context context, String type, String name) {
        return getResourceIdInPackage(context, RESOURCE_PACKAGE, type, name);
    }

    /**
     * Resolves class pkg + ".R$" + type and reads the static int field named name; for type "id"
     * and name "deviceList" it reads field deviceList of R$id. Any reflection failure leaves id at
     * 0, which callers treat as not found.
     */
    public static int getResourceIdInPackage(Context context, String pkg, String type, String name) {
        int id = 0;

        try {
            Field resource = Class.forName(pkg + ".R$" + type).getField(name);
            id = resource.getInt(null);
        } catch (IllegalArgumentException | SecurityException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException e) {
            Log.e(TAG, "error retrieving resource", e);
        }

        Log.b(TAG, "getResIdentifier:" + type + ":" + name + "=" + id);
        return id;
    }

    /**
     * Unlike getResourceIdInPackage it uses getDeclaredField, which looks only at fields declared
     * in that class itself, and returns the field's int[] value; failure yields null.
     */
    public static int[] getStyleableIds(Context context, String type, String name) {
        int[] id = null;

        try {
            Field resource = Class.forName(RESOURCE_PACKAGE + ".R$" + type).getDeclaredField(name);
            id = (int[]) resource.get(null);
        } catch (IllegalArgumentException | SecurityException | IllegalAccessException | NoSuchFieldException | ClassNotFoundException e) {
            Log.e(TAG, "error retrieving resource", e);
        }

        Log.b(TAG, "getResIdentifier:" + type + ":" + name + "=" + id);
        return id;
    }

    /**
     * Posts a block of code to the main thread of the application.
     */
    public static void runOnMainThread(Runnable runnable) {
        // Returns immediately; the runnable runs later on the main thread, even when the caller is
        // already on it.
        Handler threadHandler = new Handler(Looper.getMainLooper());
        threadHandler.post(runnable);
    }

    public static boolean isSupported() {
        return DeviceUtil.isKodiakOnly();
    }

    /**
     * Whether the destination picker drawable is available in the device picker resources.
     */
    public static boolean isDestinationPickerIconAvailable(Context context) {
        // The && short-circuits, so the reflective lookup runs only when the device check passes.
        return DeviceUtil.isSohoFamily() && getResourceId(context, ResourceNames.DRAWABLE_TYPE, ResourceNames.POPUP_DESTINATION_PICKER_ICON) != 0;
    }
}

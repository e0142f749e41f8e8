/*
 * Produces a random UUID as 32 hex characters, with the hyphens stripped.
 */
package identity;

import android.content.Context;

import java.util.UUID;

/** Makes the device UUID that GenericAndroidPlatform keeps in its preferences on first start. */
public class UuidGenerator {
    public static String generate(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

/*
 * Static helpers that gate service access. One asks the platform's AuthorizationCheck feature
 * whether a string is allowed. The other screens a service description against a caller's version
 * and the description's access level. checkServiceDescription returns a SUCCESS or NOT_AUTHORIZED
 * result when it can decide, and throws ServiceErrorException 601 when the version is too old. It
 * returns null when the service needs authentication that this check does not settle.
 */
package app.auth;

import app.connection.Description2;
import com.zalsalia.cymeren.transport.AuthenticationFeature;
import com.zalsalia.cymeren.util.Log;
import device.account.AuthorizationCheck;
import discovery.PlatformManager;
import annotations3.MethodParamTag;
import service.error.ServiceErrorException;
import util.MessageBuilder;

public class AuthenticationUtil {
    public static final String TAG = "AuthenticationUtil";

    /**
     * Looks up AuthorizationCheck through PlatformManager.peekInstance(); when no such feature is
     * registered, every string is refused.
     */
    public static boolean isAuthorized(@MethodParamTag String str) {
        AuthorizationCheck authorizationCheck = PlatformManager.peekInstance().getFeature(AuthorizationCheck.class);
        if (authorizationCheck != null) {
            return authorizationCheck.isAllowed(str);
        }
        return false;
    }

    public static AuthenticationFeature.AuthResult checkServiceDescription(Description2 description2, int i) throws ServiceErrorException {
        // A missing description is not treated as an error: it yields SUCCESS with code 0.
        if (description2 == null) {
            Log.b(TAG, "checkServiceDescription: Service description is null");
            return new AuthenticationFeature.AuthResult(AuthenticationFeature.AuthResultCode.SUCCESS, 0);
        }
        // The minimum is enforced only when one is set. For example, with minimum 3, version 2
        // logs and throws error 601, while version 3 passes on to the access-level checks.
        if (description2.isMinSupportedVersionSet() && i < description2.getMinSupportedVersion()) {
            String str = TAG;
            StringBuilder formatMessage = MessageBuilder.formatMessage("Service version provided [", i, "] is lesser than minimum supported version for the service [");
            formatMessage.append(description2.getMinSupportedVersion());
            formatMessage.append("] for ");
            formatMessage.append(description2.sid);
            Log.b(str, formatMessage.toString());
            StringBuilder formatMessage2 = MessageBuilder.formatMessage("Service version provided [", i, "] is lesser than minimum supported version for the service [");
            formatMessage2.append(description2.getMinSupportedVersion());
            formatMessage2.append("] for ");
            formatMessage2.append(description2.sid);
            throw new ServiceErrorException(601, formatMessage2.toString());
        }
        StringBuilder sb = MessageBuilder.newStringBuilder("checkServiceDescription: Service ");
        sb.append(description2.sid);
        sb.append(" not require authentication.");
        // Access levels that isSupportedFlags rejects are treated as needing no authentication, so
        // the service is allowed.
        if (!CymeRenUtil.isSupportedFlags(description2.accessLevel)) {
            Log.b(TAG, sb.toString());
            return new AuthenticationFeature.AuthResult(AuthenticationFeature.AuthResultCode.SUCCESS, 0);
        }
        StringBuilder sb2 = MessageBuilder.newStringBuilder("checkServiceDescription: Service ");
        sb2.append(description2.sid);
        sb2.append(" requires authentication, validating service access level.");
        Log.b(TAG, sb2.toString());
        // Descriptions that isSpecialType flags are always refused with NOT_AUTHORIZED.
        if (CymeRenUtil.isSpecialType(description2)) {
            String str2 = TAG;
            Log.f(str2, "Service level encryption is not supported in this version, failing authentication.");
            return new AuthenticationFeature.AuthResult(AuthenticationFeature.AuthResultCode.NOT_AUTHORIZED, 0);
        }
        // Null means this check reached no verdict; callers must handle it separately from a
        // SUCCESS result.
        return null;
    }
}

package com.amazon.whisperlink.util;

import annotations.Nullable;

import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.platform.feature.AccessFeature;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.transport.AuthenticationFeature;

public class AuthenticationUtil {

    private static final String TAG = "AuthenticationUtil";

    /**
     * Check for service info for access level and by using service version passed ensure its not
     * less than min supported version defined for the service.
     *
     * @param servDesc service description
     * @param clientVersion Version of service passed by client.
     * @return authentication result, or null if the service requires authentication and passed these checks
     * @throws WPTException if the client version is below the minimum supported version
     */
    public static AuthenticationFeature.AuthenticationResult checkServiceDescription(Description servDesc,
                                                               int clientVersion)
            throws WPTException {

        // A missing description passes with SUCCESS and skips the version check.
        if (servDesc == null) {
            Log.debug(TAG, "checkServiceDescription: Service description is null");
            return new AuthenticationFeature.AuthenticationResult(AuthenticationFeature.AuthResultCode.SUCCESS, 0);
        }
        // Applies only when the description sets a minimum. Equal versions pass: with minimum 3,
        // client 2 throws and client 3 continues.
        if (servDesc.isSetMinSupportedVersion() && clientVersion < servDesc.getMinSupportedVersion()) {
            Log.debug(TAG, "Service version provided [" + clientVersion + "] is lesser than minimum " +
                    "supported version for the" +
                    " service ["
                    + servDesc.getMinSupportedVersion() + "]" + " for " + servDesc.sid);
            throw new WPTException(601, "Service version " +
                    "provided [" + clientVersion + "] is lesser than minimum supported version for " +
                    "the" +
                    " service ["
                    + servDesc.getMinSupportedVersion() + "]" + " for " + servDesc.sid);
        }
        if (!CymeRenUtil.isRemoteAccess(servDesc.accessLevel)) {
            Log.debug(TAG, "checkServiceDescription: Service " +
                    servDesc.sid + " not require authentication.");
            return new AuthenticationFeature.AuthenticationResult(AuthenticationFeature.AuthResultCode.SUCCESS, 0);
        }
        Log.debug(TAG, "checkServiceDescription: Service " +
                servDesc.sid + " requires authentication, validating service access level.");
        // Reached only for remote-access services. Encrypted ones fail with NOT_AUTHORIZED instead
        // of throwing.
        if(CymeRenUtil.usesServiceEncryption(servDesc)) {
            Log.info4(TAG, "Service level encryption is not supported in this version, failing " +
                    "authentication.");
            return new AuthenticationFeature.AuthenticationResult(AuthenticationFeature.AuthResultCode.NOT_AUTHORIZED, 0);
        }
        // Callers must read null as "go on to authenticate", distinct from both results above.
        return null;
    }

    /**
     * Asks the platform's access feature whether authentication is supported.
     * @param peerIdentity device id
     * @return true if supported, false otherwise or if there is no access feature
     */
    public static boolean isAuthenticationSupported(@Nullable String peerIdentity) {
        // peerIdentity may be null and is passed to the feature unchanged.
        AccessFeature af = PlatformManager.peekInstance().getFeature(AccessFeature.class);
        if (af != null) {
            return af.supportsAuthentication(peerIdentity);
        }
        return false;
    }
}

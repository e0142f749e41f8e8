/*
 * Declares an authentication between a named caller and callee with a request timeout, plus an
 * authorization query. It also defines the result type they use, which pairs an outcome code with
 * an integer detail compared by value.
 */
package com.zalsalia.cymeren.transport;

import service.error.ServiceErrorException;

public interface AuthenticationFeature {
    public AuthResult authenticate(String callerName, String calleeName, int requestTimeout)
            throws ServiceErrorException;
    boolean isAuthorized();

    enum AuthResultCode {
        SUCCESS,
        USER_REJECTED,
        REQUEST_TIMEOUT,
        NOT_AUTHORIZED,
        NO_AUTHORIZATION_RECORD,
        INVALID_AUTHORIZATION_RECORD,
        INVALID_NONCE,
        UNKNOWN_FAILURE,
        UNKNOWN_DEVICE
    }

    public class AuthResult {
        public AuthResultCode code;
        public int detail;

        public AuthResult(AuthResultCode code, int detail) {
            this.code = code;
            this.detail = detail;
        }

        @Override
        public boolean equals(Object b) {
            if (b instanceof AuthResult) {
                AuthResult b1 = (AuthResult)b;
                return (b1.code == this.code && b1.detail == this.detail);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Equal results hash alike, matching equals. A null code counts as 1, so code null
            // with detail 2 hashes to 31*1+2 = 33.
            final int PRIME = 31;
            int result = (code == null) ? 1 : code.hashCode();
            result = PRIME * result + (detail);
            return result;
        }
    }
}

/*
 * Single-method callback that hands a Thrift service client to whoever implements it.
 */
package app.auth;

import org.apache.thrift.TServiceClient;

public interface AuthCallback {
    void onAuthResult(TServiceClient client);
}

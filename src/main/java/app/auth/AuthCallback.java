package app.auth;

import remote.rpc.core.Client;

public interface AuthCallback {
    void onAuthResult(Client client);
}

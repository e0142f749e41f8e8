package app.deviceid;

import discovery.ChannelFilter;
import discovery.ServiceConnection;

public interface IdentityProvider {
    public ChannelFilter getIdentity();

    public ServiceConnection getCertificate();

    public boolean verify(String deviceId);
}

package discovery;

import app.auth.CymeRenUtil;
import calbedor.IdentifierProvider;
import com.zalsalia.calbedor.WPNotReadyException;
import com.zalsalia.cymeren.platform.CalbeDorImpl;

/**
 * Answers platform questions for CalbeDor: this device's identifier, once the platform is ready.
 */
public class PlatformListener implements IdentifierProvider {
    public final CalbeDorImpl calbeDor;

    public PlatformListener(CalbeDorImpl calbeDor) {
        this.calbeDor = calbeDor;
    }

    @Override
    public String getIdentifier() throws WPNotReadyException {
        calbeDor.ensureReady();
        return CymeRenUtil.getLocalDevice(false).getUuid();
    }
}

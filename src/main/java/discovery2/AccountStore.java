package discovery2;

import java.io.File;
import java.util.HashMap;

/**
 * Account data and the explorers loaded for it.
 */
public interface AccountStore {
    void load(HashMap<String, Explorer> list, DeviceExplorer explorer);

    long getLastModified();

    String getDisplayName();

    void setAccount(String name);

    File getDirectory();

    String getAccount();

    String getKeyAt(int loc);
}

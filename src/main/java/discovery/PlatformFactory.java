package discovery;

import android.content.Context;

import discovery2.DescribableService;
import discovery2.Identifiable;

import java.util.Map;

/** Builds the services that CymerenConfigParser reads from the calbedor XML. */
public interface PlatformFactory {
    DescribableService createDescribable(ServiceConfig serviceConfig);

    Identifiable create(Context context, Map<String, String> map);
}

package discovery2;

import app.connection.Description2;
import com.zalsalia.cymeren.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a model class for associating data Exporters with services. Cymeren internally uses this mapping to get
 * the data exporter for the data provider that the client requests.
 */
public class RegistrarStore {
    public Map<String, Description2> providerToExporter;
    /**
     * Description2 is a map key here, so lookups depend on its equals and hashCode.
     */
    public Map<Description2, List<String>> exporterToProviders;

    public static RegistrarStore instance;

    public static final String TAG = "RegistrarStore";

    /**
     * The instance is created on the first call. The public constructor still allows separate
     * instances.
     */
    public static RegistrarStore getInstance() {
        if (instance == null) {
            instance = new RegistrarStore();
        }
        return instance;
    }

    public RegistrarStore() {
        providerToExporter = new HashMap<String, Description2>();
        exporterToProviders = new HashMap<Description2, List<String>>();
    }

    /**
     * This method associates the data exporter with a data provider.
     *
     * @param dataExporter
     *            The data exporter that needs to be associate with the data provider.
     * @param dataProviders
     *            The list of data providers.
     */
    public void associateExporter(Description2 dataExporter, List<String> dataProviders) {
        Log.f(TAG, "Associate data exporter :" + dataExporter);

        // The exporter is logged before the null check, so a null exporter is logged and then
        // rejected.
        if (dataProviders == null || dataExporter == null) {
            throw new IllegalArgumentException("Data Provider or Data Exporter cannot be null");
        }

        // The list is stored as given. Later changes to it show up here but not in
        // providerToExporter.
        exporterToProviders.put(dataExporter, dataProviders);

        for (String provider : dataProviders) {
            Log.f(TAG, "Adding data provider :" + provider);
            // A provider already mapped to another exporter is re-pointed to this one. The old
            // exporter's list still names it, but removing the old exporter leaves this mapping.
            providerToExporter.put(provider, dataExporter);
        }
    }

    /**
     * This method gets the data exporter for a data provider.
     *
     * @param dataProvider
     *            The data provider.
     * @return The data exporter corresponding to the data provider.
     */
    public Description2 getDataExporter(String dataProvider) {
        Log.f(TAG, "getDataExporterFor :" + dataProvider + ": exporter :" + providerToExporter.get(dataProvider));
        return providerToExporter.get(dataProvider);
    }

    /**
     * This method removes the data exporter from the list of services. Each data exporter has a list of data providers.
     * All of these mappings are removed.
     *
     * @param dataExporter
     *            The data exporter that needs to be removed from the service list.
     */
    public void removeDataExporter(Description2 dataExporter) {

        Log.f(TAG, "removeDataExporter :" + dataExporter);
        List<String> dataProviders = exporterToProviders.get(dataExporter);
        // Every provider named in this exporter's list is unmapped, except any that were later
        // re-pointed to another exporter.
        if (dataProviders != null) {
            for (String provider : dataProviders) {
                if (dataExporter.equals(providerToExporter.get(provider))) {
                    providerToExporter.remove(provider);
                }
            }
        }

        exporterToProviders.remove(dataExporter);
    }
}

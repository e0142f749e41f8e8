/*
 * Discovers plugin configuration classes in an SDK package and in the application's own dex files,
 * creates an instance of each, and registers the components it supplies in a FactoryRegistry. That
 * registry is held in a static field, so every PlatformInitializer instance shares it.
 * activatePlugins fills it, and configurePlugins, addExternalTransports and addLocalTransports
 * only read back what it holds. They hand FactoriesListener instances the per-instance services
 * map, and sort each TransportProvider's transports by type into caller-supplied maps keyed by
 * transport name. PluginResolver does the scanning: it lists the APK and the extracted secondary
 * dex files, filters class names by a fixed package prefix, and loads the matches by reflection.
 */
package plugin.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.di.ComponentProvider;
import app.transport.BridgeConnector;
import app.transport.BridgeEndpoint;
import app.transport.Transport;
import app.transport.TransportProvider;
import discovery.FactoriesListener;
import discovery.FactoryRegistry;
import discovery.PlatformFeature;

import com.zalsalia.cymeren.platform.RemoteSettingsMonitor;
import com.zalsalia.cymeren.util.Log;

import dalvik.system.DexFile;

import util.MessageBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PlatformInitializer
{
    /**
     * Static, so plugins registered through any instance are visible to all of them; getOptions
     * returns this same object.
     */
    public static FactoryRegistry registry = new FactoryRegistry();
    /**
     * Per-instance map from a feature class to its implementation; getService and containsService
     * look it up by exact Class key, and configurePlugins passes this map itself, not a copy, to
     * each listener.
     */
    public Map<Class<? extends PlatformFeature>, PlatformFeature> services = new HashMap<Class<? extends PlatformFeature>, PlatformFeature>();
    /**
     * Created with each instance and returned by getRemoteSettings; it is not shared between
     * instances.
     */
    public RemoteSettingsMonitor settingsMonitor = new RemoteSettingsMonitorImpl();

    private <F extends PlatformFeature> boolean hasService(Class<F> feature)
    {
        return this.services.containsKey(feature);
    }
    
    public void configurePlugins()
    {
        // Only factories registered under FactoriesListener.class are notified; when none were
        // registered, the null check makes this a no-op.
        List<FactoriesListener> listeners = registry.getFactories(FactoriesListener.class);
        if (listeners != null)
        {
            for (FactoriesListener listener : listeners)
                listener.onFactoriesReady(services);
        }
    }
    
    /**
     * The cast is unchecked: the value is whatever was stored under this key. A mismatched entry
     * fails with ClassCastException at the caller's assignment, and an absent key yields null.
     */
    @SuppressWarnings("unchecked")
    public <F extends PlatformFeature> F getService(Class<F> feature)
    {
        return (F)this.services.get(feature);
    }
    
    public <F extends PlatformFeature> boolean containsService(Class<F> feature)
    {
        return this.hasService(feature);
    }

    public RemoteSettingsMonitor getRemoteSettings()
    {
        return settingsMonitor;
    }
    
    public FactoryRegistry getOptions()
    {
        return PlatformInitializer.registry;
    }
    
    public void activatePlugins(Context ctx)
    {
        // Must run before the listener and transport methods, since they only read what is in the
        // shared registry.
        PluginResolver.activatePlugins(ctx, PlatformInitializer.registry);
    }
    
    public void addExternalTransport(Map<String, BridgeEndpoint> externalEndpoints, BridgeEndpoint externalBridge)
    {
        try
        {
            // Entries are keyed by transport name, so a later transport with the same name
            // replaces an earlier one. A failure here, such as from getName, is logged and only
            // this transport is skipped.
            externalEndpoints.put(externalBridge.getName(), externalBridge);
        }
        catch(Exception e)
        {
            Log.warning(PLATFORM_INITIALIZER_TAG, "Failed to load external transport: "+externalBridge + "message="+e.getMessage());
        }
    }
       
    public void addLocalTransport(Map<String, BridgeConnector> localConnectors, BridgeConnector localConnector)
    {
        // Keyed by name with the same replace-on-duplicate rule as the external map, but there is
        // no catch here, so a failure from getName or put reaches addLocalTransports and its
        // caller.
        localConnectors.put(localConnector.getName(), localConnector);
    }
 
    public void addExternalTransports(Map<String, BridgeEndpoint> externalEndpoints)
    {
        // Walks every transport of every registered provider and keeps only the BridgeEndpoint
        // ones; a provider returning null transports is skipped.
        List<TransportProvider> transportProviders = registry.getFactories(TransportProvider.class);
        if(transportProviders != null)
        {
            for (TransportProvider transportProvider : transportProviders)
            {
                Transport[] transports = transportProvider.getTransports();
                if (transports != null)
                {
                    for (Transport transport : transports)
                    {
                        if (transport instanceof BridgeEndpoint)
                            addExternalTransport(externalEndpoints, (BridgeEndpoint) transport);
                    }
                }
            }
        }
    }  
    
    public void addLocalTransports(Map<String, BridgeConnector> localConnectors)
    {
        // Same traversal as addExternalTransports, but selecting BridgeConnector; a transport
        // implementing both types is added by each method to its own map.
        List<TransportProvider> transportProviders = registry.getFactories(TransportProvider.class);
        if(transportProviders != null)
        {
            for (TransportProvider factory : transportProviders)
            {
                Transport[] transports = factory.getTransports();
                if (transports != null)
                {
                    for (Transport transport : transports)
                    {
                        if (transport instanceof BridgeConnector)
                            addLocalTransport(localConnectors, (BridgeConnector) transport);
                    }
                }
            }
        }
    }   
    
    public static final String PLATFORM_INITIALIZER_TAG = "PlatformInitializerAndroidBase";
    /**
     * Plugin configuration classes are found by this prefix on dex entry names; findPluginClasses
     * keeps only classes directly inside this package.
     */
    public static final String PLUGIN_CONFIG_PREFIX = "com.amazon.whisperlink.plugin.config.";
    
    public static class PluginResolver
    {
        public static final String LOG_TAG = "PluginResolver";
        /**
         * SharedPreferences file and key from which listSecondaryDexes reads how many dex files
         * the app has; a missing key counts as 1.
         */
        public static final String MULTIDEX_PREFS_NAME = "multidex.version";
        public static final String DEX_NUMBER_KEY = "dex.number";
        public static final String CLASSES_SUFFIX = ".classes";
        public static final String ZIP_SUFFIX = ".zip";
        /**
         * Builds code_cache/secondary-dexes with the platform separator; listSecondaryDexes
         * resolves it under the app's data directory.
         */
        public static final String SECONDARY_DEX_DIR = MessageBuilder.appendAndBuild(MessageBuilder.builderOf("code_cache"), File.separator, "secondary-dexes");

        /**
         * Activate plugins in the APK.
         */
        public static void activatePlugins(Context context, FactoryRegistry reg)
        {
            Log.fine(LOG_TAG, "ENTER Activate Plugins");
            // SDK plugins are collected first and may come back null if the SDK package is
            // missing; the application's own plugins are then appended. The list is not
            // deduplicated, so a class found in both scans appears twice.
            List<String> list = findSdkPluginClasses(context, null);
            list = findPluginClasses(context.getApplicationContext(), list);
            // With no plugin found, nothing is loaded or registered.
            if (list != null && list.size() > 0)
            {
                Log.info(LOG_TAG, MessageBuilder.builderOf("Plugins Found:").append(list.size()).toString());
                // Configuration uses the application context, while the SDK scan above used the
                // context that was passed in.
                configurePlugins(context.getApplicationContext(), list, reg);
            }
            Log.fine(LOG_TAG, "EXIT Activate Plugins");
        }

        /**
         * Find all of the application's plugins and add them to the end of the list
         */
        @SuppressWarnings("deprecation")
        public static List<String> findPluginClasses(Context context, List<String> list)
        {
            // Null means start a fresh list, which lets callers chain scans; otherwise the given
            // list is appended to and returned.
            if(list == null)
                list = new LinkedList<String>();
            try
            {
                // The APK comes first, then each extracted secondary dex. An IOException here, or
                // while opening any one dex, ends the whole scan, and the list built so far is
                // returned.
                List<String> dexList = listSecondaryDexes(context);
                for (String dexPath : dexList)
                {
                    DexFile dexFile = null;
                    try
                    {
                        if (dexPath.endsWith(ZIP_SUFFIX))
                        {
                            // Extracted secondary dexes are zip archives, so they go through
                            // loadDex, which needs an output path for the optimized file; the APK
                            // path is opened directly.
                            String outputDexPath = dexPath + ".tmp";
                            dexFile = DexFile.loadDex(dexPath, outputDexPath, 0);
                        }
                        else
                        {
                            dexFile = new DexFile(dexPath);
                        }
                        Enumeration<String> entries = dexFile.entries();
                        while (entries.hasMoreElements())
                        {
                            String entry = entries.nextElement();
                            if (entry.startsWith(PLUGIN_CONFIG_PREFIX))
                            {
                                // For the prefix plus Foo, the remainder is Foo and the full entry
                                // name is kept; the prefix plus Foo$1 (a nested class) or sub.Bar
                                // (a subpackage) is dropped.
                                String className = entry.substring(PLUGIN_CONFIG_PREFIX.length());
                                // Only top-level classes directly in the config package
                                if (className.indexOf('$') == -1
                                        && className.indexOf('.') == -1)
                                {
                                    list.add(entry);
                                }
                            }
                        }
                    }
                    finally
                    {
                        // Runs even when enumeration fails; a close error is only logged, and any
                        // IOException that caused the failure still propagates to the outer catch.
                        if (dexFile != null)
                        {
                            try
                            {
                                dexFile.close();
                            }
                            catch (IOException e)
                            {
                                Log.warning(LOG_TAG, "Exception closing DEX file");
                            }
                        }
                    }
                }
            }
            catch (IOException e)
            {
                Log.warningWithThrowable(LOG_TAG, "Error getting plugins", e);
            }
            return list;
        }
        
        /**
         * Retrieves the 'multidex.version' SharedPreferences object, which holds the number of dex files to load.
         * 
         * @param context the Application context
         * @return the 'multidex.version' SharedPreferences object
         */
        public static SharedPreferences getMultidexPrefs(Context context)
        {
            return context.getSharedPreferences(MULTIDEX_PREFS_NAME, Context.MODE_PRIVATE);
        }
        
        /**
         * Examines the {@code com.amazon.calbedor.contracts} package for plugin classes
         * @param context The context to use to get access to the SDK package
         * @param foundClasses List to append found classes to and then return, may be null
         * @return The passed-in list or a new one with the plugin classes added
         */
        public static List<String> findSdkPluginClasses(Context context, List<String> foundClasses)
        {
            Context sdkContext;
            try
            {
                // Flags 0 create a plain context for the other package, enough to read its
                // ApplicationInfo; if the package is not installed, the list is returned
                // unchanged, possibly null.
                sdkContext = context.createPackageContext("com.amazon.calbedor.contracts", 0);
                foundClasses = findPluginClasses(sdkContext, foundClasses);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                Log.warning(LOG_TAG, "No Calbedor SDK package");
            }
            catch (Exception e)
            {
                Log.error(LOG_TAG, "Cannot access sdk assets");
            }
            return foundClasses;
        }

        /**
         * Returns the list of paths to the APK and the secondary DEX files.
         * Calling this method assumes the dex files have already been extracted from the APK.
         * 
         * @return the list of paths to the APK and the extracted secondary dex files
         * @throws IOException if the referenced files do not exist or have not been extracted properly
         */
        public static List<String> listSecondaryDexes(Context context) throws IOException
        {
            // The APK path is listed first, even when no secondary dex exists.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            File sourceApk = new File(applicationInfo.sourceDir); 
            List<String> sourceDirList;
            File dexDir = new File(applicationInfo.dataDir, SECONDARY_DEX_DIR);
            
            sourceDirList = new ArrayList<String>();
            // Add the default apk path
            sourceDirList.add(applicationInfo.sourceDir);

            String extractedFilePrefix = sourceApk.getName() + CLASSES_SUFFIX;
            // Defaults to 1, which leaves the loop below empty; with a stored value of 3 the loop
            // checks numbers 2 and 3, giving a three-entry list.
            int totalDexNumber = getMultidexPrefs(context).getInt(DEX_NUMBER_KEY, 1);
            Log.info(LOG_TAG, "totalDexNumber = " + totalDexNumber);
            // Add the next apk path
            for (int secondaryNumber = 2; secondaryNumber <= totalDexNumber; secondaryNumber++) {
                //for each dex file, ie: test.apk.classes2.zip, test.apk.classes3.zip...
                String fileName = MessageBuilder.concatWithNumber(extractedFilePrefix, secondaryNumber, ZIP_SUFFIX);
                File extractedFile = new File(dexDir, fileName);
                if (extractedFile.isFile()) {
                    sourceDirList.add(extractedFile.getAbsolutePath());
                } else {
                    // a missing secondary dex is an error
                    StringBuilder builder = MessageBuilder.builderOf("Missing extracted secondary DEX file '");
                    builder.append(extractedFile.getPath());
                    builder.append("'");
                    // One missing file rejects the whole list, so findPluginClasses scans no dex
                    // from this context, not even the APK.
                    throw new IOException(builder.toString());
                }
            }

            return sourceDirList;
        }
        
        public static void configurePlugins(Context context, List<String> list, FactoryRegistry reg)
        {
            for (String pluginConfig : list)
            {
                try
                {
                    Log.fine(LOG_TAG, "Loading class:" + pluginConfig);
                    // Resolved through Class.forName with this class's loader; newInstance needs
                    // an accessible no-argument constructor.
                    Class<?> configurator = Class.forName(pluginConfig);
                    Object newInstance = configurator.newInstance();
                    if (!(newInstance instanceof ComponentProvider))
                    {
                        Log.error(LOG_TAG, "Not a Plug In:" + pluginConfig);
                        // This exception is caught by the generic handler below, so a non-plugin
                        // class is logged and the loop continues with the next name.
                        throw new RuntimeException("Not a Plugin:" + pluginConfig);
                    }
                    ComponentProvider component = (ComponentProvider) newInstance;
                    // Whatever components the plugin returns for the given context are registered
                    // into the given registry.
                    reg.register(component.getComponents(context));
                    Log.fine(LOG_TAG, pluginConfig + " Loaded and configured");
                }
                catch (ClassNotFoundException ex)
                {
                    Log.errorWithThrowable(LOG_TAG, "Exception loading plugin.", ex);
                }
                catch (InstantiationException ex)
                {
                    Log.errorWithThrowable(LOG_TAG, "Cannot create plugin.", ex);
                }
                catch (IllegalAccessException ex)
                {
                    Log.errorWithThrowable(LOG_TAG, "Exception loading plugin.", ex);
                }
                catch (Exception ex)
                {
                    Log.errorWithThrowable(LOG_TAG, "Exception configuring plugin.", ex);
                }
            }
        }
    }
}

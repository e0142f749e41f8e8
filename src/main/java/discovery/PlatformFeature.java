package discovery;

/**
 * A feature the platform provides, looked up by its interface through
 * PlatformManager.getFeature / hasFeature (BridgeService, AuthorizationCheck, ProcessorSelector ...).
 */
public interface PlatformFeature {
}

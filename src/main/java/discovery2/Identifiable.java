package discovery2;

/**
 * Classes which have ids and names should implement this
 */
public interface Identifiable {
    void launch();

    String getId();

    String getAppId();
}

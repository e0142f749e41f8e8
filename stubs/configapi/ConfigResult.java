// Stand-in for the remote-configuration library: the result of a sync.
package configapi;

public interface ConfigResult {
}

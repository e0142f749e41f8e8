/*
 * Platform feature that decides whether an app, given by package name, is allowed.
 */
package device.account;

public interface AuthorizationCheck extends discovery.PlatformFeature
{
    boolean isAllowed(String appPkgName);
}

/*
 * Authorization check that allows every package name, returning true without looking at its
 * argument.
 */
package device.account;

/**
 * 授权校验实现类
 *
 */
public class AllowAllAuthorization implements AuthorizationCheck
{
    @Override
    public boolean isAllowed(String appPkgName) {
        return true;
    }
}

/*
 * Platform feature that receives account updates as one AccountFields value holding an account
 * hint and a friendly name.
 */
package device.account;

public interface AccountCallback extends discovery.PlatformFeature
{
    void setAccountFields2(AccountFields field);

    class AccountFields {
        public String accountHint;
        public String friendlyName;
    }
}

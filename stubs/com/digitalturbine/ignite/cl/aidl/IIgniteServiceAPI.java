package com.digitalturbine.ignite.cl.aidl;

/**
 * Stand-in for the Digital Turbine Ignite service's AIDL interface (the Ignite SDK is not served):
 * the bound service that an authenticator is handed. No caller uses a member of it.
 */
public interface IIgniteServiceAPI {
}

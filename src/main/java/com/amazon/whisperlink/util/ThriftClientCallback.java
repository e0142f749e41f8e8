/*
 * Single-method callback that is handed a Thrift TServiceClient to use.
 */
package com.amazon.whisperlink.util;

import org.apache.thrift.TServiceClient;

public interface ThriftClientCallback {
    void handleClient(TServiceClient client);
}

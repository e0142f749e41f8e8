/*
 * Sends two calls from an InstallService client to its processor through a Loopback, with a
 * recorder implementing the service on the far side. The recorder logs each call as its name and
 * arguments and answers with the function's value. The test then checks the returned version, that
 * an InstallException crosses back to the client with its message, and the order in which the
 * calls arrived.
 */
package com.zalsalia.calbedor.service.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zalsalia.cymeren.service.Loopback;
import install.InstallException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class InstallServiceTest {
    @Test
    public void answerAndInstallExceptionComeThrough() throws Exception {
        List<String> calls = new ArrayList<>();
        InstallService.Iface installer = Loopback.recorder(InstallService.Iface.class, calls,
                name -> name.equals("getInstalledPackageVersion") ? "1.2.3" : new InstallException("no such product"));
        // try-with-resources closes the loop even when an assertion fails.
        try (Loopback loop = new Loopback(new InstallService.Processor<>(installer))) {
            InstallService.Client client = new InstallService.Client.Factory().getClient(loop.protocol);
            assertEquals("1.2.3", client.getInstalledPackageVersion("com.example.app"));
            try {
                client.installByProductId("B00X");
                fail("expected InstallException");
            } catch (InstallException e) {
                assertEquals("no such product", e.getMessage());
            }
            // Each entry is the method name followed by its arguments, in the order they reached
            // the server.
            assertEquals(Arrays.asList("getInstalledPackageVersion com.example.app", "installByProductId B00X"), calls);
        }
    }
}

// TV stand-in (a device, not a library): a Fire TV with network debugging on 127.0.0.1:5555. It
// speaks the ADB wire protocol far enough for a shell: it answers CNXN with its own CNXN (this TV
// has allowed the key), OPEN "shell:" with OKAY, and keeps every WRTE payload (the shell input),
// answering each with OKAY.
package tvstandin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AdbTv implements AutoCloseable {
    static final int CNXN = 0x4e584e43, OPEN = 0x4e45504f, OKAY = 0x59414b4f, WRTE = 0x45545257, CLSE = 0x45534c43;

    /** Shell input received, one entry per write. */
    public final List<String> shell = new CopyOnWriteArrayList<>();
    private final LinkedBlockingQueue<String> arrivals = new LinkedBlockingQueue<>();
    private final ServerSocket server;

    public AdbTv() throws IOException {
        server = new ServerSocket(5555, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "adb-tv");
        thread.setDaemon(true);
        thread.start();
    }

    public String next() throws InterruptedException {
        return arrivals.poll(10, TimeUnit.SECONDS);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "adb-tv-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private static void send(OutputStream out, int command, int arg0, int arg1, byte[] data) throws IOException {
        int sum = 0;
        for (byte b : data) sum += b & 0xff;
        ByteBuffer head = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        head.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(sum).putInt(~command);
        out.write(head.array());
        out.write(data);
        out.flush();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            // Every stream is answered with local id 1, whereas a real adbd gives each opened
            // stream its own id, so replies to two streams on one connection carry the same id
            // here.
            int localId = 1;
            while (true) {
                byte[] raw = new byte[24];
                in.readFully(raw);
                ByteBuffer head = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
                int command = head.getInt(), arg0 = head.getInt(), arg1 = head.getInt(), length = head.getInt();
                byte[] data = new byte[length];
                in.readFully(data);
                if (command == CNXN) {
                    send(out, CNXN, 0x01000000, 4096, "device::ro.product.name=firetv;\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == OPEN) {
                    send(out, OKAY, localId, arg0, new byte[0]);
                } else if (command == WRTE) {
                    String text = new String(data, StandardCharsets.UTF_8);
                    shell.add(text);
                    arrivals.add(text);
                    send(out, OKAY, localId, arg0, new byte[0]);
                } else if (command == CLSE) {
                    send(out, CLSE, localId, arg0, new byte[0]);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}

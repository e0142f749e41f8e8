/*
 * Holds the URI scheme and protocol name strings used for file transfer.
 */
package app.filetransfer.access;

public class FileTransferConstants {
    public static final String FILE_SCHEME = "amzn.file";
    public static final String TRANSFER_PROTOCOL = "filetransfer";
}

/*
 * Wraps a Thrift transport with an HTTP/1.0-style handshake. The client writes a POST request line
 * and name:value header lines as one string; the server parses them, checks identity and
 * authentication, and answers with a status line and its own headers. open drives either
 * sendRequest or acceptIncomingConnection. After that, reads pass through ensureInitialResponse
 * and writes through flushResponseHeaders, so a client consumes the server's status exactly once
 * and a server sends its status before any payload. Small writes are batched in a packet-sized
 * buffer guarded by lock and pushed out by flush or close. A connection may also carry an
 * associated transport, a direct application connection and an auth token from a BridgeService
 * platform feature.
 */
package app.transport;

import com.zalsalia.cymeren.service.Registrar;
import com.zalsalia.cymeren.transport.AuthenticationFeature;
import com.zalsalia.cymeren.transport.TTransportManager;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TException;
import app.auth.DeviceUtil;
import auth.ServiceConnection;
import app.auth.StringUtil;
import app.auth.CymeRenUtil;
import app.connection.Description2;
import app.connection.Device2;
import app.connection.DescriptionFilter2;
import app.connection.Route2;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import discovery.PlatformManager;
import service.error.ServiceErrorException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An instance acts as client when isClient is set and as server otherwise. serverSide separately
 * decides whether request values such as channel and keys are adopted, and whether a bridge token
 * is looked up at construction.
 */
public class CymeRenTransport extends WrappedTransport {
   public static final String CLASS_NAME = "TCymeRenTransport";
   /**
    * Status codes carried on the response line; errorForStatus turns the ones a client receives
    * into ServiceErrorException codes.
    */
   public static final int NO_STATUS = -1;
   public static final int STATUS_OK = 200;
   public static final int STATUS_BAD_REQUEST = 400;
   public static final int STATUS_URI_TOO_LONG = 414;
   public static final int STATUS_UNAUTHORIZED = 401;
   public static final int STATUS_PROTOCOL_UNSUPPORTED = 501;
   public static final int STATUS_SERVER_BUSY = 503;
   public static final int STATUS_CORE_BUSY = 504;
   public static final int STATUS_NO_CALLER_DEVICE = 505;
   public static final int STATUS_DIRECT_CONN_ERROR = 506;
   public static final int STATUS_DIRECT_CONN_UNAVAILABLE = 507;
   public static final int STATUS_NOT_FOUND = 404;
   public static final int STATUS_INTERNAL_ERROR = 500;
   public static final short NO_VERSION = -1;
   public static final int MAX_STATES = 2;
   public static final int HEADER_STEP = 4;
   public static final String REQUEST_PREFIX = "POST /cymeren ";
   public static final String HTTP_PREFIX = "HTTP/";
   public static final String HTTP_VERSION_NUMBER = "1.0";
   public static final String HTTP_VERSION = "HTTP/1.0";
   public static final String HEADER_DEV_UUID = "x-amzn-dev-uuid";
   public static final String HEADER_DEV_NAME = "x-amzn-dev-name";
   public static final String HEADER_DEV_TYPE = "x-amzn-dev-type";
   public static final String HEADER_DEV_VERSION = "x-amzn-dev-version";
   public static final String HEADER_CLI_APP_ID = "x-amzn-cli-app-id";
   public static final String HEADER_AVAIL_PROTS = "x-amzn-avail-prots";
   public static final String HEADER_ASSOC_TRANS_PORT = "x-amzn-assoc-trans-port";
   public static final String HEADER_PROTOCOL = "x-amzn-protocol";
   public static final String HEADER_CHANNEL = "x-amzn-channel";
   public static final String HEADER_SVC_UUID = "x-amzn-svc-uuid";
   public static final String HEADER_ASSOC_TRANS_ID = "x-amzn-assoc-trans-id";
   public static final String HEADER_SVC_VERSION = "x-amzn-svc-version";
   public static final String HEADER_APP_CONN = "x-amzn-app-conn";
   public static final String HEADER_APP_CONN_INFO = "x-amzn-app-conn-info";
   public static final String HEADER_CONNECTION_ID = "x-amzn-connection-id";
   public static final String HEADER_CONNECTION_VERSION = "x-amzn-connection-version";
   public static final String HEADER_CONNECTION_METADATA = "x-amzn-connection-metadata";
   public static final String HEADER_SVC_HASH = "x-amzn-svc-hash";
   public static final String HEADER_ACCOUNT_HINT = "x-amzn-account-hint";
   public static final String HEADER_AMZN_DEV_TYPE = "x-amzn-amzn-dev-type";
   /**
    * Shared by every instance to draw connection ids.
    */
   public static Random RANDOM = new Random();
   /**
    * Exclusive upper bound for generated connection ids, so ids run from 0 to 8191.
    */
   public static final int CONNECTION_ID_BOUND = 8192;
   /**
    * Capacity of writeBuffer: writes up to this many bytes are batched, and longer ones go
    * straight to the wrapped transport.
    */
   public static final int MAX_PACKET_SIZE = 1470;
   public static final int DEFAULT_MAP_CAPACITY = 10;
   public static final String UNKNOWN_PROTOCOL = "UNKNOWN-PROTOCOL";
   public static final String HEADER_LOC_PUB_KEY = "x-amzn-loc-pub-key";
   public static final String HEADER_REM_PUB_KEY = "x-amzn-rem-pub-key";
   public static final int FLAG_CLEAR = 0;
   public static final int FLAG_SET = 1;
   public static final int RETRY_LIMIT = 3;
   /**
    * Second transport set up when an associated transport id is exchanged; it is opened after the
    * handshake and closed by close.
    */
   public TTransport associatedTransport;
   public String associatedTransportId;
   public Description2 service;
   /**
    * On a server, acceptIncomingConnection overwrites this with the caller's identity, which is
    * why getPeerDevice builds the peer from it.
    */
   public Device2 localDevice;
   public String cliAppId;
   public String protocolName;
   public TProtocol protocolHandler;
   public Device2 remoteDevice;
   public boolean isClient;
   public ServiceResolver validator;
   public RequestProcessor processor;
   /**
    * Set once the handshake step of openTransport has run; isOpen also requires the wrapped
    * transport to be open.
    */
   public AtomicBoolean opened = new AtomicBoolean();
   public String channel;
   public String localPublicKey;
   public String remotePublicKey;
   /**
    * True until the handshake has been read; on a client, ensureInitialResponse uses it to read
    * the response only once.
    */
   public boolean firstRead;
   public String directConnectionInfo;
   /**
    * -1 until a status is known; flushResponseHeaders writes 200 in place of -1.
    */
   public int responseCode;
   public Map<String, String> responseHeaders;
   /**
    * True while the server's status line has not yet been written; cleared by the first successful
    * flushResponseHeaders.
    */
   public boolean responsePending;
   public StringBuilder headerBuffer;
   public String connectionId;
   public String serviceHash;
   public int connectionVersion;
   public String connectionMetadata;
   public String accountHint;
   public String deviceTypeHeader;
   public boolean serverSide;
   /**
    * Pending outgoing bytes, of which writeBufferLength counts the valid prefix; both are guarded
    * by lock.
    */
   public byte[] writeBuffer;
   public int writeBufferLength;
   /**
    * Detail value returned by bridge authentication, or 0 when the platform has no bridge feature.
    */
   public int authStatus;
   public Device2 assembledPeerDevice;
   public Object authToken;
   /**
    * Guards writeBuffer and writeBufferLength, while flushResponseHeaders locks on the instance
    * itself.
    */
   public final Object lock = new Object();
   public boolean directAppConn;

   /**
    * Server-style constructor with no service, devices, processor or protocol name; the peer's
    * values arrive later with the request.
    */
   public CymeRenTransport(TTransport wrapped, ServiceResolver validator, String channel, boolean serverSide) {
      this(wrapped, (String)null, (Description2)null, (Device2)null, (Device2)null, false, validator, (RequestProcessor)null, channel, (String)null, serverSide, (String)null, 0, (String)null, (String)null, (String)null);
   }

   public CymeRenTransport(TTransport wrapped, Description2 service, Device2 localDevice, boolean isClient, ServiceResolver validator, RequestProcessor processor, String channel, String protocolName, boolean serverSide) {
      this(wrapped, (String)null, service, localDevice, (Device2)null, isClient, validator, processor, channel, protocolName, serverSide, (String)null, 0, (String)null, (String)null, (String)null);
   }

   /**
    * Every other constructor delegates here. A null service or localDevice is replaced by an empty
    * object so later setters have a target. connectionId is a random decimal string from 0 to
    * 8191, for example "4711", and a server later replaces it with the caller's header. When the
    * instance is not server side and the platform has a BridgeService, a token is looked up for
    * the remote device. If that lookup fails, the error is logged and authToken stays null, so no
    * token text is added to the request.
    */
   public CymeRenTransport(TTransport wrapped, String associatedTransportId, Description2 service, Device2 localDevice, Device2 remoteDevice, boolean isClient, ServiceResolver validator, RequestProcessor processor, String channel, String protocolName, boolean serverSide, String hash, int connectionVersion, String connectionMetadata, String accountHint, String deviceTypeHeader) {
      super(wrapped);
      this.associatedTransportId = associatedTransportId;
      this.service = service;
      if(service == null) {
         this.service = new Description2((String)null, (String)null, 0, 0, 0, (short)-1);
      }

      this.protocolName = protocolName;
      this.protocolHandler = null;
      this.localDevice = localDevice;
      if(localDevice == null) {
         this.localDevice = new Device2();
      }

      if(isClient) {
         // Only a client reports its own app id; a server takes the caller's from the request
         // header.
         PlatformManager pm = PlatformManager.peekInstance();
         this.cliAppId = pm.getAppId();
      }

      this.remoteDevice = remoteDevice;
      this.wrapped = wrapped;
      this.isClient = isClient;
      this.validator = validator;
      this.processor = processor;
      this.channel = channel;
      this.firstRead = true;
      this.responsePending = true;
      this.responseHeaders = null;
      this.headerBuffer = null;
      this.opened.set(false);
      this.responseCode = -1;
      this.serverSide = serverSide;
      this.writeBuffer = new byte[1470];
      this.writeBufferLength = 0;
      this.connectionId = Integer.toString(RANDOM.nextInt(8192));
      this.serviceHash = hash;
      this.connectionVersion = connectionVersion;
      this.connectionMetadata = connectionMetadata;
      this.accountHint = accountHint;
      this.deviceTypeHeader = deviceTypeHeader;
      this.authStatus = 0;
      this.assembledPeerDevice = null;
      if(!serverSide && PlatformManager.peekInstance().hasFeature(BridgeService.class)) {
         BridgeService c = PlatformManager.peekInstance().getFeature(BridgeService.class);

         try {
            this.authToken = c.lookupBridge(remoteDevice, this.service, wrapped);
         } catch (TTransportException e) {
            Log.e("TCymeRenTransport", "Error getting authToken", e);
         }
      }

      Log.b("TCymeRenTransport", (new StringBuilder("Created TCymeRenTransport.  Token?")).append(Boolean.toString(this.authToken != null)).toString());
   }

   /**
    * Client constructor for a connection that carries routing and connection-info values; it never
    * has a validator or processor and is never server side.
    */
   public CymeRenTransport(TTransport transport, String associatedTransportId, Description2 service, Device2 localDevice, Device2 remoteDevice, String channel, String protocolName, String serviceHash, int connectionVersion, String connectionMetadata, String accountHint, String deviceTypeHeader) {
      this(transport, associatedTransportId, service, localDevice, remoteDevice, true, (ServiceResolver)null, (RequestProcessor)null, channel, protocolName, false, serviceHash, connectionVersion, connectionMetadata, accountHint, deviceTypeHeader);
   }

   /**
    * Queued as a response header, which goes out only when a server runs flushResponseHeaders.
    */
   public void setAppConnInfo(String appConnInfo) {
      this.putResponseHeader("x-amzn-app-conn-info", appConnInfo);
   }

   /**
    * A null name and "bp" both mean the binary protocol. This matches buildRequestHeaders, which
    * omits the protocol header in those two cases so the server keeps its default.
    */
   private TProtocol createProtocolHandler(TTransport transport) {
      return null == this.protocolName || "bp".equals(this.protocolName)?CymeRenUtil.createBinaryProtocol(transport):CymeRenUtil.createProtocol(this.protocolName, transport);
   }

   public String getChannel() {
      return this.channel;
   }

   public String getCliAppId() {
      return this.cliAppId;
   }

   /**
    * Built lazily over this transport rather than the wrapped one, so protocol reads and writes
    * pass through the handshake and buffering logic. copyConnectionState clears it to force a
    * rebuild.
    */
   public TProtocol getProtocolHandler() {
      if(this.protocolHandler == null) {
         this.protocolHandler = this.createProtocolHandler(this);
      }

      return this.protocolHandler;
   }

   public String getConnectionId() {
      return this.connectionId;
   }

   public TTransport getAssociatedTransport() {
      return this.associatedTransport;
   }

   /**
    * Creates a new protocol over the associated transport on every call, and returns null while
    * none exists.
    */
   public TProtocol getAssociatedProtocolHandler() {
      return this.associatedTransport == null?null:this.createProtocolHandler(this.associatedTransport);
   }

   public int getDeviceType() {
      return this.localDevice.getDeviceType();
   }

   public String getAccountHint() {
      return this.accountHint;
   }

   /**
    * Built on first request and then cached. assembleDevice throws IllegalStateException while the
    * device UUID is still null, for example before a server has accepted a request.
    */
   public Device2 getPeerDevice() {
      if(this.assembledPeerDevice == null) {
         this.assembleDevice();
      }

      return this.assembledPeerDevice;
   }

   public String getDirectConnectionInfo() {
      return this.directConnectionInfo;
   }

   public String getDeviceName() {
      return this.localDevice.getFriendlyName();
   }

   public String getLocalPublicKey() {
      return this.localPublicKey;
   }

   /**
    * Answers only when the wrapped transport is also of this class, recursing down into it; any
    * other wrapped transport gives null.
    */
   public String getPeerAppId() {
      return this.wrapped instanceof CymeRenTransport ? ((CymeRenTransport) this.wrapped).getPeerAppId() : null;
   }

   public String getRemotePublicKey() {
      return this.remotePublicKey;
   }

   /**
    * Null until a header is queued on a server or a response is read on a client; both sides use
    * this same map.
    */
   public String getResponseHeader(String name) {
      return this.responseHeaders == null?null:(String)this.responseHeaders.get(name);
   }

   /**
    * Triggers the client's one-time response read, so this call can block and can throw the error
    * mapped from a non-200 status.
    */
   public int getResponseCode() throws TTransportException {
      this.ensureInitialResponse();
      return this.responseCode;
   }

   public String getServiceUuid() {
      return this.service.getSid();
   }

   public String getServiceHash() {
      return this.serviceHash;
   }

   public String getDeviceUuid() {
      return this.localDevice.getUuid();
   }

   public boolean hasAssociatedTransport() {
      return this.associatedTransport != null;
   }

   public boolean isDirectAppConn() {
      return this.directAppConn;
   }

   /**
    * Copies the other transport's direct connection info into this one's response headers, but
    * only when this connection is marked as a direct application connection.
    */
   public void inheritDirectConnectionInfo(CymeRenTransport transport) {
      if(this.isDirectAppConn()) {
         this.setAppConnInfo(transport.getDirectConnectionInfo());
      }

   }

   @Override
   public boolean isOpen() {
      return this.opened.get() && this.wrapped.isOpen();
   }

   @Override
   public void open() throws TTransportException {
      this.openTransport(false);
   }

   /**
    * Opens the wrapped transport if needed, then runs the handshake once per opened flag.
    * ServiceErrorException passes through unchanged so callers keep its error code; other Thrift
    * failures are wrapped in TTransportException.
    */
   public void openTransport(boolean recursive) throws TTransportException {
      // A wrapped transport that is already open is reused rather than reopened.
      if(!this.wrapped.isOpen()) {
         this.wrapped.open();
      }

      if(!this.opened.get()) {
         if(this.isClient) {
            try {
               this.sendRequest();
            } catch (UnsupportedEncodingException e) {
               throw new TTransportException(e);
            } catch (ServiceErrorException e) {
               throw e;
            } catch (TException e) {
               Log.p("TCymeRenTransport", "Open Failure", e);
               throw new TTransportException(e);
            }
         } else {
            try {
               this.acceptIncomingConnection();
            } catch (ServiceErrorException e) {
               throw e;
            } catch (TException e) {
               Log.e("TCymeRenTransport", "Server open error", e);
               throw new TTransportException(e);
            }
         }

         // opened must be set before ensureInitialResponse, which throws NOT_OPEN unless isOpen is
         // true. The associated transport is opened only after that call, because on a client it
         // is created from the response's port header.
         this.opened.set(true);
         if(this.isClient) {
            this.ensureInitialResponse();
            if(this.associatedTransport != null) {
               this.associatedTransport.open();
            }
         }

         // The processor receives the raw wrapped transport once the handshake is complete.
         if(this.processor != null) {
            this.processor.process(this.wrapped);
         }
      }

   }

   /**
    * The encryption check runs after the headers are built but before they are written, so a
    * service whose security flag is enabled fails with no bytes sent. The whole header block goes
    * out as one string through the request header protocol and is flushed at once.
    */
   public void sendRequest() throws UnsupportedEncodingException, TException {
      this.buildRequestHeaders();
      this.checkServiceAccess(this.service, this.remoteDevice);
      TProtocol protocol = CymeRenUtil.createRequestHeaderProtocol(this.wrapped);
      protocol.writeString(this.headerBuffer.toString());
      this.wrapped.flush();
      Log.b("TCymeRenTransport", "headers written");
   }

   /**
    * A single string holds the request line and all header lines; acceptIncomingConnection parses
    * both out of it.
    */
   public String readRequestLine() throws TException {
      return CymeRenUtil.createRequestHeaderProtocol(this.wrapped).readString();
   }

   private String readStatusLine() throws TException {
      return CymeRenUtil.createResponseHeaderProtocol(this.wrapped).readString();
   }

   /**
    * Reads one request, checks it, adopts the caller's identity and options, and sets
    * responseCode. Most rejection paths first write an error status (400, 401 or 501) and then
    * throw. On success the 200 status is not written here but by the first write or flush.
    */
   public void acceptIncomingConnection() throws TException {
      HashMap<String, String> headerMap = new HashMap<>(10);
      String requestLine = null;

      try {
         requestLine = this.readRequestLine();
         // Clearing firstRead here leaves ensureInitialResponse nothing to read on the server
         // side.
         this.firstRead = false;
      } catch (BridgeErrorException e) {
         this.responseCode = 400;
         // The request could not be read, so 400 is written back before failing.
         this.flushResponseHeaders();
         throw new TTransportException(e);
      } catch (TTransportException e) {
         // A transport error of type 5 becomes error 699 with a premature-termination message;
         // every other type is rewrapped.
         if(e.getType() == 5) {
            throw new ServiceErrorException(699, "Remote side has terminated connection prematurely");
         }

         throw new TTransportException(e);
      } catch (TException e) {
         throw new TTransportException(e);
      }

      // Without the prefix no headers are parsed and all peer values stay null, so the request is
      // rejected below with 400 and error 650.
      int httpIndex = requestLine.indexOf("POST /cymeren ");
      String peerServiceUuid = null;
      String peerDeviceName = null;
      String peerDeviceUuid = null;
      String peerDeviceType = null;
      String peerDeviceVersion = null;
      String channelName = null;
      String localPublicKeyTmp = null;
      String remotePublicKeyTmp = null;
      String protocolName = null;
      String transportId = null;
      String appConnTmp = null;
      if(httpIndex != -1) {
         int nameEndIndex = httpIndex + "POST /cymeren ".length();
         if(nameEndIndex != -1) {
            nameEndIndex = requestLine.indexOf("\r\n", nameEndIndex);
            if(nameEndIndex == -1) {
               throw new ServiceErrorException(604, "Invalid header format.");
            }

            // Headers begin right after the CRLF that ends the request line. For "POST /cymeren
            // HTTP/1.0\r\nk:v\r\n" the CRLF is found at index 22, so parsing starts at 24, the k.
            nameEndIndex += 2;
            this.parseHeaders(headerMap, nameEndIndex, requestLine);
            // The server adopts the caller's connection id so both ends log the same id; the id
            // becomes null when the header is absent.
            this.connectionId = (String)headerMap.get("x-amzn-connection-id");
            Log.f("TCymeRenTransport", String.format("Incoming connection from Device: %s to Service: %s  Connection Id: %s Channel: %s", new Object[]{headerMap.get("x-amzn-dev-uuid"), headerMap.get("x-amzn-svc-uuid"), this.connectionId, headerMap.get("x-amzn-channel")}));

            try {
               // Any validation failure is answered with 401 before being rethrown. If
               // checkAuthResult already wrote a more specific status, this second write is
               // skipped because responsePending was cleared.
               this.authStatus = this.validateHeaders(headerMap);
            } catch (Exception e) {
               Log.p("TCymeRenTransport", "Exception validating headers:", e);
               this.responseCode = 401;
               this.flushResponseHeaders();
               throw e;
            }

            peerServiceUuid = (String)headerMap.get("x-amzn-svc-uuid");
            peerDeviceName = (String)headerMap.get("x-amzn-dev-name");
            peerDeviceUuid = (String)headerMap.get("x-amzn-dev-uuid");
            peerDeviceType = (String)headerMap.get("x-amzn-dev-type");
            peerDeviceVersion = (String)headerMap.get("x-amzn-dev-version");
            this.cliAppId = (String)headerMap.get("x-amzn-cli-app-id");
            channelName = (String)headerMap.get("x-amzn-channel");
            localPublicKeyTmp = (String)headerMap.get("x-amzn-loc-pub-key");
            remotePublicKeyTmp = (String)headerMap.get("x-amzn-rem-pub-key");
            protocolName = (String)headerMap.get("x-amzn-protocol");
            transportId = (String)headerMap.get("x-amzn-assoc-trans-id");
            this.serviceHash = (String)headerMap.get("x-amzn-svc-hash");
            this.connectionMetadata = (String)headerMap.get("x-amzn-connection-metadata");
            this.accountHint = (String)headerMap.get("x-amzn-account-hint");
            this.deviceTypeHeader = (String)headerMap.get("x-amzn-amzn-dev-type");
            appConnTmp = (String)headerMap.get("x-amzn-app-conn");
            // Connection-info values are kept only when the version parses. A non-numeric version
            // such as "v2" clears the hash, metadata, account hint and device type header.
            String versionString = (String)headerMap.get("x-amzn-connection-version");
            if(versionString != null) {
               try {
                  this.connectionVersion = Integer.valueOf(versionString).intValue();
               } catch (NumberFormatException e) {
                  Log.d("TCymeRenTransport", (new StringBuilder("Could not parse Connection Info Version. Info from this connection will not be used :")).append(e.getMessage()).toString());
                  this.serviceHash = null;
                  this.connectionMetadata = null;
                  this.accountHint = null;
                  this.deviceTypeHeader = null;
               }
            }
         }
      }

      // Service UUID, device name, device UUID and device type are all required, since the
      // validator and the device-type parsing below use them.
      if(peerServiceUuid == null || peerDeviceName == null || peerDeviceUuid == null || peerDeviceType == null) {
         this.responseCode = 400;
         this.flushResponseHeaders();
         throw new ServiceErrorException(650, String.format("Bad request for Connection Id: %s", new Object[]{this.connectionId}));
      } else {
         Log.f("TCymeRenTransport", (new StringBuilder("Connection accepted for: sid: ")).append(peerServiceUuid).append(" UUID: ").append(peerDeviceUuid).append(" APPID: ").append(this.cliAppId).append(" Device Type: ").append(peerDeviceType).append(" Connection Id: ").append(this.connectionId).append(" Channel: ").append(channelName).toString());
         // Without a validator the caller counts as registered, and the registry check still runs.
         int authResult = 200;
         if(this.validator != null) {
            authResult = this.validator.registerClient(peerServiceUuid, peerDeviceUuid, peerDeviceName, peerDeviceType);
         }

         if(authResult == 200) {
            try {
               // Checks that the requested service is registered on this device and does not
               // require encryption; a failure is answered with 401.
               this.verifyRegisteredService(peerServiceUuid, peerDeviceUuid);
            } catch (Exception e) {
               this.responseCode = 401;
               this.flushResponseHeaders();
               throw e;
            }
         }

         // Any non-200 validator result is answered with 400 whatever its value; the value appears
         // only in the exception message.
         if(authResult != 200) {
            this.responseCode = 400;
            this.flushResponseHeaders();
            throw new TTransportException(String.format("Request failed: %d for Connection Id: %s", new Object[]{Integer.valueOf(authResult), this.connectionId}));
         } else {
            // The caller's identity is stored in service and localDevice, where getPeerDevice and
            // copyConnectionState read it. Device type and version must be decimal integers,
            // because Integer.parseInt throws NumberFormatException otherwise.
            this.responseCode = 200;
            this.service.setSid(peerServiceUuid);
            this.localDevice.setUuid(peerDeviceUuid);
            this.localDevice.setFriendlyName(peerDeviceName);
            this.localDevice.setDeviceType(Integer.parseInt(peerDeviceType));
            if(peerDeviceVersion != null) {
               this.localDevice.setVersion(Integer.parseInt(peerDeviceVersion));
            }

            this.associatedTransportId = transportId;
            if(transportId != null) {
               // The server opens the associated transport here and returns its connection info as
               // a response header; the client's ensureInitialResponse uses that header to build
               // its own side.
               TTransportManager.TransportResult port = TTransportManager.getInstance().openChannelTransport(transportId);
               this.associatedTransport = port.transport;
               Log.f("TCymeRenTransport", (new StringBuilder("Associated transport requested :")).append(transportId).append(". Associated transport :").append(this.associatedTransport).append(": string :").append(port.connectionInfo).toString());
               // Empty connection info is not echoed back, so the client then creates no
               // associated transport.
               if(!StringUtil.isNullOrEmpty(port.connectionInfo)) {
                  this.putResponseHeader("x-amzn-assoc-trans-port", port.connectionInfo);
               }
            }

            // With no protocol header the constructor's protocolName is kept. A name that
            // CymeRenUtil cannot build is answered with 501 and raises error 605.
            if(protocolName != null) {
               this.protocolName = protocolName;
               this.protocolHandler = CymeRenUtil.createProtocol(protocolName, this);
               if(this.protocolHandler == null) {
                  this.responseCode = 501;
                  this.flushResponseHeaders();
                  StringBuilder mb = new StringBuilder("Unsupported Protocol: ");
                  mb.append(this.protocolName);
                  throw new ServiceErrorException(605, mb.toString());
               }
            }

            // Channel and public keys are adopted only by a server-side instance, and the keys
            // only as a pair.
            if(this.serverSide) {
               if(!StringUtil.isNullOrEmpty(channelName)) {
                  this.channel = channelName;
               }

               if(!StringUtil.isNullOrEmpty(localPublicKeyTmp) && !StringUtil.isNullOrEmpty(remotePublicKeyTmp)) {
                  this.localPublicKey = localPublicKeyTmp;
                  this.remotePublicKey = remotePublicKeyTmp;
               }
            }

            // Any value other than "true", ignoring case, turns the direct application connection
            // off.
            if(appConnTmp != null) {
               this.setDirectAppConn(Boolean.parseBoolean(appConnTmp));
            }

         }
      }
   }

   /**
    * Fails when the service requires encryption, through verifyEncryptionAllowed.
    */
   public void checkServiceAccess(Description2 desc, Device2 dev) throws TException {
      this.verifyEncryptionAllowed(desc);
   }

   /**
    * Completes the handshake on a client. On the first call after open it reads the status line
    * and headers, and throws the mapped ServiceErrorException for any status other than 200.
    * firstRead is cleared before the read, so a failed read is not repeated on later calls. Every
    * read, readAll and getResponseCode goes through here and throws NOT_OPEN while the transport
    * is closed.
    */
   private void ensureInitialResponse() throws TTransportException {
      if(!this.isOpen()) {
         throw new TTransportException(1);
      } else {
         if(this.firstRead) {
            this.firstRead = false;
            if(this.isClient) {
               this.responseHeaders = new HashMap<>();
               this.responseCode = this.readResponseHeaders(this.responseHeaders);
               Log.b("TCymeRenTransport", (new StringBuilder("First read of Client. Resp=")).append(this.responseCode).append(", remote?").append(super.wrapped instanceof TSocket).toString());
               if(this.responseCode != 200) {
                  throw errorForStatus(this.responseCode);
               }

               // Only a client that requested an associated transport looks for the port header; a
               // missing or empty port leaves associatedTransport null.
               if(this.associatedTransportId != null) {
                  String port = (String)this.responseHeaders.get("x-amzn-assoc-trans-port");
                  if(!StringUtil.isNullOrEmpty(port)) {
                     this.associatedTransport = TTransportManager.getInstance().createDeviceTransport(this.associatedTransportId, port);
                     Log.f("TCymeRenTransport", (new StringBuilder("Response associated transport info :")).append(port).append(". Associated transport :").append(this.associatedTransport).toString());
                  }
               }

               // The direct connection info is recorded only if this side requested a direct
               // application connection and the server sent a non-empty value.
               if(this.directAppConn) {
                  String dci = (String)this.responseHeaders.get("x-amzn-app-conn-info");
                  if(!StringUtil.isNullOrEmpty(dci)) {
                     this.directConnectionInfo = dci;
                     Log.f("TCymeRenTransport", (new StringBuilder("Response got for the direct application connection: ")).append(this.directConnectionInfo).toString());
                  }
               }
            }
         }

      }
   }

   /**
    * Parses the server's status line, so "HTTP/1.0 401 Fail\r\n..." yields 401, and fills output
    * from the header lines that follow. A missing HTTP/ prefix, a missing space or a non-numeric
    * code returns 400 without parsing headers. A status line with no CRLF after the code raises
    * error 604.
    */
   private int readResponseHeaders(Map<String, String> output) throws TTransportException {
      int code = 400;

      String statusLine;
      try {
         statusLine = this.readStatusLine();
      } catch (BridgeErrorException e) {
         Log.d("TCymeRenTransport", (new StringBuilder("Failed reading response header in HTTP. First byte: ")).append(e.errorType).toString());
         throw new TTransportException(e);
      } catch (ServiceErrorException e) {
         throw e;
      } catch (TTransportException e) {
         throw e;
      } catch (TException e) {
         throw new TTransportException(e);
      }

      if(!statusLine.startsWith("HTTP/")) {
         return 400;
      } else {
         int spaceIndex = statusLine.indexOf(32, "HTTP/".length());
         if(spaceIndex == -1) {
            return 400;
         } else {
            int codeStart = spaceIndex + 1;

            // The status code runs up to the next space or line break.
            for(int position = codeStart; position < statusLine.length(); ++position) {
               char character = statusLine.charAt(position);
               if(character == 32 || character == 13 || character == 10) {
                  try {
                     int parsed = Integer.parseInt(statusLine.substring(codeStart, position));
                     // A literal -1 is logged and the default 400 is kept.
                     if(parsed == -1) {
                        Log.d("TCymeRenTransport", "Invalid response code in response header.");
                     } else {
                        code = parsed;
                     }
                     break;
                  } catch (NumberFormatException e) {
                     Log.d("TCymeRenTransport", (new StringBuilder("Failed to parse int!! :")).append(statusLine.substring(codeStart, position)).toString());
                     return 400;
                  }
               }
            }

            // Header lines start after the first CRLF that follows the status code.
            int headerStart = statusLine.indexOf("\r\n", spaceIndex);
            if(headerStart == -1) {
               throw new ServiceErrorException(604, "Invalid header format.");
            } else {
               headerStart += 2;
               this.parseHeaders(output, headerStart, statusLine);
               return code;
            }
         }
      }
   }

   /**
    * Runs a small state machine over requestLine, starting at offset. Each name:value line ending
    * in CRLF becomes one map entry. Leading spaces before the name and the value are skipped,
    * trailing spaces are kept, and a later duplicate name replaces the earlier value. For example,
    * "a: b\r\nc:\r\n" gives a=b and c="". A value with no CR after it, as at the end of the
    * string, is not stored.
    */
   public void parseHeaders(Map<String, String> headers, int offset, String requestLine) {
      // States: 0 before key, 1 in key, 2 before value, 3 in value, 4 waiting for CRLF.
      byte state = 0;
      int startPos = 0;
      String key = null;
      char previous = 0;

      for(int i = offset; i < requestLine.length(); ++i) {
         char character = requestLine.charAt(i);
         switch(state) {
         case 0:
            if(character != 32) {
               state = 1;
               startPos = i;
            }
            break;
         case 1:
            // 58 is the colon, which ends the key; 32, 13 and 10 in this method are space, CR and
            // LF.
            if(character == 58) {
               key = requestLine.substring(startPos, i);
               state = 2;
               startPos = -1;
            }
            break;
         case 2:
            if(character != 13) {
               if(character != 32) {
                  startPos = i;
                  state = 3;
               }
            } else {
               headers.put(key, "");
               state = 4;
            }
            break;
         case 3:
            if(character == 13) {
               String val = requestLine.substring(startPos, i);
               headers.put(key, val);
               state = 4;
            }
            break;
         case 4:
            // Only an LF directly after a CR ends the line.
            if(character == 10 && previous == 13) {
               state = 0;
               startPos = -1;
            }
         }

         previous = character;
      }

   }

   /**
    * Builds the complete request as one string: the request line, one line per header with a
    * non-null value, optional bridge token text, and the closing blank line. A null value such as
    * an unset account hint is left out by appendHeader, while the connection version is always
    * sent, as 0 by default.
    */
   private void buildRequestHeaders() {
      this.headerBuffer = new StringBuilder();
      this.headerBuffer.append("POST /cymeren ");
      this.headerBuffer.append("HTTP/1.0");
      this.headerBuffer.append("\r\n");
      this.appendHeader(headerBuffer, "x-amzn-dev-uuid", this.localDevice.getUuid());
      this.appendHeader(headerBuffer, "x-amzn-dev-name", this.localDevice.getFriendlyName());
      this.appendHeader(headerBuffer, "x-amzn-dev-type", String.valueOf(this.localDevice.getDeviceType()));
      this.appendHeader(headerBuffer, "x-amzn-dev-version", String.valueOf(this.localDevice.getVersion()));
      this.appendHeader(headerBuffer, "x-amzn-cli-app-id", this.cliAppId);
      this.appendHeader(headerBuffer, "x-amzn-svc-uuid", this.service.getSid());
      this.appendHeader(headerBuffer, "x-amzn-svc-version", Short.toString(this.service.getVersion()));
      // The protocol header is omitted for the default binary protocol, and the server then keeps
      // its own default.
      if(this.protocolName != null && !"bp".equals(this.protocolName)) {
         this.appendHeader(headerBuffer, "x-amzn-protocol", this.protocolName);
      }

      if(this.authToken != null) {
         PlatformManager pm = PlatformManager.peekInstance();
         if(pm.hasFeature(BridgeService.class)) {
            BridgeService bridge = pm.getFeature(BridgeService.class);
            String tokenString = bridge.tokenToString(this.authToken);
            Log.b("TCymeRenTransport", "Extra Headers added");
            // The bridge's token text is appended as it is, without appendHeader's null and CRLF
            // checks.
            this.headerBuffer.append(tokenString);
         }
      }

      // Both public keys are sent, or neither.
      if(!StringUtil.isNullOrEmpty(this.localPublicKey) && !StringUtil.isNullOrEmpty(this.remotePublicKey)) {
         this.appendHeader(headerBuffer, "x-amzn-loc-pub-key", this.localPublicKey);
         this.appendHeader(headerBuffer, "x-amzn-rem-pub-key", this.remotePublicKey);
      }

      if(this.channel != null) {
         this.appendHeader(headerBuffer, "x-amzn-channel", this.channel);
      }

      if(this.associatedTransportId != null) {
         this.appendHeader(headerBuffer, "x-amzn-assoc-trans-id", this.associatedTransportId);
      }

      // The random id from the constructor is sent so the server can adopt it.
      this.appendHeader(headerBuffer, "x-amzn-connection-id", this.connectionId);
      this.appendHeader(headerBuffer, "x-amzn-connection-version", String.valueOf(this.connectionVersion));
      this.appendHeader(headerBuffer, "x-amzn-connection-metadata", this.connectionMetadata);
      this.appendHeader(headerBuffer, "x-amzn-svc-hash", this.serviceHash);
      this.appendHeader(headerBuffer, "x-amzn-account-hint", this.accountHint);
      this.appendHeader(headerBuffer, "x-amzn-amzn-dev-type", this.deviceTypeHeader);
      if(this.directAppConn) {
         this.appendHeader(headerBuffer, "x-amzn-app-conn", (new Boolean(true)).toString());
      }

      Log.f("TCymeRenTransport", String.format("Initiating connection to Service: %s Connection Id: %s Channel: %s on Device: %s", new Object[]{this.service.getSid(), this.connectionId, this.channel, this.remoteDevice == null?"null":this.remoteDevice.getUuid()}));
      // The empty line ends the header block.
      this.headerBuffer.append("\r\n");
   }

   public void appendExtraHeaders(StringBuilder headerBuffer) {
   }

   /**
    * Writes name:value with no space after the colon; parseHeaders skips leading spaces, so both
    * forms read the same. Null values are skipped without logging.
    */
   public void appendHeader(StringBuilder headerBuffer, String headerName, String headerValue) {
      if(headerValue != null) {
         // Values containing CRLF would inject extra header lines.
         if(headerValue.indexOf("\r\n") == -1) {
            headerBuffer.append(headerName).append(":").append(headerValue).append("\r\n");
         } else {
            Log.d("TCymeRenTransport", "Attempted inserting invalid header (contains CRLF)- " + headerName + ":" + headerValue);
         }

      }
   }

   /**
    * True only for a transport that implements AuthenticationFeature and reports itself
    * authorized.
    */
   public static boolean isAuthenticationTransport(TTransport transport) {
      Log.b("TCymeRenTransport", "isAuthenticationFeatureTransport - transport:" + transport);
      return transport instanceof AuthenticationFeature && ((AuthenticationFeature)transport).isAuthorized();
   }

   /**
    * Writes the server's status line and queued headers at most once, ahead of any payload; on a
    * client it only clears the pending flag. For 200 with one queued header the text is "HTTP/1.0
    * 200 OK\r\nname:value\r\n\r\n", and any other code uses "Fail". Returns false when the wrapped
    * write fails with type 0 or 1, restoring the pending flag so a later call tries again; write
    * and flush skip their work when it returns false.
    */
   public boolean flushResponseHeaders() throws TTransportException {
      synchronized(this) {
         if(!this.responsePending) {
            return true;
         }

         // Cleared before writing so repeated calls do not resend the status; it is restored only
         // on the write failures handled below.
         this.responsePending = false;
         if(this.isClient) {
            return true;
         }

         if(this.responseCode == -1) {
            this.responseCode = 200;
         }

         StringBuilder headerBuilder = new StringBuilder(256);
         headerBuilder.append("HTTP/");
         headerBuilder.append("1.0");
         headerBuilder.append(' ');
         headerBuilder.append(this.responseCode);
         headerBuilder.append(' ');
         headerBuilder.append(this.responseCode == 200?"OK":"Fail");
         headerBuilder.append('\r');
         headerBuilder.append('\n');
         if(this.responseHeaders != null && this.responseHeaders.size() != 0) {
            for(Map.Entry<String, String> entry : this.responseHeaders.entrySet()) {
               headerBuilder.append(entry.getKey());
               headerBuilder.append(':');
               headerBuilder.append(entry.getValue());
               headerBuilder.append('\r');
               headerBuilder.append('\n');
            }
         }

         // The blank line marks the end of the response headers for the client's parser.
         headerBuilder.append('\r').append('\n');

         try {
            TProtocol headerProtocol = CymeRenUtil.createResponseHeaderProtocol(super.wrapped);
            headerProtocol.writeString(headerBuilder.toString());
            super.wrapped.flush();
            return true;
         } catch (TTransportException e) {
            // Types 0 and 1 are Thrift's UNKNOWN and NOT_OPEN, seen when the caller made a one-way
            // call and has already gone.
            if(e.getType() == 0 || e.getType() == 1) {
               Log.b("TCymeRenTransport", "Unable to write accept message back to client. This is a normal condition if client sent a one-way communication and dropped the connection.");
               this.responsePending = true;
               return false;
            } else {
               throw e;
            }
         } catch (TException e) {
            throw new TTransportException(e);
         }
      }
   }

   public void setDirectAppConn(boolean value) {
      this.directAppConn = value;
   }

   public void setResponseCode(int responseCode) {
      this.responseCode = responseCode;
   }

   /**
    * Creates the map on first use; a later put with the same name overwrites the earlier value.
    */
   public void putResponseHeader(String name, String value) {
      if(this.responseHeaders == null) {
         this.responseHeaders = new HashMap<>(1);
      }

      this.responseHeaders.put(name, value);
   }

   /**
    * Checks that the required headers are present and the version is well formed, adopts the
    * channel on a server, and then authenticates through the bridge feature if the platform has
    * one. A missing service or device UUID raises 602 or 603. A version that is not a valid short,
    * such as "40000", raises 601. The returned value becomes authStatus.
    */
   public int validateHeaders(HashMap<String, String> headerMap) throws TException {
      if(headerMap.get("x-amzn-svc-uuid") == null) {
         throw new ServiceErrorException(602, "Invalid ServiceID in header");
      } else if(headerMap.get("x-amzn-dev-uuid") == null) {
         throw new ServiceErrorException(603, "Invalid Device UUID in header");
      } else {
         if(headerMap.containsKey("x-amzn-svc-version")) {
            try {
               Short.valueOf(headerMap.get("x-amzn-svc-version"));
            } catch (NumberFormatException e) {
               throw new ServiceErrorException(601, "Invalid version in header");
            }
         }

         String channelString = headerMap.get("x-amzn-channel");
         if(!StringUtil.isNullOrEmpty(channelString) && this.serverSide) {
            this.channel = channelString;
         }

         Log.b("TCymeRenTransport", (new StringBuilder("validateHeaders channel:")).append(this.channel).append(";delegate:").append(super.wrapped).toString());
         PlatformManager pm = PlatformManager.peekInstance();
         int authStatus = 0;
         if(pm.hasFeature(BridgeService.class)) {
            // A server instance that already holds a token, for example one set by
            // copyConnectionState, keeps its earlier auth status instead of authenticating again.
            if(this.authToken != null && this.serverSide) {
               authStatus = this.authStatus;
            } else {
               BridgeService bridge = pm.getFeature(BridgeService.class);
               // A token created from the headers takes precedence, and otherwise the existing
               // token is passed. Only a newly created token replaces authToken.
               Object t = bridge.createToken(headerMap);
               AuthenticationFeature.AuthResult result = bridge.authenticate(super.wrapped, t == null?this.authToken:t, this.channel, headerMap);
               this.checkAuthResult(result);
               if(t != null) {
                  this.authToken = t;
               }

               authStatus = result.detail;
            }
         }

         return authStatus;
      }
   }

   /**
    * Throws BridgeException for a null result or for any code other than SUCCESS. The four record,
    * access-level and nonce failures answer 401 and an unknown device answers 505 before the
    * throw; any other failure code throws without writing a status. Each non-success code also
    * increments a counter named after its ordinal.
    */
   public void checkAuthResult(AuthenticationFeature.AuthResult result) throws TTransportException, BridgeException {
      int responseCode = 0;
      boolean respond = false;
      if(result == null) {
         Log.h(null, "TOKEN_VALIDATION_RESULT_NULL", Log.LogHandler.Metrics.COUNTER, 1.0D);
         Log.o("TCymeRenTransport", "checkToken returned null result. Responding back with UNAUTHORIZED failure.");
         throw new BridgeException("checkToken returns null result");
      } else {
         if(!AuthenticationFeature.AuthResultCode.SUCCESS.equals(result.code)) {
            respond = true;
            if(AuthenticationFeature.AuthResultCode.INVALID_AUTHORIZATION_RECORD.equals(result.code)) {
               Log.o("TCymeRenTransport", "Request used invalid token. Responding back with UNAUTHORIZED failure.");
               responseCode = 401;
            } else if(AuthenticationFeature.AuthResultCode.NO_AUTHORIZATION_RECORD.equals(result.code)) {
               Log.o("TCymeRenTransport", "Request expected local device to have a record, it did not. Responding back with UNAUTHORIZED failure.");
               responseCode = 401;
            } else if(AuthenticationFeature.AuthResultCode.NOT_AUTHORIZED.equals(result.code)) {
               Log.o("TCymeRenTransport", "Requesting device access level too low. Responding back with UNAUTHORIZED failure.");
               responseCode = 401;
            } else if(AuthenticationFeature.AuthResultCode.INVALID_NONCE.equals(result.code)) {
               Log.o("TCymeRenTransport", "Requesting device has invalid nonce. Responding back with UNAUTHORIZED failure.");
               responseCode = 401;
            } else if(AuthenticationFeature.AuthResultCode.UNKNOWN_DEVICE.equals(result.code)) {
               Log.o("TCymeRenTransport", "Requesting device is not known. Responding back with HTTP_NO_CALLER_DEVICE failure.");
               responseCode = 505;
            } else {
               respond = false;
            }

            Log.h(null, (new StringBuilder("TOKEN_VALIDATION_RESULT_")).append(result.code == null?"null":Integer.valueOf(result.code.ordinal())).toString(), Log.LogHandler.Metrics.COUNTER, 1.0D);
            if(respond) {
               this.responseCode = responseCode;
               this.flushResponseHeaders();
            }

            throw new BridgeException((new StringBuilder("Token invalid, error: ")).append(result.code == null?"null":Integer.valueOf(result.code.ordinal())).toString());
         }
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws TTransportException {
      this.ensureInitialResponse();
      return super.wrapped.read(buffer, offset, length);
   }

   @Override
   public int readAll(byte[] bytes, int offset, int length) throws TTransportException {
      this.ensureInitialResponse();
      return super.wrapped.readAll(bytes, offset, length);
   }

   @Override
   public void write(byte[] buffer, int offset, int length) throws TTransportException {
      if(!this.isOpen()) {
         Log.f("TCymeRenTransport", "Transport not open, and writing");
      }

      if(this.flushResponseHeaders()) {
         synchronized(this.lock) {
            // Large writes bypass the buffer; small ones are batched up to one packet.
            if(length > 1470) {
               // Buffered bytes go out first so the output keeps its order.
               this.flushWriteBuffer();
               super.wrapped.write(buffer, offset, length);
            } else {
               if(this.writeBufferLength + length > 1470) {
                  this.flushWriteBuffer();
               }

               System.arraycopy(buffer, offset, this.writeBuffer, this.writeBufferLength, length);
               this.writeBufferLength += length;
            }
         }

      }
   }

   /**
    * Hands pending bytes to the wrapped transport without flushing it, then starts a fresh buffer;
    * does nothing when the buffer is empty.
    */
   private void flushWriteBuffer() throws TTransportException {
      synchronized(this.lock) {
         if(this.writeBufferLength <= 0) {
            return;
         }

         super.wrapped.write(this.writeBuffer, 0, this.writeBufferLength);
         this.writeBuffer = new byte[1470];
         this.writeBufferLength = 0;
      }

   }

   @Override
   public void flush() throws TTransportException {
      if(this.flushResponseHeaders()) {
         this.flushWriteBuffer();
         if(super.wrapped.isOpen()) {
            try {
               super.wrapped.flush();
            } catch (Exception e) {
            }

         }
      }
   }

   @Override
   public void close() {
      // If the handshake never completed, only the wrapped transport is closed. The associated and
      // wrapped transports are closed even when the flush fails.
      if(!this.opened.get()) {
         super.wrapped.close();
      } else if(this.isOpen()) {
         try {
            this.flush();
         } catch (TTransportException e) {
            Log.e("TCymeRenTransport", "Exception when flushing", e);
         } finally {
            if(this.associatedTransport != null) {
               this.associatedTransport.close();
            }

            super.wrapped.close();
         }

         String deviceInfo = this.remoteDevice == null?"null":this.remoteDevice.getUuid();
         Log.f("TCymeRenTransport", String.format("Closing connection for Service: %s on Device %s isClient: %s Connection Id: %s Channel: %s", new Object[]{this.service.getSid(), deviceInfo, Boolean.valueOf(this.isClient), this.connectionId, this.channel}));
      }
   }

   /**
    * Builds the peer device from the identity that acceptIncomingConnection stored in localDevice.
    * Without a service hash only UUID, account hint, name and version are set. With a hash, a
    * route is resolved from the connection metadata through the channel's endpoint and stored
    * under the channel name, and the device type and device-type capability are added. A missing
    * endpoint leaves routes unset, and an unresolved route leaves an empty map.
    */
   private void assembleDevice() {
      if(this.localDevice.getUuid() == null) {
         throw new IllegalStateException("Cannot assemble device with a null UUID");
      } else {
         this.assembledPeerDevice = new Device2();
         this.assembledPeerDevice.setUuid(this.localDevice.getUuid());
         this.assembledPeerDevice.setAccountHint(this.accountHint);
         this.assembledPeerDevice.setFriendlyName(this.localDevice.getFriendlyName());
         this.assembledPeerDevice.setVersion(this.localDevice.getVersion());
         if(StringUtil.isNullOrEmpty(this.serviceHash)) {
            Log.b("TCymeRenTransport", "Connection from an older device. Cannot assemble device from header");
         } else {
            PlatformManager pm = PlatformManager.peekInstance();
            BridgeEndpoint channel = pm.getChannel(this.channel);
            if(channel != null) {
               Route2 resolved = channel.resolveDevice(this.connectionMetadata, this.wrapped);
               HashMap<String, Route2> routeMap = new HashMap<>();
               if(resolved != null) {
                  routeMap.put(this.channel, resolved);
               }

               this.assembledPeerDevice.setRoutes(routeMap);
            }

            this.assembledPeerDevice.setDeviceType(this.getDeviceType());
            DeviceUtil.putCapability(this.assembledPeerDevice, "dev.amazon.device.type", this.deviceTypeHeader);
         }
      }
   }

   /**
    * Throws when the service's security value has the enabled flag, as tested by
    * CymeRenUtil.isEnabledFlagSet.
    */
   private void verifyEncryptionAllowed(Description2 service) throws TException {
      if(CymeRenUtil.isEnabledFlagSet(service.getSecurity())) {
         throw new TTransportException((new StringBuilder("Cannot allow service requiring encryption over unsecure port.  Service:")).append(service.getSid()).toString());
      }
   }

   /**
    * Asks the registrar for the local device's services and searches them one by one for
    * serviceId. Not finding it throws; finding it runs the encryption check on the registered
    * description. The registrar connection is closed in either case.
    */
   public void verifyRegisteredService(String serviceId, String deviceId) throws TException {
      ServiceConnection<Registrar.Iface, Registrar.Client> sc = CymeRenUtil.connectToRegistrar();

      try {
         Iterator<Description2> iterator = sc.connectDefault().getServicesByDevice(CymeRenUtil.getLocalDevice(false)).iterator();

         Description2 current;
         do {
            if(!iterator.hasNext()) {
               throw new TTransportException("Verification failed.  Service not found:" + serviceId);
            }

            current = iterator.next();
         } while(!serviceId.equals(current.getSid()));

         this.verifyEncryptionAllowed(current);
      } finally {
         if(sc != null) {
            sc.close();
         }

      }

   }

   /**
    * Maps a response status to a ServiceErrorException. For example, 503 gives error 1002, 401
    * gives 1005, and 506 and 507 share 1013. Any status not listed, including 200, gives error -1
    * with a generic message.
    */
   public static ServiceErrorException errorForStatus(int status) {
      String message = "Unknown error returned from server";
      int error = -1;
      if(status == 400) {
         message = "Sever unable to parse connection request";
         error = 650;
      } else if(status == 501) {
         message = "Server unable to use specified connection protocols";
         error = 605;
      } else if(status == 503) {
         message = "Server busy. Doesn\'t accept new connections";
         error = 1002;
      } else if(status == 504) {
         message = "WP Core busy. Doesn\'t accept new connections";
         error = 1001;
      } else if(status == 404) {
         message = "Remote service can\'t be found or started.";
         error = 1003;
      } else if(status == 500) {
         message = "Remote service internal error";
         error = 1004;
      } else if(status == 401) {
         message = "Remote device authentication error";
         error = 1005;
      } else if(status == 505) {
         message = "Caller device can\'t be found on remote device";
         error = 1008;
      } else if(status == 506 || status == 507) {
         message = "Failed to get direct application connection";
         error = 1013;
      }

      return new ServiceErrorException(error, message);
   }

   /**
    * Works only on a server-side instance, copying the peer identity, channel, auth and
    * connection-info state from another transport; otherwise it logs and changes nothing.
    * protocolHandler is cleared so the next getProtocolHandler builds one for the copied protocol
    * name. When the wrapped transport is an authorized AuthenticationFeature and no token was
    * copied, it tries to obtain one, and a failed description lookup returns early without a
    * token.
    */
   public void copyConnectionState(CymeRenTransport from) {
      if(this.serverSide) {
         this.service.setSid(from.service.getSid());
         this.localDevice.setUuid(from.localDevice.getUuid());
         this.localDevice.setFriendlyName(from.localDevice.getFriendlyName());
         this.localDevice.setDeviceType(from.localDevice.getDeviceType());
         this.localDevice.setVersion(from.localDevice.getVersion());
         this.cliAppId = from.cliAppId;
         this.channel = from.channel;
         this.authStatus = from.authStatus;
         this.protocolName = from.protocolName;
         this.protocolHandler = null;
         this.connectionId = from.connectionId;
         this.connectionVersion = from.connectionVersion;
         this.connectionMetadata = from.connectionMetadata;
         this.serviceHash = from.serviceHash;
         this.accountHint = from.accountHint;
         this.deviceTypeHeader = from.deviceTypeHeader;
         this.localPublicKey = from.localPublicKey;
         this.remotePublicKey = from.remotePublicKey;
         this.authToken = from.authToken;
         this.directConnectionInfo = from.directConnectionInfo;
         this.directAppConn = from.directAppConn;
         if(isAuthenticationTransport(super.wrapped) && this.authToken == null) {
            try {
               Description2 desc = null;

               try {
                  desc = CymeRenUtil.lookupDescription(new DescriptionFilter2(this.service.getSid(), CymeRenUtil.getLocalDevice(false)));
               } catch (Exception e) {
                  Log.p("TCymeRenTransport", "quickDescriptionLookup failed.", e);
               }

               if(desc == null) {
                  Log.d("TCymeRenTransport", "Skipping authToken. Failed to create Description during writeConnectionHeaders for service " + this.service.getSid());
                  return;
               }

               PlatformManager pm = PlatformManager.peekInstance();
               if(pm.hasFeature(BridgeService.class)) {
                  BridgeService b = pm.getFeature(BridgeService.class);
                  // The token is decoded from this.service; desc only decides whether this step
                  // runs.
                  this.authToken = b.decodeToken(this.service);
               }

               Log.b("TCymeRenTransport", "Set up internal route auth token:" + (this.authToken != null));
            } catch (TTransportException e) {
               Log.p("TCymeRenTransport", "cannot generate auth token for internal route", e);
            }
         }
      } else {
         Log.d("TCymeRenTransport", "Attempting to change header values incorrectly.");
      }

   }
}

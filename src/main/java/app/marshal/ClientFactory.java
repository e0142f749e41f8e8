/*
 * Builds Thrift service clients from JDK dynamic proxies instead of generated client classes.
 * newFactory returns a factory proxy whose getClient creates a client through newProxy and passes
 * it the protocols via ProtocolConfigurer. The client's ClientProxyHandler turns each
 * service-interface call into a call message on the output protocol and, unless the method is
 * oneway, reads the reply from the input protocol. Field ids, the oneway flag and exception ids
 * come from the MethodMetadata annotation on the interface method. Protocols must be set on a
 * client before its first service call.
 */
package app.marshal;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

import metadata.MethodMetadata;

import codec.TextCodec;

import com.zalsalia.cymeren.thrift.ConnectionV2;
import com.zalsalia.cymeren.util.Log;
import org.apache.thrift.TApplicationException;

import util.MessageBuilder;

import java.io.Closeable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;

final public class ClientFactory {

    public static final String LOG_TAG = "ClientFactory";

    // Lets the synthetic factory hand the protocols to a newly created client proxy
    public interface ProtocolConfigurer {
        /**
         * Takes the service class, then the input and output protocols; ClientProxyHandler
         * intercepts it by name with three arguments, so no real implementation exists.
         */
        void setClientProtocol_(Class<?> serviceClass, TProtocol inputProtocol, TProtocol outputProtocol);
    }

    /**
     * Returns a proxy implementing only TServiceClientFactory; every call goes to
     * SyntheticFactoryHandler, which answers getClient and returns null for anything else.
     */
    public static <T> TServiceClientFactory<? extends TServiceClient> newFactory(Class<T> serviceClass) {
        ClassLoader classLoader = ClientFactory.class.getClassLoader();
        InvocationHandler handler = new SyntheticFactoryHandler<>(serviceClass);
        return (TServiceClientFactory<? extends TServiceClient>)
                Proxy.newProxyInstance(
                        classLoader,
                        new Class[]{TServiceClientFactory.class},
                        handler);
    }

    public static Object newClient(Class serviceClass) {
        return newProxy(serviceClass);
    }

    public static class SyntheticFactoryHandler<T>  implements InvocationHandler {
        public Class<T> serviceClass;

        public SyntheticFactoryHandler (Class<T> serviceClass) {
            this.serviceClass = serviceClass;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String methodname = method.getName();
            // Matches both getClient overloads by argument count; with one argument that protocol
            // is used for both directions, e.g. getClient(p) configures the client with p and p.
            if (methodname.equals("getClient") && (args.length == 1 || args.length == 2) ) {
                Log.b(LOG_TAG, "getClient called on synthetic Factory for " + serviceClass);

                Object newClient = newClient(serviceClass);
                if (args.length == 1) {
                    ((ProtocolConfigurer) newClient).setClientProtocol_(serviceClass, (TProtocol)args[0], (TProtocol)args[0]);
                } else {
                    ((ProtocolConfigurer) newClient).setClientProtocol_(serviceClass, (TProtocol)args[0], (TProtocol)args[1]);
                }

                return newClient;
            }

            return null;
        }
    }

    /**
     * Each call creates a fresh ClientProxyHandler, so sequence ids, protocols and connection are
     * never shared between clients; the proxy can be cast to any of its four interfaces.
     */
    public static <T> T newProxy(Class<T> serviceClass) {
        final ClassLoader classLoader = ClientFactory.class.getClassLoader();
        final InvocationHandler handler = new ClientProxyHandler<T>();
        return (T)Proxy.newProxyInstance(
                classLoader,
                new Class[]{ProtocolConfigurer.class, TServiceClient.class, ConnectionHolder.class, serviceClass},
                handler);
    }

    /**
     * All dispatch runs under the handler's monitor, so on one client a request and its reply are
     * never interleaved with another call, which the seqId check in readResult relies on.
     */
    public static class ClientProxyHandler<T> extends ObjectMethodsHandler {
        /**
         * Sequence id of the last request sent; sendRequest pre-increments it and readResult
         * requires the reply to carry the same value.
         */
        public int seqId;
        /**
         * Optional; while null, keep-alive toggling and reconnect are skipped and marshalling gets
         * null credentials.
         */
        public ConnectionV2<T> connection;
        public Class<T> serviceClass;
        public TProtocol inputProtocol;
        public TProtocol outputProtocol;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            synchronized (this) {
                String name = method.getName();

                if (name.equals("setClientProtocol_") && args != null && args.length == 3) {
                    setClientProtocol(args);
                    return null;
                }

                // close() is only flagged here, because the service interface may itself declare
                // close; the flag decides below whether the connection closes after the call or
                // instead of it.
                boolean isClose = false;
                if (name.equals("setConnection") && args != null && args.length == 1
                        && args[0] instanceof ConnectionV2) {
                    connection = (ConnectionV2<T>) args[0];
                    return null;
                } else if (name.equals("getConnection") && (args == null || args.length == 0)) {
                    return connection;
                } else if (name.equals("close") && (args == null || args.length == 0)) {
                    isClose = true;
                } else if (name.equals("getInputProtocol") && (args == null || args.length == 0)) {
                    return inputProtocol;
                } else if (name.equals("getOutputProtocol") && (args == null || args.length == 0)) {
                    return outputProtocol;
                }

                // If this is not one of the Client methods, check if this is a method on the service interface;
                // if it is not, delegate to the default handler.
                Method s_method;
                try {
                    // Looks up the same name and parameter types on the service interface; methods
                    // it does not declare, such as an undeclared close, land in the catch block.
                    s_method = serviceClass.getMethod(name, method.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    if (isClose) {
                        connection.close();
                        return null;
                    } else {
                        Log.b(LOG_TAG, "Calling non-defined name on service - delegating to default handler.  Method:" + name);
                        return super.invoke(proxy, method, args);
                    }
                }

                if (connection != null && connection.isTransportClosed()) {
                    Log.b(LOG_TAG, "Connecion was closed. Trying to reconnect.");
                    connection.reconnect();
                }

                Log.b(LOG_TAG, "writing argument data for method: " + name);
                MethodMetadata metaData = s_method.getAnnotation(MethodMetadata.class);
                // Without MethodMetadata there are no field ids or oneway flag to marshal with, so
                // the call goes to ObjectMethodsHandler; a pending close still closes the
                // connection first.
                if (metaData == null) {
                    if (isClose) {
                        connection.close();
                    }
                    Log.f(LOG_TAG, "Metadata not found for method " + name +
                            ", delegating to default handler, see WP-6464");
                    return super.invoke(proxy, method, args);
                }

                // Keep-alive is raised only while the request is written; processSucceeded lets
                // the finally block lower it when sending throws, and on success it is lowered
                // just after.
                boolean processSucceeded = false;
                if (connection != null) {
                    connection.setKeepAlive(true);
                }
                try {
                    sendRequest(method, metaData, args);
                    processSucceeded = true;
                } finally {
                    if (!processSucceeded && connection != null) {
                        connection.setKeepAlive(false);
                    }
                }

                if (connection != null) {
                    connection.setKeepAlive(false);
                }

                // If this is an oneway method, checking for ack/reply is not needed
                if (metaData.oneway()) {
                    Log.b(LOG_TAG, "OneWay method called, not waiting for return");
                    if (isClose) {
                        connection.close();
                    }
                    return null;
                }

                // wait on the reply if not a oneway method
                Object result;
                // Keep-alive is raised again for the reply read; the finally block lowers it and
                // performs a flagged close whether reading succeeded or threw.
                if (connection != null) {
                    connection.setKeepAlive(true);
                }
                Type resultType = method.getGenericReturnType();
                try {
                    result = readResult(resultType, method.getExceptionTypes(), metaData.exceptionIds());
                } finally {
                    if (connection != null) {
                        connection.setKeepAlive(false);
                    }
                    if (isClose) {
                        connection.close();
                    }
                }

                // A null result is accepted only for void methods, checked against both Void and
                // primitive void; otherwise a reply with neither result nor declared exception
                // fails with error code 5.
                if ((result == null) && (!Void.class.equals(resultType)) && (!void.class.equals(resultType))) {
                    throw new TApplicationException(5, name + " failed: unknown result");
                }

                Log.b(LOG_TAG, name + " method returning normally");
                return result;
            }
        }

        private Object readResult(Type resultType, Class<?>[] exceptionTypes, short[] exceptionIds) throws Throwable {
            Object result = null;

            // Message type 3 marks a server-side application exception, which is read and thrown
            // as is.
            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                TApplicationException x = TApplicationException.readFrom(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }

            // The reply must answer the request just sent: after the third call seqId is 3, so a
            // reply stamped 2 is rejected with error code 4.
            if (msg.seqid != seqId) {
                Log.b(LOG_TAG,
                        MessageBuilder.start("mSeqid=").append(Integer.toString(seqId))
                        .append(" msg seqid= ").append(Integer.toString(msg.seqid))
                        .append(" msg type=").append(Integer.toString(msg.type))
                        .toString());
                throw new TApplicationException(4,
                        MessageBuilder.appendTo(new StringBuilder(),msg.name," failed: out of sequence response").toString());
            }

            inputProtocol.readStructBegin();
            Exception throwableToThrow = null;
            // Walks the result struct until the stop field (type 0); field id 0 carries a non-void
            // method's return value, and every other field is treated as a possible declared
            // exception.
            for (; ; ) {
                TField schemeField = inputProtocol.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                if ((!Void.class.equals(resultType)) && (!void.class.equals(resultType)) && (schemeField.id == 0)) {
                    Log.b(LOG_TAG, "Found successful result, type:" + schemeField.type + " resultType:" + resultType);
                    result = MarshalHelper.readValueUsing(inputProtocol, schemeField.type, resultType,
                            (connection != null) ? connection.getCredentials() : null);
                } else {
                    Log.b(LOG_TAG, "Found exception, id:" + schemeField.id);
                    // Only struct fields (type 12) whose id is in exceptionIds are decoded, the
                    // matching index choosing the class, so both arrays must share order: with ids
                    // {1, 2}, field id 2 decodes as exceptionTypes[1].
                    if (exceptionIds != null && exceptionIds.length > 0 && schemeField.type == 12) {
                        int exceptionIdx = -1;
                        for (int i = 0; i < exceptionIds.length; i++) {
                            if (schemeField.id == exceptionIds[i]) {
                                exceptionIdx = i;
                                break;
                            }
                        }
                        if (exceptionIdx >= 0) {
                            throwableToThrow = (Exception) MarshalHelper.readValueUsing(inputProtocol, schemeField.type, exceptionTypes[exceptionIdx],
                                    (connection != null) ? connection.getCredentials() : null);
                        } else {
                            TProtocolUtil.skip(inputProtocol, schemeField.type, Integer.MAX_VALUE);
                        }
                    } else {
                        TProtocolUtil.skip(inputProtocol, schemeField.type, Integer.MAX_VALUE);
                    }
                }
                inputProtocol.readFieldEnd();
            }

            inputProtocol.readStructEnd();
            inputProtocol.readMessageEnd();

            // A present result wins over any decoded exception; the exception is thrown only when
            // no result was read.
            if (result != null) {
                return result;
            }
            if (throwableToThrow != null) {
                throw throwableToThrow;
            }
            return null;
        }

        /**
         * Writes one call message whose struct is named from the method name and "_args", pairing
         * each argument by position with an id from ids(), which needs at least as many entries as
         * arguments.
         */
        private void sendRequest(Method method, MethodMetadata methodMetadata, Object[] args)
        throws Throwable {

            final String methodName = method.getName();
            final Type[] parameterTypes = method.getGenericParameterTypes();
            final short[] argumentIds = methodMetadata.ids();

            TextCodec credentials = (connection != null)? connection.getCredentials() : null;

            // message type 1 is a call
            outputProtocol.writeMessageBegin(new TMessage(methodName, (byte) 1, ++this.seqId));
            outputProtocol.writeStructBegin(new TStruct(MessageBuilder.concat(methodName, "_args")));
            // A method with no parameters receives null args from the proxy, giving an empty
            // argument struct.
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    MarshalHelper.writeFieldUsing(
                            outputProtocol, argumentIds[i], parameterTypes[i],
                            args[i], methodName, true, credentials);
                }
            }
            outputProtocol.writeFieldStop();
            outputProtocol.writeStructEnd();
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        private void setClientProtocol(Object[] args) {
            // Ignored unless both protocols are TProtocol; serviceClass then keeps its previous value.
            if (args[1] instanceof TProtocol && args[2] instanceof TProtocol) {
                serviceClass = (Class<T>)args[0];
                this.inputProtocol = (TProtocol)args[1];
                this.outputProtocol = (TProtocol)args[2];
                Log.b(LOG_TAG, "setClientProtocol called on synthetic Client");
            }
        }

    }

    /**
     * Implemented by every client proxy so a connection can be attached after creation; its
     * inherited close() is handled by ClientProxyHandler.
     */
    public interface ConnectionHolder<T> extends Closeable {
        void setConnection(ConnectionV2<T> connection);

        ConnectionV2<T> getConnection();
    }
}

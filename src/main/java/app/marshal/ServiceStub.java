/*
 * Looks up the matching Thrift processor by reflection once, at construction, and then forwards
 * every process call to it unchanged. The codec passed in is stored in a public field alongside
 * the processor.
 */
package app.marshal;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;
import codec.TextCodec;

import java.lang.reflect.Constructor;

/**
 * Serves a user object through the Thrift processor generated beside its interface: the nested
 * class of the interface's service that implements TProcessor and takes the interface.
 */
public class ServiceStub<T> implements TProcessor {
    public final TProcessor processor;
    public final TextCodec serializer;

    public ServiceStub(Class<T> cls, T impl, TextCodec serializer) {
        this.serializer = serializer;
        this.processor = findProcessor(cls, impl);
    }

    /**
     * Walks the classes declared in cls's enclosing class, keeping one that implements TProcessor
     * and has a public one-argument constructor whose parameter type accepts cls, for example a
     * Processor(Iface) nested beside Iface; the first such constructor found is used with impl.
     */
    private static <T> TProcessor findProcessor(Class<T> cls, T impl) {
        // A top-level interface has no enclosing class, so it goes straight to the exception at
        // the end.
        Class<?> service = cls.getEnclosingClass();
        if (service != null) {
            for (Class<?> nested : service.getDeclaredClasses()) {
                if (!TProcessor.class.isAssignableFrom(nested)) {
                    continue;
                }
                for (Constructor<?> constructor : nested.getConstructors()) {
                    Class<?>[] params = constructor.getParameterTypes();
                    // isAssignableFrom accepts a parameter typed as cls itself or as any supertype
                    // of it.
                    if (params.length == 1 && params[0].isAssignableFrom(cls)) {
                        try {
                            return (TProcessor) constructor.newInstance(impl);
                        } catch (ReflectiveOperationException e) {
                            // A matching constructor that fails to run ends the search with this
                            // error instead of trying further classes.
                            throw new IllegalArgumentException("Cannot create the processor of " + cls.getName(), e);
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("No Thrift processor for " + cls.getName());
    }

    @Override
    public void process(TProtocol in, TProtocol out) throws TException {
        processor.process(in, out);
    }
}

/*
 * Converts endpoints to and from a flat JSON object with one member per FieldCodec. CODECS maps
 * each member name to its codec. parse looks up each name and routes its value into an
 * EndpointImpl.EndpointBuilder, building once the object ends, while format runs every codec's
 * write against an EndpointImpl. Each codec must consume or produce exactly one JSON value so that
 * the reader and writer stay in step.
 */
package app.endpoint;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import calbedor.DeviceInfo;
import codec.TextCodec;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializer/deserializer for {@link EndpointImpl} objects, one JSON field per
 * {@link FieldCodec}.
 */
public class EndpointSerializer implements TextCodec {

    /**
     * Seven codecs keyed by their names. The map is read-only once built and, being backed by a
     * HashMap, has no fixed iteration order.
     */
    public static final Map<String, FieldCodec> CODECS = indexByName(
            new UuidCodec(),
            new SidCodec(),
            new AccessLevelCodec(),
            new SecurityCodec(),
            new FlagsCodec(),
            new VersionCodec(),
            new AppDataCodec()
    );

    /**
     * A codec whose name is already present replaces the earlier one, since put overwrites.
     */
    public static Map<String, FieldCodec> indexByName(FieldCodec... fields) {
        Map<String, FieldCodec> result = new HashMap<String, FieldCodec>();
        for (FieldCodec field : fields) {
            result.put(field.getName(), field);
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Delegates directly, so it also returns null for a JSON null.
     */
    public static String readString(JsonReader reader) throws IOException {
        return readNullableString(reader);
    }

    /**
     * Peeks first: a JSON null token is consumed and yields Java null, and any other token goes to
     * nextString, which accepts strings and numbers and throws on anything else.
     */
    public static String readNullableString(JsonReader reader) throws IOException {
        if (reader.peek().equals(JsonToken.NULL)) {
            reader.nextNull();
            return null;
        } else {
            return reader.nextString();
        }
    }

    @Override
    public DeviceInfo parse(String ascii) throws IOException {
        // Fields may arrive in any order. A field name that is not a key of CODECS has its value
        // skipped.
        EndpointImpl.EndpointBuilder eb = new EndpointImpl.EndpointBuilder();
        JsonReader jr = new JsonReader(new StringReader(ascii));
        // The input must be a single JSON object; beginObject throws on any other top-level value.
        jr.beginObject();

        while (jr.hasNext()) {
            String name = jr.nextName();
            FieldCodec codec = CODECS.get(name);
            if (codec == null) {
                // skipValue passes over the whole value, nested objects included, leaving the
                // reader at the next name.
                jr.skipValue();
            } else {
                codec.read(jr, eb);
            }
        }
        jr.close();

        // Fields absent from the input are never passed to the builder.
        return eb.build();
    }

    /**
     * Writes every known field of the endpoint into a JSON object.
     *
     * @param device implementation of service endpoint
     * @return a JSON descriptor of the endpoint
     */
    @Override
    public String format(DeviceInfo device) throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter jw = new JsonWriter(sw);

        // The type check comes before beginObject, so nothing has been written when the exception
        // is thrown.
        if (!(device instanceof EndpointImpl))
            throw new IOException("No mechanism to serialize non ServiceEndpointImpl objects");

        EndpointImpl endpoint = (EndpointImpl) device;

        jw.beginObject();
        // Member order follows CODECS.values() and so is not fixed; parse accepts any order in
        // return.
        for (EndpointSerializer.FieldCodec field : CODECS.values()) {
            field.write(endpoint, jw);
        }
        jw.endObject();
        jw.close();

        return sw.toString();
    }

    public static class UuidCodec implements FieldCodec {

        @Override
        public String getName() {
            return "uuid";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            builder.setUuid(reader.nextString());
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getUuid());
        }
    }

    public static class SidCodec implements FieldCodec {

        @Override
        public String getName() {
            return "sid";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            builder.setSid(reader.nextString());
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getSid());
        }
    }

    public static class AppDataCodec implements FieldCodec {

        @Override
        public String getName() {
            return "appdata";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            // The only codec that accepts a JSON null. The JSON key appdata is stored under the
            // builder property appData, and write reads it back from that same property name.
            String appData = EndpointSerializer.readString(reader);
            builder.setProperty("appData", appData);
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getProperties().getProperty("appData"));
        }
    }

    public static class AccessLevelCodec implements FieldCodec {

        @Override
        public String getName() {
            return "accessLevel";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            builder.setAccessLevel(reader.nextInt());
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getAccessLevel());
        }
    }

    public static class FlagsCodec implements FieldCodec {

        @Override
        public String getName() {
            return "flags";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            builder.setFlags(reader.nextInt());
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getFlags());
        }
    }

    public static class SecurityCodec implements FieldCodec {

        @Override
        public String getName() {
            return "security";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            builder.setSecurity(reader.nextInt());
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getSecurity());
        }
    }

    public static class VersionCodec implements FieldCodec {

        @Override
        public String getName() {
            return "version";
        }

        @Override
        public void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException {
            // The int is narrowed to short, keeping its low 16 bits: 70000 becomes 4464 and 40000
            // becomes -25536.
            builder.setVersion((short) reader.nextInt());
        }

        @Override
        public void write(EndpointImpl endpoint, JsonWriter writer) throws IOException {
            writer.name(getName()).value(endpoint.getVersion());
        }
    }

    /**
     * getName gives both the JSON member name and the CODECS key, and read must consume exactly
     * one value from the reader.
     */
    public interface FieldCodec {

        String getName();

        void read(JsonReader reader, EndpointImpl.EndpointBuilder builder) throws IOException;

        void write(EndpointImpl endpoint, JsonWriter writer) throws IOException;

    }
}

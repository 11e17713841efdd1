// Stand-in for Ably's Serialisation: b is the Gson instance, d the msgpack unpacker config, b(Value) converts msgpack to JSON.
package y9;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.value.Value;

public final class n_2 {
    public static final Gson b = new Gson();
    public static final MessagePack.UnpackerConfig d = new MessagePack.UnpackerConfig();

    private n_2() {
    }

    public static JsonElement b(Value value) {
        switch (value.getValueType()) {
            case NIL:
                return JsonNull.INSTANCE;
            case BOOLEAN:
                return new JsonPrimitive(value.asBooleanValue().getBoolean());
            case INTEGER:
                return new JsonPrimitive(value.asIntegerValue().toLong());
            case FLOAT:
                return new JsonPrimitive(value.asFloatValue().toDouble());
            case STRING:
                return new JsonPrimitive(value.asStringValue().asString());
            case BINARY:
                return new JsonPrimitive(Base64.getEncoder().encodeToString(value.asBinaryValue().asByteArray()));
            case ARRAY: {
                JsonArray array = new JsonArray();
                for (Value item : value.asArrayValue()) {
                    array.add(b(item));
                }
                return array;
            }
            case MAP: {
                JsonObject object = new JsonObject();
                for (Map.Entry<Value, Value> entry : value.asMapValue().entrySet()) {
                    object.add(entry.getKey().toString(), b(entry.getValue()));
                }
                return object;
            }
            default:
                return JsonNull.INSTANCE;
        }
    }
}

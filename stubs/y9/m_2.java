// Stand-in for Ably's item decoder: i turns one JSON element into an item.
package y9;

import com.google.gson.JsonElement;

public interface m_2 {
    Object i(JsonElement element);
}

// Stand-in for the UMP consent response: the answer's JSON object read into values; body keeps a raw body.
package consent;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsentResponse {
    public Map<String, Object> values;
    public String body;

    public static ConsentResponse parse(JsonReader reader) throws IOException {
        ConsentResponse response = new ConsentResponse();
        response.values = (Map<String, Object>) read(reader);
        return response;
    }

    private static Object read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) {
            Map<String, Object> map = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                map.put(reader.nextName(), read(reader));
            }
            reader.endObject();
            return map;
        }
        if (token == JsonToken.BEGIN_ARRAY) {
            List<Object> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(read(reader));
            }
            reader.endArray();
            return list;
        }
        if (token == JsonToken.BOOLEAN) {
            return reader.nextBoolean();
        }
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }
}

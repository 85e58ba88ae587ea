// Stand-in for firebase-encoders JsonDataEncoderBuilder's config (object, value and fallback encoders,
// whether nulls are left out); preset like the CCT encoder config for BatchedLogRequest.
package com.google.firebase.encoders.json;

import java.util.HashMap;
import java.util.Map;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;

public class JsonDataEncoderBuilder {
    public final Map<Class<?>, JsonValueObjectEncoderContext.Encoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, JsonValueObjectEncoderContext.Encoder> valueEncoders = new HashMap<>();
    public JsonValueObjectEncoderContext.Encoder fallbackEncoder;
    public boolean ignoreNullValues;

    public JsonDataEncoderBuilder() {
        objectEncoders.put(BatchedLogRequest.class, (value, ctx) -> ctx.add("logRequest", ((BatchedLogRequest) value).logRequests));
    }
}

// Stand-in for firebase-encoders JsonDataEncoderBuilder's config (a object encoders, b value encoders,
// c fallback encoder, d ignore nulls); preset like the CCT encoder config for b1.i.
package h3;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final Map<Class<?>, e_2.Encoder> a = new HashMap<>();
    public final Map<Class<?>, e_2.Encoder> b = new HashMap<>();
    public e_2.Encoder c;
    public boolean d;

    public d_2() {
        a.put(b1.i.class, (value, ctx) -> ctx.add("logRequest", ((b1.i) value).logRequests));
    }
}

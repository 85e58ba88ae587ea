// Stand-in for the webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCast {
    /** A proxy of the boundary interface whose calls go to the handler; null for a null handler. */
    public static <T> T cast(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(BoundaryCast.class.getClassLoader(), new Class[]{type}, handler));
    }
}

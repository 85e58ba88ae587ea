/*
 * Builds one shared Q0.f from MyApp.instance when the class loads.
 */
package ads;

import com.torrero.cubeSolver.MyApp;

public abstract class AdsHolder {
    public static final Q0.f loader = new Q0.f(MyApp.instance);
}

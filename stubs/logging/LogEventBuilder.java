// Stand-in for an R8-merged UMP class: screen info (width, height, density, insets) and a JS action
// listener that handles no action of its own.
package logging;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import consent.ConsentActionListener;

public class LogEventBuilder implements ConsentActionListener {
    public Object width;
    public Object height;
    public Object density;
    public Object insets = new ArrayList<consent.ScreenInsets>();

    @Override
    public boolean handleAction(String action, JSONObject args) {
        return false;
    }

    @Override
    public Executor getExecutor() {
        return Runnable::run;
    }
}

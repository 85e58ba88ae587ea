// Stand-in for the GMA LMD overlay: dispatched events are kept in memory (events).
package overlay;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OverlayController {
    public String requestId;
    public Object requestData;
    public boolean active;
    public final List<Pair<String, HashMap>> events = new ArrayList<>();

    public void dispatchEvent(String name, HashMap params) {
        events.add(new Pair<>(name, params));
    }
}

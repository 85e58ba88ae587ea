// Stand-in for the UMP JS-action handler interface.
package consent;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public interface ConsentActionListener {
    boolean handleAction(String action, JSONObject args);

    Executor getExecutor();
}

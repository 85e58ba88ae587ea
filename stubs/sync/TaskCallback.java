// Stand-in for Firebase ComponentFactory (readable twin of ComponentFactory).
package sync;

import com.google.firebase.components.ComponentFactory;

public interface TaskCallback extends ComponentFactory {
}

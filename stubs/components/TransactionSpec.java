// Stand-in for Firebase Component (its factory).
package components;

import com.google.firebase.components.ComponentFactory;

public class TransactionSpec {
    public final ComponentFactory factory;

    public TransactionSpec(ComponentFactory factory) {
        this.factory = factory;
    }
}

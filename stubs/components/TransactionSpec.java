// Stand-in for Firebase Component (its factory).
package components;

import sync.TaskCallback;

public class TransactionSpec {
    public final TaskCallback factory;

    public TransactionSpec(TaskCallback factory) {
        this.factory = factory;
    }
}

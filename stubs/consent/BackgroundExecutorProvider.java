// Stand-in for the UMP background-executor provider singleton.
package consent;

public enum BackgroundExecutorProvider {
    INSTANCE
}

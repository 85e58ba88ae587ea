/*
 * Interface with one method; SimpleCallback supplies flush by default.
 */
package callback;

/** The renderer's name for SimpleCallback: flush() runs invoke(). */
public interface LogFlusher {
    void flush();
}

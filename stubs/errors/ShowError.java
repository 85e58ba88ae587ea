// Stand-in for GMA AdError under its tidied name (twin of AdError).
package errors;

public class ShowError {
    public Object message;
}

// Stand-in for GMA AdError under its tidied name (twin of U0.r_2).
package errors;

public class ShowError {
    public Object message;
}

// Stand-in for UMP screen insets.
package consent;

public class ScreenInsets {
    public Integer top;
    public Integer left;
    public Integer right;
    public Integer bottom;
}

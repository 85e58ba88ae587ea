// Stand-in for a GMS marker interface (no members used).
package g2;

public interface C_2 {
}

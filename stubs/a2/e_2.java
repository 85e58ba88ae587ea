// Stand-in for a GMA client singleton type.
package a2;

public final class e_2 {
}

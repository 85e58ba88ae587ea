// Stand-in for Play Core's ReviewInfo (minified name).
package Q2;

public abstract class b_2 {
}

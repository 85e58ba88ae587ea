// Stand-in for an R8-merged UMP provider class under a tidied name (ConsentController builds it with
// a kind and the object it provides from).
package compat;

public class InputContentInfoApi31 {
    public InputContentInfoApi31(int kind, Object value) {
    }
}

// Stand-in for an androidx.fragment class (minified name); the code only names it as the type of an
// unused constructor parameter (FormAdHelper).
package c0;

public class B_2 {
}

// Stand-in for the GMA request-parameter holder behind AdRequest.Builder (m_3 = request agent).
package m;

public final class X {
    public Object m_3;
}

// Stand-in for the GMA ad request parcel.
package adrequest;

public class AdRequestInfo {
    public Object requestData;
}

// Stand-in for GMA MediationInterstitialListener.
package A1;

public interface j {
}

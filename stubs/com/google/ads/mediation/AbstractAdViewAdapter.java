// Stand-in for the GMA mediation adapter base.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}

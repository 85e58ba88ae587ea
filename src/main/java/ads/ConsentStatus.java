/*
 * Three-way ad consent choice: not yet known, personalized ads, or non-personalized ads.
 */
package ads;

/** The app's ad consent, stored by name in prefs "ad_consent_prefs" under "consent_status". */
public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED,
    NON_PERSONALIZED
}

// Stand-in for the measurement consent-source enum, each with its one-character code.
package analytics;

public enum ConsentStatus {
    UNSET('0'),
    MANIFEST('3'),
    API('5'),
    TCF('7'),
    INITIALIZATION('4');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}

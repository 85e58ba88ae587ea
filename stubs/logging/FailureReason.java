// Stand-in for datatransport LogEventDropped.Reason (ordinal = stored reason number).
package logging;

public enum FailureReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}

package test.com.carefulsupport.sip.type;

/**
 * How SIP messages travel. Stored by ordinal, so new values go at the end.
 */
public enum TransportType {
    UDP, TCP, TLS
}

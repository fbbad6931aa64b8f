package test.com.carefulsupport.sip.type;

/**
 * How key tones are sent during a SIP call. Stored by ordinal, so new values go at the end.
 */
public enum DTFMType {
    RFC2833, INBAND, SIP_INFO
}

/*
 * Holds one SIP account's settings. The username is fixed and also serves as the id; password,
 * domain, display name, transport, key-tone mode and a verification flag can be changed.
 */
package test.com.carefulsupport.sip;

import test.com.carefulsupport.sip.type.DTFMType;
import test.com.carefulsupport.sip.type.TransportType;

/**
 * A SIP account. Its id is the username: accounts are stored, listed and chosen by it.
 */
public class SipAccount {
    /**
     * Final, because getId returns it and accounts are keyed by that id; giving an account another
     * id means building a new SipAccount.
     */
    private final String username;
    private String password;
    private String domain;
    private String name;
    private TransportType transportType;
    private DTFMType dtfm;
    private boolean verification;

    /**
     * Leaves every other field null and verification false until the setters fill them.
     */
    public SipAccount(String username) {
        this.username = username;
    }

    public SipAccount(String username, String password, String domain, String name,
                      TransportType transportType, DTFMType dtfm) {
        // Delegates, so the username is set in one place only.
        this(username);
        this.password = password;
        this.domain = domain;
        this.name = name;
        this.transportType = transportType;
        this.dtfm = dtfm;
    }

    /**
     * Always the same value as getUsername.
     */
    public String getId() {
        return username;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    public void setTransportType(TransportType transportType) {
        this.transportType = transportType;
    }

    public DTFMType getDtfm() {
        return dtfm;
    }

    public void setDtfm(DTFMType dtfm) {
        this.dtfm = dtfm;
    }

    public boolean isVerification() {
        return verification;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }
}

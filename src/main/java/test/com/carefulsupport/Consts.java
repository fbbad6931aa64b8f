package test.com.carefulsupport;

/**
 * Names shared by the parts that announce and receive SIP account changes and test SMS log
 * lines, and the text of a test SMS.
 */
public interface Consts {
    String BROADCAST_ACTION = "test.com.carefulsupport.broadcast";
    String EXTRA_SIP_MANAGER = "sip_manager";
    String EXTRA_UPDATE = "update";
    String SIM_ACCOUNT = "Sim";
    String SMS_TEXT = "Test SMS";
    String SMS_LOG_ACTION = "test.com.carefulsupport.sms_log";
    String EXTRA_LOG = "log";
}

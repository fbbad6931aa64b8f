/*
 * Server reply that counts as success only when status is exactly "Successful"; a null or empty
 * status means failure.
 */
package test.com.carefulsupport.data.model;

import android.text.TextUtils;

public class CallReportResponse {
    private String status;

    public boolean isSuccess() {
        if (!TextUtils.isEmpty(status)) {
            return status.equals("Successful");
        }
        return false;
    }
}

/*
 * Retrofit declarations for the call-reporting, SMS and number-fetching endpoints, with paths
 * resolved against the Retrofit base URL. Each method returns an RxJava Observable, so no request
 * runs until it is subscribed.
 */
package test.com.carefulsupport.data.rest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import test.com.carefulsupport.data.model.CallReportResponse;
import test.com.carefulsupport.data.model.NumberStruct;
import test.com.carefulsupport.data.model.SMSCheckStatusRequest;
import test.com.carefulsupport.data.model.SMSNumberInfo;
import test.com.carefulsupport.data.model.SetWrapper;

public interface RestAPI {
    @POST("api_v1.7.php")
    Observable<CallReportResponse> pushCallResult(@Body SetWrapper setWrapper);

    @GET("psms_api.php")
    Observable<List<SMSNumberInfo>> getSMSNumbersInfo();

    /**
     * Returns the raw body rather than a model type, so the caller must read and close it.
     */
    @POST("psms_api.php?act=check")
    Observable<ResponseBody> askSMSStatus(@Body SMSCheckStatusRequest statusRequest);

    @GET("api.php?v=1.7")
    Observable<NumberStruct> getNumbers();
}

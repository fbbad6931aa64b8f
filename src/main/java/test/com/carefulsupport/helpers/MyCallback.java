/*
 * One-method notification hook that SimpleSelectDialog calls after saving an account choice.
 */
package test.com.carefulsupport.helpers;

public interface MyCallback {
    public  void callbackCall();
}

// Stand-in for UMP ConsentInformation, the product of the consent graph's last provider: it builds the
// consent request from the device and the app, has ConsentController.fetchConsentInfo send it on the
// background executor, and reports the answer, or the ConsentException, on the main thread. An answer
// with consentStatus REQUIRED and formAvailable true asks for the form; nothing is fetched into the form.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.concurrent.Executor;

import device.DeviceInfo;
import logging.LogEventBuilder;
import requests.ConsentRequest;
import sdk.SdkInfo;
import support.DependencyBundle;
import transport.TransportContextBuilder;

public class ConsentInformation {
    public interface UpdateListener {
        void onConsentInfoUpdated();
    }

    public interface ErrorListener {
        void onConsentInfoUpdateFailure(ConsentException error);
    }

    private final Application application;
    private final Executor executor;
    private ConsentResponse response;

    public ConsentInformation(ApplicationProvider application, DependencyBundle bundle) {
        this.application = application.application;
        executor = (Executor) ((ConfigListener) bundle.providers[1]).provide();
    }

    public void requestConsentInfoUpdate(Activity activity, UpdateListener onUpdated, ErrorListener onError) {
        ConsentRequest request = new ConsentRequest();
        DeviceInfo device = new DeviceInfo();
        device.osType = 3;
        device.model = Build.MODEL;
        device.apiLevel = Build.VERSION.SDK_INT;
        request.deviceInfo = device;
        request.languageCode = Locale.getDefault().toLanguageTag();
        // Fixed at false; UMP takes it from the request parameters' tagForUnderAgeOfConsent.
        request.underAgeOfConsent = false;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        LogEventBuilder screen = new LogEventBuilder();
        screen.width = metrics.widthPixels;
        screen.height = metrics.heightPixels;
        screen.density = (double) metrics.density;
        request.screenInfo = screen;
        request.appInfo = new TransportContextBuilder(application.getPackageName(),
                application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString(), null, 0);
        request.sdkInfo = new SdkInfo();
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                ConsentResponse answer = new ConsentController(application, null, null, null, null, null, null, null).fetchConsentInfo(request);
                main.post(() -> {
                    response = answer;
                    onUpdated.onConsentInfoUpdated();
                });
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                main.post(() -> onError.onConsentInfoUpdateFailure((ConsentException) e));
            }
        });
    }

    public boolean isConsentFormRequired() {
        return response != null && "REQUIRED".equals(response.values.get("consentStatus"))
                && Boolean.TRUE.equals(response.values.get("formAvailable"));
    }

    /** The form keeps the consent status in the app's UMP store. */
    public void loadConsentForm(Activity activity, FormLoadCallback onLoaded) {
        // Always succeeds at once with no network load; UMP loads the form in a web view and can
        // report a FormError.
        onLoaded.onFormLoaded(new ConsentFormController(activity.getSharedPreferences("ump", 0)));
    }
}

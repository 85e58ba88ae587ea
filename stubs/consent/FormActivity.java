// Stand-in for the activity the UMP form runs in: it shows the form being shown as a Dialog holding a
// WebView (nothing is fetched into it) and hands each consent: URL the page navigates to to
// ConsentController.handleConsentUrl in its form role. The activity ends when the dialog closes.
package consent;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import logging.LogEventBuilder;

public class FormActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsentFormController form = ConsentFormController.showing;
        ConsentController controller = new ConsentController(getApplication(), this, new Handler(Looper.getMainLooper()),
                new ConsentExecutor(), new ActionQueue(Runnable::run), new LogEventBuilder(), form, null);
        WebView page = new WebView(this);
        page.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("consent:")) {
                    return false;
                }
                controller.handleConsentUrl(url);
                return true;
            }
        });
        form.activityHolder.activity = this;
        form.dialog = new Dialog(this);
        form.dialog.setContentView(page);
        form.dialog.setOnDismissListener(dialog -> finish());
        form.dialog.show();
    }
}

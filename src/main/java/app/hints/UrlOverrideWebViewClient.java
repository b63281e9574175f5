/*
 * Keeps every navigation inside the same WebView by loading the URL itself and reporting it
 * handled.
 */
package app.hints;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}

/*
 * Runnable that loads a fixed URL into a WebView; run must execute on the WebView's UI thread, as
 * WebView requires.
 */
package com.zalnenor.android.min;

import android.webkit.WebView;

public final class WebViewLoadTask implements Runnable {
    public final WebView webView;
    public final String url;

    public WebViewLoadTask(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        webView.loadUrl(url);
    }
}

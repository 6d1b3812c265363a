// Stand-in for the AdvancedWebView library wrapper: drives a plain WebView and raises its page, error, download and external-page events.
package de.donmanfred;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdvancedWebViewWrapper extends ViewWrapper<WebView> {
    private final HashSet<String> hosts = new HashSet<String>();

    /** The host of a URL, or the text itself when it is a bare host. */
    private static String host(String s) {
        String h = Uri.parse(s).getHost();
        return (h == null ? s : h).toLowerCase(BA.cul);
    }

    public void loadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void addPermittedHostname(String hostname) {
        if (hostname.length() > 0)
            hosts.add(host(hostname));
    }

    /** When no host has been permitted, every host is. */
    private boolean permitted(String url) {
        // Only an exact host match counts here, and a URL with no host is checked as its own text.
        // AdvancedWebView also permits subdomains of a permitted host and refuses URLs that have
        // no host.
        return hosts.isEmpty() || hosts.contains(host(url));
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        final Object sender = this;
        WebView wv = getObject();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                ba.raiseEvent(sender, eventName + "_OnPageStarted", url, favicon);
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                ba.raiseEvent(sender, eventName + "_OnPageFinished", url);
            }

            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
                ba.raiseEvent(sender, eventName + "_OnPageError", errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                if (permitted(url))
                    return false;
                ba.raiseEvent(sender, eventName + "_OnExternalPageRequest", url);
                return true;
            }
        });
        wv.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ba.raiseEvent(sender, eventName + "_OnDownloadRequested", url, URLUtil.guessFileName(url, contentDisposition, mimetype),
                        mimetype, contentLength, contentDisposition, userAgent);
            }
        });
    }
}

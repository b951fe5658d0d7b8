package web;

import android.webkit.WebView;

// Stands in for the Google Mobile Ads query-info web view holder.
public class WebViewHolder {
    public WebView webView;
}

// Stand-in for Tencent X5 WebSettings: hands on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    /**
     * Only two of X5's layout algorithms exist here, and each maps by name onto the android.webkit
     * constant of the same name.
     */
    public enum LayoutAlgorithm { SINGLE_COLUMN, NARROW_COLUMNS }

    /**
     * X5 also has ON_DEMAND and OFF; only ON exists here.
     */
    public enum PluginState { ON }

    /**
     * X5 also has NORMAL and LOW; only HIGH exists here.
     */
    public enum RenderPriority { HIGH }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) {
        this.s = s;
    }

    public void setJavaScriptEnabled(boolean b) { s.setJavaScriptEnabled(b); }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean b) { s.setJavaScriptCanOpenWindowsAutomatically(b); }

    public void setCacheMode(int mode) { s.setCacheMode(mode); }

    public void setLayoutAlgorithm(LayoutAlgorithm a) { s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(a.name())); }

    public void setPluginState(PluginState p) { s.setPluginState(android.webkit.WebSettings.PluginState.valueOf(p.name())); }

    public void setRenderPriority(RenderPriority p) { s.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(p.name())); }

    public void setDisplayZoomControls(boolean b) { s.setDisplayZoomControls(b); }

    public void setBuiltInZoomControls(boolean b) { s.setBuiltInZoomControls(b); }

    public void setSupportZoom(boolean b) { s.setSupportZoom(b); }

    public void setUseWideViewPort(boolean b) { s.setUseWideViewPort(b); }

    public void setLoadWithOverviewMode(boolean b) { s.setLoadWithOverviewMode(b); }

    public void setAllowFileAccess(boolean b) { s.setAllowFileAccess(b); }

    public void setAllowFileAccessFromFileURLs(boolean b) { s.setAllowFileAccessFromFileURLs(b); }

    public void setAllowUniversalAccessFromFileURLs(boolean b) { s.setAllowUniversalAccessFromFileURLs(b); }

    public void setAppCacheEnabled(boolean b) { s.setAppCacheEnabled(b); }

    public void setDomStorageEnabled(boolean b) { s.setDomStorageEnabled(b); }

    public void setDatabaseEnabled(boolean b) { s.setDatabaseEnabled(b); }

    public void setGeolocationEnabled(boolean b) { s.setGeolocationEnabled(b); }

    public void setNeedInitialFocus(boolean b) { s.setNeedInitialFocus(b); }

    public void setLoadsImagesAutomatically(boolean b) { s.setLoadsImagesAutomatically(b); }

    public void setBlockNetworkImage(boolean b) { s.setBlockNetworkImage(b); }

    public void setSavePassword(boolean b) { s.setSavePassword(b); }

    public void setSupportMultipleWindows(boolean b) { s.setSupportMultipleWindows(b); }

    public void setTextZoom(int zoom) { s.setTextZoom(zoom); }

    public void setMixedContentMode(int mode) { s.setMixedContentMode(mode); }

    public void setUserAgentString(String ua) { s.setUserAgentString(ua); }

    public void setDefaultTextEncodingName(String name) { s.setDefaultTextEncodingName(name); }
}

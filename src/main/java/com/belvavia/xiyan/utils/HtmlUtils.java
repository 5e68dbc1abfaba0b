package com.belvavia.xiyan.utils;

/**
 * Wraps an HTML fragment from the server into a page for a WebView.
 */
public class HtmlUtils {

    /**
     * Full page with a phone viewport and the app's stylesheet from assets.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<link rel=\"stylesheet\" href=\"file:///android_asset/html.css\" type=\"text/css\"/>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}

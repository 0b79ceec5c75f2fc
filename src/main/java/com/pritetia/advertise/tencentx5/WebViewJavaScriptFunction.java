/*
 * Callback through which a JavaScript-side call reports a tag string.
 */
package com.pritetia.advertise.tencentx5;

public interface WebViewJavaScriptFunction {

    public void onJsFunctionCalled(String tag);

}

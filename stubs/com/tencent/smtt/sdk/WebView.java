// Stand-in for the X5 browser SDK: the system web view renders.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This stub subclasses the system WebView, unlike the X5 SDK, whose WebView is a FrameLayout
 * wrapping its engine.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

/*
 * Gives the X5 SDK WebView an app class with the constructor that layout inflation calls.
 */
package com.pritetia.advertise.tencentx5;

import android.content.Context;
import android.util.AttributeSet;

public class X5WebView extends com.tencent.smtt.sdk.WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

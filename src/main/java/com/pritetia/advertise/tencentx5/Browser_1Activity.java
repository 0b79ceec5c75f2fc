/*
 * Shows an X5WebView that fills the webView1 container and loads a home page whose query string
 * carries device identifiers. onCreate builds the view and asks for phone and Wi-Fi permissions.
 * Whether they are granted or refused, getOaid asks MiitHelper for an OAID and otherwise uses
 * getUniqueId. gotourl then adds IMEI, OAID, Android ID and MAC to mHomeUrl and loads the result.
 * The back key steps through web history first, later http or https intents reload the view, and
 * onDestroy releases it.
 */
package com.pritetia.advertise.tencentx5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pritetia.advertise.R;
import com.pritetia.advertise.msa.MiitHelper;
import com.pritetia.advertise.util.RxPermissionsUtil;

import java.net.URL;
import java.util.UUID;

/**
 * 嵌套X5 webview
 */
public class Browser_1Activity extends Activity {
    private String oaid;
    /**
     * Base address that gotourl appends its query parameters to.
     */
    private static String mHomeUrl = "http://app.example";
    private URL mIntentUrl;
    private ViewGroup mViewParent;
    private X5WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is the API level as a string; if parsing fails, the exception is
            // swallowed and the window just stays without the hardware-acceleration flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_tencentx5_browser);
        mViewParent = findViewById(R.id.webView1);
        mWebView = new X5WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Both outcomes call getOaid, so the page loads even after a refusal; identifiers that
        // need these permissions may then come back empty or "unknown".
        RxPermissionsUtil.requestPermission(this, new RxPermissionsUtil.PermissionListener() {
            @Override
            public void onSucces() {
                getOaid();
            }

            @Override
            public void failure() {
                getOaid();
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE);


    }

    /**
     * 得到唯一设备码
     */
    private void getOaid() {
        // The flag b tells whether an OAID was obtained; without one, getUniqueId supplies the
        // value sent as oaid.
        new MiitHelper((b, id) -> {
            if (b) {//支持开放联盟
                LogUtils.e("该手机支持开放联盟:oaid=" + id);
                gotourl(id);
            } else {//不支持
                LogUtils.e("该机型不支持开放联盟");
                gotourl(getUniqueId());
            }
        }).getDeviceIds(this);
    }

    /**
     * 打开url
     */
    private void gotourl(String myoaid) {
        // runOnUiThread posts the work to the UI thread, where the WebView must be used.
        runOnUiThread(() -> {
            String imei = PhoneUtils.getIMEI();
            String aid = DeviceUtils.getAndroidID();
            String mac = DeviceUtils.getMacAddress();
            String url = mHomeUrl + "?imei=" + imei + "&oaid=" + myoaid + "&aid=" + aid + "&mac=" + mac;
            Log.e("url日志:", "带uid的url：" + url);
            mWebView.loadUrl(url);
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // History is consumed first; only on the first page does default handling run, which
            // finishes the activity.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Ignores intents without data, and intents arriving before onCreate has built the
        // WebView.
        if (null == intent || null == mWebView || intent.getData() == null) {
            return;
        }
        String scheme = intent.getData().getScheme();
        // Only web schemes are loaded; any other scheme leaves the current page unchanged.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        mWebView.loadUrl(intent.getData().toString());
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null)
            mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Tries IMEI, then Build.SERIAL, then ANDROID_ID, then a stored UUID; each step turns
     * "unknown" into empty so that the next source is tried.
     */
    private String getUniqueId() {
        String id = PhoneUtils.getIMEI();
        if (id.equals("unknown")) {
            id = "";
        }
        if (TextUtils.isEmpty(id)) {
            id = Build.SERIAL;
        }
        if (id.equals("unknown")) {
            id = "";
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (id.equals("unknown")) {
            id = "";
        }
        if (TextUtils.isEmpty(id)) {
            id = getUUID(this);
        }
        return id;
    }

    /**
     * The UUID is made once and saved under "DeviceId" in SPUtils' default store, so later calls
     * return the same value until the app data is cleared.
     */
    private String getUUID(Context context) {
        String strKey = "DeviceId";
        String strUUID = SPUtils.getInstance().getString(strKey, "");
        if (TextUtils.isEmpty(strUUID)) {
            strUUID = UUID.randomUUID().toString();
            SPUtils.getInstance().put(strKey, strUUID);
        }
        return strUUID;
    }


}

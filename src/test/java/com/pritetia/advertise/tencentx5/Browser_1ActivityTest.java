/*
 * Robolectric tests for Browser_1Activity: each test launches the activity on a faked device, then
 * checks the home URL with device IDs, the fallback when permissions are refused or no OAID is
 * available, back-key handling and links opened later.
 */
package com.pritetia.advertise.tencentx5;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.*;

import com.blankj.utilcode.util.*;
import com.pritetia.advertise.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class Browser_1ActivityTest {
    private ActivityController<Browser_1Activity> controller;
    private X5WebView webView;

    @Before
    public void device() {
        Utils.init(getApplication());
        // The Huawei manufacturer makes the MdidSdkHelper stub report OAID support, and the fixed
        // Android ID puts a known aid value in the URL.
        ShadowBuild.setManufacturer("HUAWEI");
        Settings.Secure.putString(getApplication().getContentResolver(), "android_id", "a1b2c3");
        shadowOf(getApplication()).grantPermissions(READ_PHONE_STATE, CHANGE_WIFI_STATE, ACCESS_WIFI_STATE);
    }

    private String launch() {
        controller = Robolectric.buildActivity(Browser_1Activity.class).setup();
        // webView1 is a container, and the X5WebView is its first child.
        webView = (X5WebView) ((ViewGroup) controller.get().findViewById(R.id.webView1)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void launchLoadsHomePageWithDeviceIds() {
        // imei is expected to be empty even with READ_PHONE_STATE granted, and oaid is the
        // 36-character UUID derived from the Android ID.
        assertTrue(launch().matches("http://app\\.example\\?imei=&oaid=[-0-9a-f]{36}&aid=a1b2c3&mac=.*"));
    }

    @Test
    public void refusedPermissionsStillLoadPage() {
        // With READ_PHONE_STATE denied, the permission request starts an activity for result; the
        // test answers it with a denial and expects a page to load anyway.
        shadowOf(getApplication()).denyPermissions(READ_PHONE_STATE);
        launch();
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).peekNextStartedActivityForResult().intent, 0,
                new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PERMISSION_DENIED}));
        assertNotNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void deviceWithoutOaidKeepsUuid() {
        // A manufacturer outside the stub's list makes OAID unsupported, so a UUID stored under
        // DeviceId in SPUtils must stand in for it, and the second launch must reuse that UUID
        // rather than make a new one.
        ShadowBuild.setManufacturer("robolectric");
        Settings.System.putString(getApplication().getContentResolver(), "android_id", "");
        String url = launch(), uuid = SPUtils.getInstance().getString("DeviceId");
        assertTrue(url.contains("&oaid=" + uuid + "&"));
        assertEquals(36, uuid.length());
        launch();
        assertEquals(uuid, SPUtils.getInstance().getString("DeviceId"));
    }

    @Test
    public void backWalksHistoryThenClosesActivityAndWebView() {
        launch();
        shadowOf(webView).pushEntryToHistory("a");
        shadowOf(webView).pushEntryToHistory("b");
        // With history a, b, the first back press returns true and moves to a; the second, sent as
        // a key down/up pair, has no earlier entry and finishes the activity.
        assertTrue(controller.get().onKeyDown(KEYCODE_BACK, null));
        assertEquals("a", webView.getOriginalUrl());
        controller.get().dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void linkOpensInRunningActivity() {
        launch();
        // Only the https link is expected to load; the ftp link and the intent without data leave
        // it as the last loaded URL.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.example/")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ftp://b.example/")));
        controller.newIntent(new Intent());
        assertEquals("https://a.example/", shadowOf(webView).getLastLoadedUrl());
    }
}

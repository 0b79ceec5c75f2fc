/*
 * Asks for Android runtime permissions through a headless framework Fragment and reports to a
 * PermissionListener: onSucces if every permission is already held or the user grants all of them,
 * failure otherwise.
 */
package com.pritetia.advertise.util;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.app.Fragment;

public class RxPermissionsUtil extends Fragment {
    private PermissionListener listener;

    public interface PermissionListener {
        void onSucces();

        void failure();
    }

    public static void requestPermission(Activity activity, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to request the whole list again, so the result
            // covers every permission passed in.
            if (activity.checkSelfPermission(permission) != PERMISSION_GRANTED) {
                RxPermissionsUtil fragment = new RxPermissionsUtil();
                fragment.listener = listener;
                // commitNow attaches the fragment synchronously, so requestPermissions on the next
                // line runs on an attached fragment.
                activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
                fragment.requestPermissions(permissions, 1);
                return;
            }
        }
        // With no permissions passed, the loop is skipped and success is reported at once.
        listener.onSucces();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array skips the loop and is reported as success.
        for (int result : grantResults) {
            if (result != PERMISSION_GRANTED) {
                listener.failure();
                return;
            }
        }
        listener.onSucces();
    }
}

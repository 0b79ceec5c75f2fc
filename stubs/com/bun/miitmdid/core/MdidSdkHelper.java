// Stand-in for the MSA OAID SDK: the phone's OAID service.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class MdidSdkHelper {

    /**
     * This stub decides support only from the manufacturer name and builds the OAID as a
     * name-based UUID of the Android ID, while the MSA SDK asks the phone's identifier service.
     */
    public static void InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.OnSupport(Build.MANUFACTURER.toUpperCase().matches("HUAWEI|HONOR|XIAOMI|OPPO|VIVO"),
                () -> UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes()).toString());
    }
}

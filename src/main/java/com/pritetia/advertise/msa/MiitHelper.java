/*
 * Asks the MSA SDK for the device OAID and passes it to the Listener, with null in place of the
 * OAID whenever the device reports no support.
 */
package com.pritetia.advertise.msa;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

public class MiitHelper {

    public interface Listener {
        void onOaid(boolean isSupport, String oaid);
    }

    private final Listener listener;

    public MiitHelper(Listener listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true,
                (isSupport, supplier) -> listener.onOaid(isSupport, isSupport ? supplier.getOAID() : null));
    }
}

/*
 * Produces a device identifier as a Callable, since getAdvertisingIdInfo blocks and must not run
 * on the main thread. call tries the advertising ID first and falls back to a random UUID kept in
 * prefUtil.localUuid, generated once and reused on later calls.
 */
package com.eltezo.businessweek.reader.other.uuid

import android.content.Context
import com.eltezo.businessweek.reader.other.MyApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Callable

class DeviceUUID2 (private val mContext: Context) : Callable<String> {

    private var mADId: String? = null;
    override fun call(): String {
        mADId = getADid();
        if (mADId == null || mADId == "") {
            mADId = getLocalADid();
        }
        // getLocalADid never returns null, so the assertion holds whenever the fallback ran.
        return mADId!!;
    }

    fun getLocalADid(): String? {
        var uuid: String = MyApplication.prefUtil.localUuid;

        // A stored value of zero length means no ID has been made yet; the new UUID is saved so
        // every later call returns the same one.
        if (uuid.length == 0) {
            uuid = UUID.randomUUID().toString()
            MyApplication.prefUtil.localUuid = uuid;
        }
        return uuid;
    }

    fun getADid(): String? {
        var adInfo: AdvertisingIdClient.Info? = null
        // Only these three exceptions are caught; any other exception from the lookup propagates
        // out of call.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
        } catch (e: GooglePlayServicesNotAvailableException ) {
            e.printStackTrace();
            adInfo = null;
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace();
            adInfo = null;
        } catch (e: IOException) {
            e.printStackTrace();
            adInfo = null;
        }

        var id: String? = null
        try {
            // adInfo is null after any caught failure; this then returns null instead of throwing.
            // An opted-out device gets the all-zero ID, which names no device, so it counts as none.
            id = adInfo!!.getId()?.takeUnless { it == "00000000-0000-0000-0000-000000000000" }
        } catch(e: NullPointerException){
            e.printStackTrace()
        }
        return id;
    }
}

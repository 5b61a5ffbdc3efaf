/*
 * Pulls single values out of the cookie string stored in MyApplication.prefUtil by regex,
 * returning null when that name is absent.
 */
package com.eltezo.businessweek.reader.utils

import com.eltezo.businessweek.reader.other.MyApplication

class CookiesValueUtil {

    companion object {

        fun getToken(): String? {
            // The value may hold only word characters and hyphens and never "=", so index 1 is the
            // whole value: "token=ab-3; user_id=7" gives "ab-3".
            return "token=[\\w-]+".toRegex().find(MyApplication.prefUtil.cookies)?.value?.split("=")?.get(1)
        }

        fun getUserId(): String? {
            return "user_id=[\\w-]+".toRegex().find(MyApplication.prefUtil.cookies)?.value?.split("=")?.get(1)
        }
    }
}

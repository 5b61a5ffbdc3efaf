/*
 * Holds a list of share entries. Each Data entry describes one option's label, text color, link,
 * icon, visibility and link flags, sort order and app behavior.
 */
package com.eltezo.businessweek.reader.newarch.data.model.gson

import java.io.Serializable

class ShareGson : Serializable {
    var jData: MutableList<Data>? = null
    override fun toString(): String {
        return "ShareGson(jData=$jData)"
    }

    /**
     * Every field is nullable and starts as null, so any key missing from the input stays null and
     * callers must check before use.
     */
    class Data {
        var type: String? = null
        var name: String? = null
        var textColor: String? = null
        var url: String? = null
        var icon: String? = null
        var isShow: Boolean? = null
        var isOpenLink: Boolean? = null
        var order: Int? = null
        var appBehavior: String? = null
        var appBehaviorValue: String? = null
        override fun toString(): String {
            return "Data(type=$type, name=$name, textColor=$textColor, url=$url, icon=$icon, isShow=$isShow, isOpenLink=$isOpenLink, order=$order, appBehavior=$appBehavior, appBehaviorValue=$appBehaviorValue)"
        }

    }
}

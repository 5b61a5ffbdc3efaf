package com.eltezo.businessweek.reader.utils

class NumberValueUtil {

    companion object {

        fun getPrice(originPrice: String): Double? {
            // Strips leading non-digits and then commas: "NT$1,280" gives 1280.0. A leading minus
            // sign is stripped too. Input with no digits throws NumberFormatException instead of
            // returning null.
            return Regex("^[\\D]*").replace(originPrice, "").replace(",", "").toDouble()
        }
    }
}

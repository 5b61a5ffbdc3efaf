/*
 * Defines the reading themes; the Int argument is not kept as a property.
 */
package com.eltezo.businessweek.reader.data.local

enum class ReadType(type: Int) {
    READ_LIGHT(1),
    READ_DARK(0)
}

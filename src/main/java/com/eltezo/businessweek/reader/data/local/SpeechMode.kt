/*
 * Defines the speech modes; the Int argument is not kept as a property.
 */
package com.eltezo.businessweek.reader.data.local

enum class SpeechMode(mode: Int) {
    SPEECH_CONTINUOUS(1),
    SPEECH_SINGLE(0)
}

/*
 * Lists voice kinds; toLowerString gives the constant's name in lowercase, e.g. "female".
 */
package com.eltezo.businessweek.reader.service

enum class VoiceType {
    MACHINE, MALE, FEMALE
}


fun VoiceType.toLowerString(): String = name.lowercase()

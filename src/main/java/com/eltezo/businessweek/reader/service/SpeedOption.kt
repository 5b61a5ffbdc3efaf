/*
 * Pairs a speed value with its display text and a button id.
 */
package com.eltezo.businessweek.reader.service

data class SpeedOption(val speedValue: Float, val speedText: String, val buttonId: Int)

/*
 * Suspends the caller for 50 milliseconds without blocking its thread.
 */
package com.eltezo.businessweek.reader.service

import kotlinx.coroutines.delay

suspend fun playNextDelay() {
    delay(50)
}

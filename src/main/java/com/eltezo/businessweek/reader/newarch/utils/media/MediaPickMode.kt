/*
 * Two media picker modes, with a lookup that turns a stored ordinal back into the enum.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

/**
 * Media pick mode
 *
 */
enum class MediaPickMode {
    PHOTO,
    VIDEO;

    companion object {

        /**
         * Any unknown ordinal falls back to PHOTO: 0 gives PHOTO, 1 gives VIDEO and 7 gives PHOTO.
         */
        fun valueOf(oridinal: Int): MediaPickMode {
            return if (oridinal == PHOTO.ordinal) {
                PHOTO
            } else if (oridinal == VIDEO.ordinal) {
                VIDEO
            } else {
                PHOTO
            }
        }
    }
}

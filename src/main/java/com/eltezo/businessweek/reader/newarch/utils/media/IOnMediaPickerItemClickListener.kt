package com.eltezo.businessweek.reader.newarch.utils.media

/**
 * Interface for media type menu item click listener
 */
interface IOnMediaPickerItemClickListener {

    /**
     * On pick photo item clicked
     * */
    fun onPickPhotoClicked()

    /**
     * On pick video item clicked
     * */
    fun onPickVideoClicked()

    /**
     * On take picture item clicked
     * */
    fun onTakePictureClicked()
}

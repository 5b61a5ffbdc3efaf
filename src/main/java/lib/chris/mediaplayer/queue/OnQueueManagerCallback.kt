package lib.chris.mediaplayer.queue

/**
 * Callback used to ask that all queue data be cleared.
 */
interface OnQueueManagerCallback {

    /**
     * Notify to remove all data of queue
     */
    fun removeQueueItems()
}

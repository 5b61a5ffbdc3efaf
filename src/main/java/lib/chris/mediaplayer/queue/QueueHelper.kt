package lib.chris.mediaplayer.queue

import java.util.Random

import lib.chris.mediaplayer.model.AMedia

/**
 * Utility class to help on queue related tasks.
 */
object QueueHelper {

    private val TAG = QueueHelper::class.java.name

    /**
     * Search on queue and get index of media by MediaId
     *
     * @param queue is list of AMedia.
     * @param media to search.
     * @return index of media on queue, or -1 if it is not found.
     */
    fun getMediaIndexOnQueue(queue: Iterable<AMedia>, media: AMedia): Int {
        var index = 0
        // Matches by mediaId rather than equals(), so with duplicate ids the first position wins.
        for (mediaItem in queue) {
            if (media.mediaId == mediaItem.mediaId) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Get random index to set the position to the new index.
     *
     * @param queue is list of AMedia.
     */
    fun getRandomIndex(queue: List<AMedia>): Int {
        // Returns a value in [0, size); an empty queue makes nextInt throw
        // IllegalArgumentException.
        return Random().nextInt(queue.size)
    }

    /**
     * Compare two list of AMedia by their media ids.
     *
     * @param list1 is list of AMedia.
     * @param list2 is list of AMedia.
     * @return true if they are equals AMedia list otherwise false.
     */
    fun equals(list1: List<AMedia>?, list2: List<AMedia>?): Boolean {
        // Two nulls are equal. Otherwise lists must match in order by mediaId, so the same items
        // reordered are unequal.
        if (list1 === list2) return true
        if (list1 == null || list2 == null) return false
        if (list1.size != list2.size) return false
        for (i in list1.indices) {
            if (list1[i].mediaId != list2[i].mediaId) return false
        }
        return true
    }

}

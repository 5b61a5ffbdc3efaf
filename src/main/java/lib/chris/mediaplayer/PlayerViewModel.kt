package lib.chris.mediaplayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import lib.chris.mediaplayer.model.AMedia

/**
 * The one player state shared by every screen: the screens feed it from OnPlayerServiceListener
 * and the player bar and sheet observe it. Commands go to the screen set through setPlayer.
 * Kotlin callers read the LiveData both as properties and through get/is functions, so each
 * property's JVM getter is renamed and the function keeps the plain name.
 */
class PlayerViewModel : ViewModel() {

    companion object {
        @get:JvmName("playerViewModelInstanceProperty")
        val playerViewModelInstance: PlayerViewModel = PlayerViewModel()

        fun getPlayerViewModelInstance(): PlayerViewModel = playerViewModelInstance
    }

    private var player: OnPlayerActionCallback? = null

    private val _mediaDuration = MutableLiveData<Int>()
    private val _mediaPosition = MutableLiveData<Int>()
    private val _isPlay = MutableLiveData<Boolean>(false)
    private val _isVisible = MutableLiveData<Boolean>(false)
    private val _isBuffering = MutableLiveData<Boolean>(false)
    private val _isCompleted = MutableLiveData<Boolean>()
    private val _player = MutableLiveData<AMedia>()

    @get:JvmName("mediaDurationDataProperty")
    val mediaDurationData: LiveData<Int> = _mediaDuration
    @get:JvmName("mediaPositionDataProperty")
    val mediaPositionData: LiveData<Int> = _mediaPosition
    @get:JvmName("isPlayDataProperty")
    val isPlayData: LiveData<Boolean> = _isPlay
    @get:JvmName("isVisibleDataProperty")
    val isVisibleData: LiveData<Boolean> = _isVisible
    val playerData: LiveData<AMedia> = _player

    fun getMediaDurationData(): LiveData<Int> = mediaDurationData
    fun getMediaPositionData(): LiveData<Int> = mediaPositionData
    fun isPlayData(): LiveData<Boolean> = isPlayData
    fun isVisibleData(): LiveData<Boolean> = isVisibleData
    fun isCompletedData(): LiveData<Boolean> = _isCompleted

    fun getMedia(): AMedia? = _player.value

    fun setPlayer(player: OnPlayerActionCallback) {
        this.player = player
    }

    //播放中就暫停，否則播放目前的媒體
    fun toggle() {
        if (_isPlay.value == true) {
            player?.pause()
        } else {
            getMedia()?.let { player?.play(it) }
        }
    }

    fun pause() {
        player?.pause()
    }

    /**
     * Called after the service has stopped: only the shown state is reset here.
     */
    fun stop() {
        _isPlay.value = false
        _isVisible.value = false
    }

    fun seekTo(position: Int) {
        player?.seekTo(position.toLong())
    }

    fun setData(media: AMedia?) {
        _player.value = media
    }

    fun setPlayStatus(isPlay: Boolean) {
        _isPlay.value = isPlay
    }

    /**
     * Milliseconds, as the seek bar uses them; an unknown duration (C.TIME_UNSET) shows as 0.
     */
    fun setChangePosition(position: Long, duration: Long) {
        _mediaDuration.value = duration.coerceAtLeast(0).toInt()
        _mediaPosition.value = position.coerceAtLeast(0).toInt()
    }

    fun setBuffering(isBuffering: Boolean) {
        _isBuffering.value = isBuffering
    }

    fun setVisibility(isVisible: Boolean) {
        _isVisible.value = isVisible
    }

    fun onComplete() {
        _isCompleted.value = true
    }
}

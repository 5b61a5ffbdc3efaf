/*
 * Declares callbacks that an implementer receives for playback analytics events, for updates to
 * media, progress, visibility, play state and buffering, and when media ends.
 */
package lib.chris.mediaplayer.service

import lib.chris.mediaplayer.model.AMedia

interface OnPlayerServiceListener {

	fun setDataAnalysisPlay(media: AMedia?, fetchCurrentTime: Boolean)
	fun setDataAnalysisPause()
	fun setDataAnalysisStop(media: AMedia?)
	fun setDataAnalysisAutoPlay(media: AMedia?)
	fun setDataAnalysisShift()
	fun setDataAnalysisCurrentFinished()

	fun updateMediaData(media: AMedia?)
	/**
	 * Duration comes before position.
	 */
	fun updateMediaProgress(duration: Long, position: Long)
	fun setVisibilityData(isVisibility: Boolean)
	fun setPlayStatus(isPlay: Boolean)
	fun setBufferingData(isBuffering: Boolean)

	fun onMediaEnded()
}

/*
 * Plays one audio file in a centred dialog with a play/pause button, a seek slider and a
 * position/duration label. The companion show checks that the path exists before building the
 * popup. onCreate binds the views and starts playback at once, and onDismiss releases the player.
 * The inner MyMediaPlayer owns the MediaPlayer and drives the UI, while PausableTimerTask ticks
 * once a second on a background Timer and posts slider and label updates to the main thread. Play
 * state is tracked in isPlaying and shown by rebinding the button's click handler on every change.
 */
package com.prilaria.writing.ui.popup

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import com.blankj.utilcode.util.FileUtils
import com.prilaria.writing.R
import com.prilaria.writing.databinding.PopupAudioPlayerBinding
import com.google.android.material.slider.Slider
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class AudioPlayerPopup(
    context: Context,
    val filePath: String,
) : CenterPopupView(context) {

    lateinit var binding: PopupAudioPlayerBinding
    /**
     * Created with the popup, so its MediaPlayer exists before onCreate; it is released in
     * onDismiss, and nothing in this class creates a new one afterwards.
     */
    private val myMediaPlayer = MyMediaPlayer()

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate exec")
        // Binding must be set before play() runs, because the prepared and timer callbacks write
        // to binding's views.
        binding = PopupAudioPlayerBinding.bind(popupImplView)
        binding.root.background = XPopupUtils.createDrawable(
            Color.WHITE,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            popupInfo.borderRadius
        )
        val file = File(filePath)
        binding.name.text = file.name
        binding.dismiss.setOnClickListener {
            dismiss()
        }
        myMediaPlayer.play()
    }

    /**
     * Treats length as milliseconds since the epoch and prints it in UTC as minutes:seconds, e.g.
     * 75000 gives 01:15; hours are not in the pattern, so only the minutes within the hour appear.
     */
    private fun formatTime(length: Int): String {
        val date = Date(length.toLong())
        // Format as an elapsed duration, independent of the device's time zone
        val sdf = SimpleDateFormat("mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy exec")
    }

    override fun onDismiss() {
        super.onDismiss()
        myMediaPlayer.release()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_audio_player
    }

    inner class MyMediaPlayer {
        /**
         * Nullable because release() clears it; every later access goes through ?. or a null
         * check, so calls after release do nothing.
         */
        var mediaPlayer: MediaPlayer? = MediaPlayer()
        private var isPlaying = false

        /**
         * Fires every 1000 ms on the Timer's own thread, which is why the body is posted to the
         * main thread rather than touching the view or the player directly.
         */
        private val timerTask = PausableTimerTask(1000L) {
            post {
                val currentMediaPlayer = mediaPlayer
                if (currentMediaPlayer != null) {
                    binding.slider.value = currentMediaPlayer.currentPosition.toLong().toFloat()
                    setPlayerTimeUi()
                }
            }
        }

        fun play() {
            Timber.d("play exec")
            // reset() returns the player to the idle state so play() can run again on the same
            // instance, as the play button does when the position is 0.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(filePath)
            mediaPlayer?.prepareAsync()
            // Everything that needs the duration waits for this callback, since prepareAsync
            // returns before the file is ready.
            mediaPlayer?.setOnPreparedListener { player ->
                timerTask.start()

                player.start()
                isPlaying = true
                onPlayStateChanged(true)

                val slider = binding.slider
                // The slider range is the track length in milliseconds, matching the ms positions
                // that the timer writes and seekTo reads.
                slider.valueTo = player.duration.toFloat()
                slider.value = 0f
                slider.setLabelFormatter {
                    formatTime(it.toInt())
                }
                // Cleared first so that calling play() again does not stack a second set of touch
                // listeners.
                slider.clearOnSliderTouchListeners()
                slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    // Playback holds while the thumb is dragged. On release it seeks to the
                    // dropped position and starts again if it was playing.
                    override fun onStartTrackingTouch(slider: Slider) {
                        timerTask.pause()
                        player.pause()
                    }

                    override fun onStopTrackingTouch(slider: Slider) {
                        player.seekTo(slider.value.toInt())
                        if (isPlaying) {
                            player.start()
                            timerTask.resume()
                        }
                        // Refreshes the label at once, which matters while paused because no tick
                        // will follow.
                        setPlayerTimeUi()
                    }
                })
            }
            // Only the button changes on completion; isPlaying and the timer are left as they are.
            mediaPlayer?.setOnCompletionListener {
                onPlayStateChanged(false)
            }
        }

        fun pause() {
            Timber.d("pause exec")
            timerTask.pause()

            mediaPlayer?.pause()
            isPlaying = false
            onPlayStateChanged(false)
        }

        fun resume() {
            Timber.d("resume exec")
            timerTask.resume()

            mediaPlayer?.start()
            isPlaying = true
            onPlayStateChanged(true)
        }

        /**
         * The timer is stopped first, then the player is stopped, released and dropped, so later
         * ticks and label updates find null and skip.
         */
        fun release() {
            Timber.d("release exec")
            timerTask.stop()

            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        /**
         * Swaps the button's click handler on each state change. When stopped, a position above 0
         * resumes where it left off; a position of 0 goes through play(), which reloads the file.
         */
        private fun onPlayStateChanged(isPlaying: Boolean) {
            if (isPlaying) {
                Timber.d("MyMediaPlayer Playing")
                binding.player.text = "暂停"
                binding.player.setOnClickListener {
                    pause()
                }
            } else {
                Timber.d("MyMediaPlayer Paused")
                binding.player.text = "播放"
                binding.player.setOnClickListener {
                    if ((mediaPlayer?.currentPosition?:0) > 0) {
                        resume()
                    } else {
                        play()
                    }
                }
            }
        }

        /**
         * Takes both outer instances explicitly and writes, e.g., "01:15 / 03:20" built from the
         * position and duration in ms.
         */
        private fun updatePlayerTimeUi(player: MyMediaPlayer, popup: AudioPlayerPopup) {
            // avoid NullPointerException
            player.mediaPlayer?.let {
                val duration = it.duration
                val currentPosition = it.currentPosition
                val timeInfo = "${popup.formatTime(currentPosition)} / ${popup.formatTime(duration)}"
                popup.binding.time.text = timeInfo
            }
        }

        /**
         * Callable from any thread: on the main thread it updates at once, otherwise it posts the
         * update through the view's message queue.
         */
        fun setPlayerTimeUi() {
            val currentThreadId = Thread.currentThread().id
            val mainThreadId = Looper.getMainLooper().thread.id
            if (currentThreadId == mainThreadId) {
                updatePlayerTimeUi(this@MyMediaPlayer, this@AudioPlayerPopup)
            } else {
                post {
                    updatePlayerTimeUi(this@MyMediaPlayer, this@AudioPlayerPopup)
                }
            }
        }
    }

    /**
     * Repeating callback that is paused and resumed by cancelling and rescheduling a TimerTask.
     * isPaused starts true, so start() and resume() behave the same and schedule only when paused,
     * which makes repeated calls harmless. pause() keeps the Timer thread, while stop() also
     * cancels it.
     */
    class PausableTimerTask(private val period: Long, private val executed: () -> Unit) {
        private var timer: Timer? = null
        private var task: TimerTask? = null
        private var isPaused = true

        fun start() {
            if (isPaused) {
                isPaused = false
                scheduleTask()
            }
        }

        fun pause() {
            isPaused = true
            task?.cancel()
            task = null
        }

        fun resume() {
            if (isPaused) {
                isPaused = false
                scheduleTask()
            }
        }

        fun stop() {
            isPaused = true
            task?.cancel()
            task = null
            timer?.cancel()
            timer = null
        }

        /**
         * Cancels any existing Timer and starts a fresh one, with delay 0 so the first tick is
         * immediate and the next ones follow every period ms.
         */
        private fun scheduleTask() {
            timer?.cancel()
            timer = Timer()
            val newTask = object : TimerTask() {
                override fun run() {
                    // Skips a tick that is already running when pause() cancels the task.
                    if (!isPaused) {
                        executed()
                    }
                }
            }
            task = newTask
            timer?.scheduleAtFixedRate(newTask, 0, period)
        }
    }

    companion object {
        fun show(context: Context, filePath: String) {

            // Missing files are rejected with a toast before any popup or MediaPlayer is created.
            if (!FileUtils.isFileExists(filePath)) {
                ToastUtils.show("文件不存在")
                return
            }

            // Back press dismisses, and so releases the player through onDismiss; outside taps are
            // ignored.
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(AudioPlayerPopup(context, filePath))
                .show()
        }
    }
}

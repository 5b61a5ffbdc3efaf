package com.eltezo.businessweek.reader.other.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads a text aloud with the device's TextToSpeech engine (machine voice, Traditional Chinese).
 * The text is cut into sentences, each queued as one utterance whose id is its index, so pause and
 * resume continue from the sentence that was being read. The listener hears each sentence as it
 * starts and done() after the last one.
 */
public class Broadcaster {

    private static final Locale LANGUAGE = Locale.TAIWAN;
    // Splits after sentence-ending punctuation and at line breaks, keeping the punctuation.
    private static final String SENTENCE_END = "(?<=[。！？!?；;])|\\n+";

    private TextToSpeech textToSpeech;
    private OnPlayDoneListener listener;
    private final List<String> sentences = new ArrayList<>();
    private int index = 0;
    private boolean isReady = false;
    private boolean isPlaying = false;

    public interface OnPlayDoneListener {
        void done();

        void playStr(String str, int index);
    }

    public Broadcaster(Context context) {
        textToSpeech = new TextToSpeech(context, status -> {
            if (status != TextToSpeech.SUCCESS) {
                return;
            }
            textToSpeech.setLanguage(LANGUAGE);
            isReady = true;
            // A toSpeech() that came before the engine was ready starts now.
            if (isPlaying) {
                speakFrom(index);
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                int started = Integer.parseInt(utteranceId);
                String sentence;
                synchronized (sentences) {
                    if (!isPlaying || started >= sentences.size()) {
                        return;
                    }
                    index = started;
                    sentence = sentences.get(started);
                }
                if (listener != null) {
                    listener.playStr(sentence, started);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (Integer.parseInt(utteranceId) >= sentences.size() - 1) {
                    isPlaying = false;
                    index = 0;
                    if (listener != null) {
                        listener.done();
                    }
                }
            }

            @Override
            public void onError(String utteranceId) {
                onDone(utteranceId);
            }
        });
    }

    public void setOnPlayDoneListener(OnPlayDoneListener listener) {
        this.listener = listener;
    }

    public TextToSpeech getTextToSpeech() {
        return textToSpeech;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Replaces the text and starts again from its first sentence; what is being read stops.
     */
    public void setContentStr(String content) {
        onlyStop();
        synchronized (sentences) {
            sentences.clear();
            index = 0;
            if (content == null) {
                return;
            }
            for (String sentence : content.split(SENTENCE_END)) {
                if (!sentence.trim().isEmpty()) {
                    sentences.add(sentence.trim());
                }
            }
        }
    }

    /**
     * Reads the text from the current sentence.
     */
    public void toSpeech() {
        if (sentences.isEmpty()) {
            return;
        }
        isPlaying = true;
        if (isReady) {
            speakFrom(index);
        }
    }

    public void pause() {
        onlyStop();
    }

    public void resume() {
        toSpeech();
    }

    /**
     * Stops the engine; the position is kept and done() is not called.
     */
    public void onlyStop() {
        isPlaying = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * Stops and goes back to the first sentence.
     */
    public void reset() {
        onlyStop();
        synchronized (sentences) {
            index = 0;
        }
    }

    public void resetPlayingStatus() {
        isPlaying = false;
    }

    public void close() {
        onlyStop();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    private void speakFrom(int start) {
        textToSpeech.stop();
        for (int i = start; i < sentences.size(); i++) {
            textToSpeech.speak(sentences.get(i), TextToSpeech.QUEUE_ADD, null, String.valueOf(i));
        }
    }
}

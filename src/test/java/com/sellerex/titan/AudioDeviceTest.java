/*
 * Checks that org.fmod.AudioDevice opens an AudioTrack with the requested channel count and sample
 * rate, plays and writes to it, and releases it on close, and that a track whose play fails is
 * dropped. The private mTrack field is read by reflection to reach the track.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;

import java.lang.reflect.Field;

import org.fmod.AudioDevice;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AudioDeviceTest {

    @After
    public void reset() {
        // Clears ShadowAudioTrack's static state, including the play-failure switch set in the
        // second test, so it does not reach later tests.
        ShadowAudioTrack.resetTest();
    }

    private static AudioTrack track(AudioDevice device) throws ReflectiveOperationException {
        Field field = AudioDevice.class.getDeclaredField("mTrack");
        field.setAccessible(true);
        return (AudioTrack) field.get(device);
    }

    @Test
    public void playsTheEnginesSamplesThroughAnAudioTrackUntilClosed() throws Exception {
        Robolectric.buildActivity(GameApp.class).setup();

        AudioDevice device = new AudioDevice();
        // init(2, 48000, 512, 4) must give a playing stereo track at 48000 Hz; the last two
        // arguments are not checked here.
        assertTrue(device.init(2, 48000, 512, 4));
        AudioTrack track = track(device);
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        assertEquals(2, track.getChannelCount());
        assertEquals(48000, track.getSampleRate());
        device.write(new short[1024], 1024);
        device.close();

        // close both clears mTrack and releases the track, which leaves it uninitialized.
        assertNull(track(device));
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void aTrackThatCannotPlayIsGivenUp() throws Exception {
        Robolectric.buildActivity(GameApp.class).setup();
        // Makes AudioTrack.play throw IllegalStateException, so init must return false and leave
        // mTrack null.
        ShadowAudioTrack.enableIllegalStateOnPlay(true);

        AudioDevice device = new AudioDevice();
        assertFalse(device.init(1, 44100, 256, 2));
        assertNull(track(device));
    }
}

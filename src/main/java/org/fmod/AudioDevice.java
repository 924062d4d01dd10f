/*
 * Drives a single Android AudioTrack that plays 16-bit PCM in streaming mode. A caller first runs
 * init, which maps a channel count to a channel mask and sizes the track's buffer from the
 * requested buffer layout, never going below the system minimum. It then creates the track and
 * starts playback. The caller then pushes interleaved samples through write and finally calls
 * close to stop and release the track. All three methods share the one mTrack field, which is set
 * only by a successful construction in init and is cleared again by close or by a failed start.
 * Failures pass a tag and assembled text to n1_2.d or n1_2.f, and init also returns false when it
 * cannot create or start the track.
 */
package org.fmod;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import io.sentry.android.core.n1_2;

/**
 * Holds at most one output track at a time. Calls must go init, then any number of write calls,
 * then close. write and close dereference mTrack directly, so they rely on init having returned
 * true first.
 */
public class AudioDevice
{
    /**
     * Holds the playing track between calls. It is null before init, stays null if construction
     * fails on a fresh object, and is reset to null by close and by a failed play, so a non-null
     * value means a constructed track that has not yet been released.
     */
    private AudioTrack mTrack = null;

    /**
     * Allocates nothing. The track and its buffer exist only after init succeeds, so a new
     * instance cannot be written to or closed until then.
     */
    public AudioDevice()
    {

    }

    /**
     * Stops playback and then frees the track's native resources, leaving mTrack null on both the
     * normal and the failure path. A later init can therefore build a fresh track on the same
     * instance.
     */
    public void close()
    {
        // AudioTrack.stop throws IllegalStateException when the track is not in a state that can
        // be stopped. Catching it here lets close still release the track instead of leaving
        // native resources held.
        try
        {
            // stop halts output before release, so the two-step shutdown on the success path
            // matches the order used by the platform API.
            mTrack.stop();
        }
        catch (IllegalStateException e)
        {
            // Build the log tag and message
            char[] tagChars = new char[4];
            tagChars[3] = (char) (0xffffe2eb ^ 0xffffe28f);
            tagChars[1] = (char) (tagChars[3] ^ 9);
            tagChars[2] = (char) (tagChars[1] ^ 2);
            tagChars[0] = (char) (tagChars[1] ^ 0xb);
            // Every array element is computed from an element assigned earlier in this sequence.
            // Reordering the assignments would make a line read an unset zero character and change
            // the resulting text.
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[64];
            messageChars[56] = (char) (0x1d9 ^ 0x1a1);
            messageChars[51] = (char) (messageChars[56] ^ 0xc);
            messageChars[58] = (char) (messageChars[51] ^ 0x11);
            messageChars[15] = (char) (messageChars[56] ^ 0x11);
            messageChars[12] = (char) (messageChars[56] ^ 0x42);
            messageChars[5] = (char) (messageChars[51] ^ 0x30);
            messageChars[31] = (char) (messageChars[15] ^ 0x1a);
            messageChars[19] = (char) (messageChars[58] ^ 0x45);
            messageChars[42] = (char) (messageChars[56] ^ 0x58);
            messageChars[33] = (char) (messageChars[56] ^ 0x17);
            messageChars[54] = (char) (messageChars[31] ^ 0x16);
            messageChars[41] = (char) (messageChars[12] ^ 0x5e);
            messageChars[63] = (char) (messageChars[56] ^ 0x16);
            messageChars[20] = (char) (messageChars[63] ^ 0x2f);
            messageChars[44] = (char) (messageChars[58] ^ 9);
            messageChars[30] = (char) (messageChars[19] ^ 0);
            messageChars[43] = (char) (messageChars[44] ^ 0x25);
            messageChars[55] = (char) (messageChars[20] ^ 4);
            messageChars[22] = (char) (messageChars[15] ^ 0xd);
            messageChars[35] = (char) (messageChars[63] ^ 0x4e);
            messageChars[45] = (char) (messageChars[43] ^ 0x25);
            messageChars[10] = (char) (messageChars[63] ^ 0xb);
            messageChars[18] = (char) (messageChars[15] ^ 0x53);
            messageChars[4] = (char) (messageChars[15] ^ 6);
            messageChars[2] = (char) (messageChars[30] ^ 0x44);
            messageChars[9] = (char) (messageChars[35] ^ 0x43);
            messageChars[3] = (char) (messageChars[58] ^ 0xc);
            messageChars[21] = (char) (messageChars[20] ^ 0x34);
            messageChars[32] = (char) (messageChars[18] ^ 0x4e);
            messageChars[46] = (char) (messageChars[15] ^ 0xc);
            messageChars[27] = (char) (messageChars[33] ^ 0xe);
            messageChars[57] = (char) (messageChars[9] ^ 0);
            messageChars[48] = (char) (messageChars[54] ^ 4);
            messageChars[25] = (char) (messageChars[33] ^ 0x3b);
            messageChars[40] = (char) (messageChars[10] ^ 0);
            messageChars[17] = (char) (messageChars[51] ^ 0x54);
            messageChars[6] = (char) (messageChars[33] ^ 0xa);
            messageChars[39] = (char) (messageChars[9] ^ 0x10);
            messageChars[1] = (char) (messageChars[2] ^ 0x11);
            messageChars[13] = (char) (messageChars[51] ^ 0x1d);
            messageChars[36] = (char) (messageChars[19] ^ 0x43);
            messageChars[11] = (char) (messageChars[1] ^ 0x4f);
            messageChars[29] = (char) (messageChars[31] ^ 0x18);
            messageChars[59] = (char) (messageChars[20] ^ 0x31);
            messageChars[53] = (char) (messageChars[51] ^ 0);
            messageChars[52] = (char) (messageChars[36] ^ 2);
            messageChars[50] = (char) (messageChars[46] ^ 0x36);
            messageChars[7] = (char) (messageChars[33] ^ 0x19);
            messageChars[37] = (char) (messageChars[27] ^ 0);
            messageChars[14] = (char) (messageChars[11] ^ 0x54);
            messageChars[34] = (char) (messageChars[27] ^ 0x11);
            messageChars[26] = (char) (messageChars[54] ^ 0x17);
            messageChars[62] = (char) (messageChars[63] ^ 1);
            messageChars[61] = (char) (messageChars[30] ^ 0x49);
            messageChars[8] = (char) (messageChars[15] ^ 0);
            messageChars[24] = (char) (messageChars[31] ^ 0x1c);
            messageChars[60] = (char) (messageChars[1] ^ 1);
            messageChars[23] = (char) (messageChars[21] ^ 0x1c);
            messageChars[16] = (char) (messageChars[23] ^ 0x1d);
            messageChars[0] = (char) (messageChars[25] ^ 0x15);
            messageChars[47] = (char) (messageChars[17] ^ 0x47);
            messageChars[49] = (char) (messageChars[19] ^ 0x4c);
            messageChars[38] = (char) (messageChars[25] ^ 0x21);
            messageChars[28] = (char) (messageChars[29] ^ 8);
            // intern makes the tag and message share pooled String instances, so repeated failures
            // of close do not allocate new copies of identical text.
            n1_2.d(tag, new String(messageChars).intern());
            // Release runs even though stop failed, so a track that could not be stopped still
            // frees its resources and is not reused.
            mTrack.release();
            mTrack = null;
            // Returning here keeps the release and null assignment below from running a second
            // time on an already nulled field.
            return;
        }

        // Reached only when stop succeeded. This is the same release-then-clear sequence as the
        // failure branch, and it leaves the instance ready for another init.
        mTrack.release();
        mTrack = null;
    }

    /**
     * Creates and starts a streaming track for numChannels interleaved 16-bit channels at
     * sampleRate. bufferSize and numBuffers describe the caller's buffering and only size the
     * track's internal buffer. Returns true only when the track was both constructed and started,
     * and false when the constructor rejects the arguments or play fails. A negative minimum from
     * the platform does not stop init on its own.
     */
    public boolean init(int numChannels, int sampleRate, int bufferSize, int numBuffers)
    {
        // Counts other than 1, 2, 6 and 8 come back as the invalid configuration rather than an
        // exception. The problem then surfaces as a negative minimum below and usually as a
        // constructor rejection later.
        int channelConfig = fetchChannelConfigFromCount(numChannels);

        // The result is in bytes for the given rate, mask and 16-bit encoding.
        // AudioTrack.getMinBufferSize returns a negative error code, ERROR or ERROR_BAD_VALUE,
        // when the hardware or the arguments cannot support the combination, which is what the
        // check below tests for.
        int minBufSize = AudioTrack.getMinBufferSize(sampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);

        // Build the text appended after sizes and the log tag
        char[] suffixChars = new char[6];
        // The suffix is built once and reused by both builder appends further down, after the
        // minimum size and after the total size.
        suffixChars[2] = (char) (0xffff8b6f ^ 0xffff8b16);
        suffixChars[5] = (char) (suffixChars[2] ^ 0xa);
        suffixChars[1] = (char) (suffixChars[2] ^ 0x1b);
        suffixChars[4] = (char) (suffixChars[1] ^ 7);
        suffixChars[3] = (char) (suffixChars[4] ^ 0x11);
        suffixChars[0] = (char) (suffixChars[5] ^ 0x53);
        String suffix = new String(suffixChars).intern();
        char[] tagChars = new char[4];
        // This tag is local to init and is rebuilt on every call. The three message calls in this
        // method all share it.
        tagChars[1] = (char) (0x133e ^ 0x1353);
        tagChars[3] = (char) (tagChars[1] ^ 9);
        tagChars[2] = (char) (tagChars[1] ^ 2);
        tagChars[0] = (char) (tagChars[3] ^ 2);
        String tag = new String(tagChars).intern();

        // A negative minimum only triggers the n1_2.f call. There is no return, so init continues
        // and lets the AudioTrack constructor decide whether the arguments are usable.
        if (minBufSize < 0)
        {
            // All 105 indices from 0 to 104 are assigned by the chain that follows, so no element
            // of the message is left as the default zero character.
            char[] messageChars = new char[105];
            messageChars[27] = (char) (0x3595 ^ 0x35e1);
            messageChars[104] = (char) (messageChars[27] ^ 0);
            messageChars[45] = (char) (messageChars[27] ^ 0x12);
            messageChars[30] = (char) (messageChars[45] ^ 0x13);
            messageChars[80] = (char) (messageChars[27] ^ 4);
            messageChars[91] = (char) (messageChars[30] ^ 0x55);
            messageChars[62] = (char) (messageChars[45] ^ 0xa);
            messageChars[95] = (char) (messageChars[104] ^ 0x1a);
            messageChars[38] = (char) (messageChars[27] ^ 0x1d);
            messageChars[37] = (char) (messageChars[91] ^ 0x4e);
            messageChars[43] = (char) (messageChars[91] ^ 0x42);
            messageChars[19] = (char) (messageChars[80] ^ 0x50);
            messageChars[12] = (char) (messageChars[95] ^ 0x54);
            messageChars[94] = (char) (messageChars[91] ^ 0x41);
            messageChars[22] = (char) (messageChars[91] ^ 0x55);
            messageChars[56] = (char) (messageChars[43] ^ 0x12);
            messageChars[49] = (char) (messageChars[37] ^ 0x4e);
            messageChars[8] = (char) (messageChars[12] ^ 0x53);
            messageChars[18] = (char) (messageChars[38] ^ 0x53);
            messageChars[35] = (char) (messageChars[56] ^ 0x1d);
            messageChars[1] = (char) (messageChars[35] ^ 0x18);
            messageChars[51] = (char) (messageChars[104] ^ 0x1d);
            messageChars[85] = (char) (messageChars[62] ^ 0xd);
            messageChars[36] = (char) (messageChars[85] ^ 8);
            messageChars[100] = (char) (messageChars[91] ^ 0x43);
            messageChars[55] = (char) (messageChars[56] ^ 0x50);
            messageChars[34] = (char) (messageChars[19] ^ 0);
            messageChars[10] = (char) (messageChars[95] ^ 0xb);
            messageChars[78] = (char) (messageChars[1] ^ 0x14);
            messageChars[75] = (char) (messageChars[94] ^ 5);
            messageChars[73] = (char) (messageChars[27] ^ 0);
            messageChars[23] = (char) (messageChars[51] ^ 5);
            messageChars[28] = (char) (messageChars[85] ^ 0x41);
            messageChars[9] = (char) (messageChars[23] ^ 0xf);
            messageChars[82] = (char) (messageChars[73] ^ 0x11);
            messageChars[13] = (char) (messageChars[104] ^ 0x1d);
            messageChars[44] = (char) (messageChars[13] ^ 0x1c);
            messageChars[48] = (char) (messageChars[78] ^ 0x13);
            messageChars[88] = (char) (messageChars[12] ^ 0x1a);
            messageChars[17] = (char) (messageChars[104] ^ 0x54);
            messageChars[63] = (char) (messageChars[78] ^ 0x18);
            messageChars[21] = (char) (messageChars[38] ^ 6);
            messageChars[72] = (char) (messageChars[73] ^ 6);
            messageChars[3] = (char) (messageChars[72] ^ 0x1b);
            messageChars[90] = (char) (messageChars[9] ^ 0x11);
            messageChars[40] = (char) (messageChars[82] ^ 0x10);
            messageChars[54] = (char) (messageChars[100] ^ 0x4f);
            messageChars[33] = (char) (messageChars[88] ^ 0x59);
            messageChars[64] = (char) (messageChars[54] ^ 0xc);
            messageChars[2] = (char) (messageChars[91] ^ 0x44);
            messageChars[99] = (char) (messageChars[75] ^ 0x44);
            messageChars[67] = (char) (messageChars[80] ^ 3);
            messageChars[7] = (char) (messageChars[94] ^ 0x17);
            messageChars[98] = (char) (messageChars[48] ^ 0x1e);
            messageChars[101] = (char) (messageChars[13] ^ 6);
            messageChars[4] = (char) (messageChars[43] ^ 0xd);
            messageChars[42] = (char) (messageChars[90] ^ 0x52);
            messageChars[46] = (char) (messageChars[99] ^ 0x46);
            messageChars[26] = (char) (messageChars[12] ^ 0x1d);
            messageChars[61] = (char) (messageChars[30] ^ 0x17);
            messageChars[32] = (char) (messageChars[99] ^ 0x52);
            messageChars[14] = (char) (messageChars[75] ^ 0xa);
            messageChars[31] = (char) (messageChars[100] ^ 6);
            messageChars[24] = (char) (messageChars[7] ^ 0x12);
            messageChars[11] = (char) (messageChars[95] ^ 0x54);
            messageChars[52] = (char) (messageChars[44] ^ 0xf);
            messageChars[66] = (char) (messageChars[19] ^ 0x4e);
            messageChars[6] = (char) (messageChars[90] ^ 0x17);
            messageChars[79] = (char) (messageChars[44] ^ 0x18);
            messageChars[97] = (char) (messageChars[11] ^ 0x5f);
            messageChars[69] = (char) (messageChars[23] ^ 0x1c);
            messageChars[87] = (char) (messageChars[73] ^ 0x11);
            messageChars[68] = (char) (messageChars[100] ^ 0x16);
            messageChars[84] = (char) (messageChars[38] ^ 0x1b);
            messageChars[89] = (char) (messageChars[45] ^ 9);
            messageChars[86] = (char) (messageChars[9] ^ 0x17);
            messageChars[29] = (char) (messageChars[38] ^ 0x18);
            messageChars[57] = (char) (messageChars[9] ^ 0xc);
            messageChars[20] = (char) (messageChars[10] ^ 0x26);
            messageChars[5] = (char) (messageChars[21] ^ 0x2b);
            messageChars[16] = (char) (messageChars[17] ^ 0x54);
            messageChars[70] = (char) (messageChars[68] ^ 5);
            messageChars[96] = (char) (messageChars[67] ^ 0x1d);
            messageChars[39] = (char) (messageChars[64] ^ 0x4d);
            messageChars[0] = (char) (messageChars[56] ^ 0x31);
            messageChars[58] = (char) (messageChars[84] ^ 1);
            messageChars[74] = (char) (messageChars[95] ^ 0xb);
            messageChars[92] = (char) (messageChars[3] ^ 0xa);
            messageChars[60] = (char) (messageChars[18] ^ 0x53);
            messageChars[103] = (char) (messageChars[11] ^ 0x54);
            messageChars[41] = (char) (messageChars[100] ^ 0xe);
            messageChars[102] = (char) (messageChars[26] ^ 0x52);
            messageChars[15] = (char) (messageChars[54] ^ 0x45);
            messageChars[59] = (char) (messageChars[52] ^ 9);
            messageChars[50] = (char) (messageChars[40] ^ 6);
            messageChars[25] = (char) (messageChars[97] ^ 0xb);
            messageChars[65] = (char) (messageChars[51] ^ 0x1c);
            messageChars[77] = (char) (messageChars[22] ^ 6);
            messageChars[47] = (char) (messageChars[94] ^ 4);
            messageChars[93] = (char) (messageChars[35] ^ 5);
            messageChars[81] = (char) (messageChars[92] ^ 0xf);
            messageChars[76] = (char) (messageChars[88] ^ 0);
            messageChars[71] = (char) (messageChars[28] ^ 0x4f);
            messageChars[83] = (char) (messageChars[19] ^ 0);
            messageChars[53] = (char) (messageChars[56] ^ 0x15);
            // The call goes to n1_2.f, unlike the other failure paths here, which use n1_2.d.
            // Control then falls through past the else branch into the buffer sizing.
            n1_2.f(tag, new String(messageChars).intern());
        }
        else
        {
            // The built text is not logged
            StringBuilder builder = new StringBuilder();
            // The label's 37 elements are all filled before the String is made. The builder then
            // holds the label, the decimal minimum and the suffix, for example the label followed
            // by 3528 when the platform minimum is 3528 bytes.
            char[] labelChars = new char[37];
            labelChars[1] = (char) (0xffffd870 ^ 0xffffd805);
            labelChars[11] = (char) (labelChars[1] ^ 0x4f);
            labelChars[33] = (char) (labelChars[1] ^ 0xf);
            labelChars[29] = (char) (labelChars[1] ^ 7);
            labelChars[20] = (char) (labelChars[33] ^ 0x37);
            labelChars[35] = (char) (labelChars[29] ^ 0x48);
            labelChars[15] = (char) (labelChars[20] ^ 0x24);
            labelChars[2] = (char) (labelChars[29] ^ 0x16);
            labelChars[12] = (char) (labelChars[15] ^ 0x53);
            labelChars[4] = (char) (labelChars[20] ^ 0x22);
            labelChars[17] = (char) (labelChars[35] ^ 0x1a);
            labelChars[13] = (char) (labelChars[11] ^ 0x53);
            labelChars[34] = (char) (labelChars[20] ^ 0x28);
            labelChars[16] = (char) (labelChars[34] ^ 0x11);
            labelChars[5] = (char) (labelChars[35] ^ 0x7e);
            labelChars[0] = (char) (labelChars[1] ^ 0x34);
            labelChars[24] = (char) (labelChars[29] ^ 0x10);
            labelChars[18] = (char) (labelChars[13] ^ 0x53);
            labelChars[36] = (char) (labelChars[16] ^ 0x54);
            labelChars[30] = (char) (labelChars[15] ^ 0x49);
            labelChars[26] = (char) (labelChars[36] ^ 0x46);
            labelChars[25] = (char) (labelChars[30] ^ 0x55);
            labelChars[10] = (char) (labelChars[4] ^ 0xa);
            labelChars[8] = (char) (labelChars[26] ^ 0xf);
            labelChars[14] = (char) (labelChars[2] ^ 0xa);
            labelChars[23] = (char) (labelChars[11] ^ 0x1a);
            labelChars[32] = (char) (labelChars[12] ^ 0x53);
            labelChars[3] = (char) (labelChars[30] ^ 0x49);
            labelChars[31] = (char) (labelChars[8] ^ 0x1a);
            labelChars[21] = (char) (labelChars[18] ^ 0x53);
            labelChars[7] = (char) (labelChars[24] ^ 0x14);
            labelChars[27] = (char) (labelChars[35] ^ 0x5c);
            labelChars[19] = (char) (labelChars[23] ^ 0);
            labelChars[9] = (char) (labelChars[29] ^ 0x11);
            labelChars[22] = (char) (labelChars[20] ^ 0x23);
            labelChars[28] = (char) (labelChars[8] ^ 0xc);
            labelChars[6] = (char) (labelChars[30] ^ 0x45);
            // The builder is a local that goes out of scope at the end of this branch, so its
            // content has no effect on the sizes used below.
            builder.append(new String(labelChars).intern()).append(minBufSize).append(suffix);
        }

        // The requested size is measured in bytes. For example, numBuffers 4, bufferSize 1024 and
        // stereo give 4 × 1024 × 2 × 2 = 16384 bytes. With a mono 48000 Hz request of 2 × 480 the
        // result is 2 × 480 × 1 × 2 = 1920 bytes.
        int totalBufferSize = numBuffers * bufferSize * numChannels * 2; //2 for 16bit

        // The track buffer is raised to the platform minimum when the request is smaller. For
        // example, a 16384-byte request against a 20000-byte minimum becomes 20000. When the
        // minimum is a negative error code this test is never true, so the requested size is
        // passed through unchanged.
        if (totalBufferSize < minBufSize)
        {
            /* Buffer size too small, use the minimum buffer size */
            totalBufferSize = minBufSize;
        }

        // The built text is not logged
        StringBuilder builder = new StringBuilder();
        // All 40 label elements are assigned by the chain. The builder then holds the label, the
        // final totalBufferSize and the shared suffix, so after the raise above it would show
        // 20000 rather than 16384.
        char[] labelChars = new char[40];
        labelChars[30] = (char) (0xffffb4df ^ 0xffffb4b9);
        labelChars[11] = (char) (labelChars[30] ^ 0x5c);
        labelChars[12] = (char) (labelChars[30] ^ 0x5c);
        labelChars[23] = (char) (labelChars[30] ^ 0x13);
        labelChars[38] = (char) (labelChars[23] ^ 0x4f);
        labelChars[29] = (char) (labelChars[38] ^ 0x5c);
        labelChars[17] = (char) (labelChars[23] ^ 0x55);
        labelChars[31] = (char) (labelChars[11] ^ 0x5f);
        labelChars[5] = (char) (labelChars[31] ^ 0x21);
        labelChars[26] = (char) (labelChars[29] ^ 0x46);
        labelChars[22] = (char) (labelChars[38] ^ 0x4e);
        labelChars[39] = (char) (labelChars[23] ^ 0x55);
        labelChars[9] = (char) (labelChars[11] ^ 0x59);
        labelChars[35] = (char) (labelChars[11] ^ 0x53);
        labelChars[37] = (char) (labelChars[26] ^ 0x45);
        labelChars[27] = (char) (labelChars[22] ^ 0x16);
        labelChars[7] = (char) (labelChars[31] ^ 0x13);
        labelChars[0] = (char) (labelChars[26] ^ 0x61);
        labelChars[25] = (char) (labelChars[29] ^ 0xa);
        labelChars[21] = (char) (labelChars[39] ^ 0x43);
        labelChars[2] = (char) (labelChars[0] ^ 0x25);
        labelChars[3] = (char) (labelChars[11] ^ 0x53);
        labelChars[16] = (char) (labelChars[31] ^ 0x11);
        labelChars[6] = (char) (labelChars[31] ^ 0);
        labelChars[15] = (char) (labelChars[25] ^ 5);
        labelChars[8] = (char) (labelChars[7] ^ 0x1f);
        labelChars[1] = (char) (labelChars[0] ^ 0x34);
        labelChars[18] = (char) (labelChars[30] ^ 0x5c);
        labelChars[36] = (char) (labelChars[35] ^ 0x13);
        labelChars[34] = (char) (labelChars[12] ^ 0x49);
        labelChars[10] = (char) (labelChars[0] ^ 0x24);
        labelChars[13] = (char) (labelChars[5] ^ 0x2d);
        labelChars[33] = (char) (labelChars[35] ^ 0x49);
        labelChars[14] = (char) (labelChars[17] ^ 0x4e);
        labelChars[4] = (char) (labelChars[36] ^ 0x15);
        labelChars[24] = (char) (labelChars[9] ^ 2);
        labelChars[19] = (char) (labelChars[6] ^ 0x45);
        labelChars[28] = (char) (labelChars[23] ^ 0);
        labelChars[20] = (char) (labelChars[5] ^ 5);
        labelChars[32] = (char) (labelChars[3] ^ 0x1b);
        builder.append(new String(labelChars).intern()).append(totalBufferSize).append(suffix);

        try
        {
            // MODE_STREAM means samples arrive later through write rather than being loaded up
            // front. totalBufferSize becomes the track's internal byte buffer, and STREAM_MUSIC
            // selects the media volume stream.
            mTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRate,
                    channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT,
                    totalBufferSize,
                    AudioTrack.MODE_STREAM);
        }
        catch (IllegalArgumentException e)
        {
            // The constructor threw before the assignment happened, so mTrack keeps whatever value
            // it held when init was entered, and no new track needs releasing here.
            char[] messageChars = new char[71];
            messageChars[0] = (char) (0x4a47 ^ 0x4a06);
            messageChars[67] = (char) (messageChars[0] ^ 0x35);
            messageChars[18] = (char) (messageChars[67] ^ 0x4e);
            messageChars[40] = (char) (messageChars[18] ^ 0x59);
            messageChars[17] = (char) (messageChars[40] ^ 0x43);
            messageChars[50] = (char) (messageChars[17] ^ 0x45);
            messageChars[48] = (char) (messageChars[50] ^ 9);
            messageChars[33] = (char) (messageChars[50] ^ 0);
            messageChars[66] = (char) (messageChars[67] ^ 4);
            messageChars[47] = (char) (messageChars[0] ^ 8);
            messageChars[53] = (char) (messageChars[67] ^ 0x18);
            messageChars[5] = (char) (messageChars[18] ^ 0x7e);
            messageChars[36] = (char) (messageChars[17] ^ 0x49);
            messageChars[68] = (char) (messageChars[66] ^ 0x19);
            messageChars[2] = (char) (messageChars[0] ^ 0x25);
            messageChars[49] = (char) (messageChars[48] ^ 0);
            messageChars[22] = (char) (messageChars[66] ^ 0x14);
            messageChars[4] = (char) (messageChars[67] ^ 0x1b);
            messageChars[25] = (char) (messageChars[18] ^ 0x6e);
            messageChars[41] = (char) (messageChars[33] ^ 4);
            messageChars[27] = (char) (messageChars[53] ^ 0xd);
            messageChars[30] = (char) (messageChars[0] ^ 0x61);
            messageChars[23] = (char) (messageChars[49] ^ 5);
            messageChars[19] = (char) (messageChars[18] ^ 0x1a);
            messageChars[52] = (char) (messageChars[27] ^ 0);
            messageChars[12] = (char) (messageChars[66] ^ 0x4a);
            messageChars[59] = (char) (messageChars[33] ^ 0);
            messageChars[69] = (char) (messageChars[4] ^ 0);
            messageChars[55] = (char) (messageChars[68] ^ 0x1b);
            messageChars[38] = (char) (messageChars[69] ^ 1);
            messageChars[62] = (char) (messageChars[49] ^ 0x29);
            messageChars[15] = (char) (messageChars[12] ^ 0x53);
            messageChars[20] = (char) (messageChars[27] ^ 0x20);
            messageChars[13] = (char) (messageChars[48] ^ 5);
            messageChars[34] = (char) (messageChars[2] ^ 5);
            messageChars[32] = (char) (messageChars[27] ^ 0x13);
            messageChars[44] = (char) (messageChars[27] ^ 4);
            messageChars[31] = (char) (messageChars[20] ^ 0x22);
            messageChars[51] = (char) (messageChars[5] ^ 0x23);
            messageChars[54] = (char) (messageChars[36] ^ 0x28);
            messageChars[16] = (char) (messageChars[12] ^ 0x4e);
            messageChars[43] = (char) (messageChars[19] ^ 0x53);
            messageChars[61] = (char) (messageChars[15] ^ 0x1d);
            messageChars[1] = (char) (messageChars[54] ^ 0x34);
            messageChars[8] = (char) (messageChars[53] ^ 5);
            messageChars[9] = (char) (messageChars[38] ^ 0xd);
            messageChars[57] = (char) (messageChars[22] ^ 0x11);
            messageChars[7] = (char) (messageChars[44] ^ 0x13);
            messageChars[64] = (char) (messageChars[1] ^ 0x16);
            messageChars[10] = (char) (messageChars[55] ^ 0x17);
            messageChars[29] = (char) (messageChars[16] ^ 0x1f);
            messageChars[37] = (char) (messageChars[19] ^ 0x4f);
            messageChars[46] = (char) (messageChars[12] ^ 0x1a);
            messageChars[14] = (char) (messageChars[33] ^ 0xb);
            messageChars[21] = (char) (messageChars[40] ^ 0x16);
            messageChars[24] = (char) (messageChars[48] ^ 3);
            messageChars[28] = (char) (messageChars[31] ^ 0);
            messageChars[58] = (char) (messageChars[2] ^ 9);
            messageChars[45] = (char) (messageChars[32] ^ 0x16);
            messageChars[70] = (char) (messageChars[41] ^ 0xf);
            messageChars[35] = (char) (messageChars[36] ^ 0x1d);
            messageChars[65] = (char) (messageChars[64] ^ 6);
            messageChars[39] = (char) (messageChars[45] ^ 0x44);
            messageChars[6] = (char) (messageChars[67] ^ 0x11);
            messageChars[56] = (char) (messageChars[54] ^ 0x26);
            messageChars[42] = (char) (messageChars[15] ^ 0x1c);
            messageChars[11] = (char) (messageChars[32] ^ 0x48);
            messageChars[60] = (char) (messageChars[55] ^ 0x1c);
            messageChars[26] = (char) (messageChars[14] ^ 0x1c);
            messageChars[3] = (char) (messageChars[48] ^ 5);
            messageChars[63] = (char) (messageChars[37] ^ 0x17);
            n1_2.d(tag, new String(messageChars).intern());
            // Construction failed, so play is never attempted and the caller must not call write.
            return false;
        }

        try
        {
            // Playback starts before any samples are queued. In streaming mode the output begins
            // consuming data as soon as write supplies it, so the first write feeds an already
            // running track.
            mTrack.play();
        }
        catch (IllegalStateException e)
        {
            // All 64 indices are assigned before the String is built. The tag built earlier in
            // init is reused for this message.
            char[] messageChars = new char[64];
            messageChars[50] = (char) (0xffffd3ff ^ 0xffffd3ac);
            messageChars[38] = (char) (messageChars[50] ^ 0x26);
            messageChars[9] = (char) (messageChars[38] ^ 0x16);
            messageChars[60] = (char) (messageChars[9] ^ 0x17);
            messageChars[42] = (char) (messageChars[50] ^ 0x73);
            messageChars[52] = (char) (messageChars[60] ^ 0x15);
            messageChars[28] = (char) (messageChars[42] ^ 0x43);
            messageChars[62] = (char) (messageChars[9] ^ 0xc);
            messageChars[11] = (char) (messageChars[62] ^ 0x55);
            messageChars[48] = (char) (messageChars[42] ^ 0x41);
            messageChars[37] = (char) (messageChars[48] ^ 0);
            messageChars[21] = (char) (messageChars[48] ^ 0x14);
            messageChars[44] = (char) (messageChars[60] ^ 0x18);
            messageChars[26] = (char) (messageChars[11] ^ 0x48);
            messageChars[57] = (char) (messageChars[52] ^ 2);
            messageChars[63] = (char) (messageChars[9] ^ 0xd);
            messageChars[18] = (char) (messageChars[63] ^ 0x54);
            messageChars[27] = (char) (messageChars[37] ^ 0);
            messageChars[5] = (char) (messageChars[28] ^ 0x27);
            messageChars[58] = (char) (messageChars[37] ^ 4);
            messageChars[17] = (char) (messageChars[27] ^ 0x41);
            messageChars[20] = (char) (messageChars[60] ^ 0x35);
            messageChars[31] = (char) (messageChars[37] ^ 0x11);
            messageChars[61] = (char) (messageChars[20] ^ 0x28);
            messageChars[45] = (char) (messageChars[37] ^ 0xd);
            messageChars[24] = (char) (messageChars[61] ^ 6);
            messageChars[3] = (char) (messageChars[48] ^ 8);
            messageChars[23] = (char) (messageChars[26] ^ 0x1b);
            messageChars[4] = (char) (messageChars[37] ^ 0xe);
            messageChars[54] = (char) (messageChars[20] ^ 0x24);
            messageChars[46] = (char) (messageChars[52] ^ 4);
            messageChars[14] = (char) (messageChars[57] ^ 0xd);
            messageChars[10] = (char) (messageChars[38] ^ 0x10);
            messageChars[39] = (char) (messageChars[45] ^ 0x1f);
            messageChars[32] = (char) (messageChars[17] ^ 0x4c);
            messageChars[55] = (char) (messageChars[50] ^ 0x16);
            messageChars[41] = (char) (messageChars[42] ^ 0x44);
            messageChars[53] = (char) (messageChars[11] ^ 0x4e);
            messageChars[35] = (char) (messageChars[45] ^ 0x4c);
            messageChars[6] = (char) (messageChars[20] ^ 0x24);
            messageChars[36] = (char) (messageChars[4] ^ 0xc);
            messageChars[12] = (char) (messageChars[6] ^ 0x5f);
            messageChars[51] = (char) (messageChars[37] ^ 0x15);
            messageChars[47] = (char) (messageChars[48] ^ 6);
            messageChars[8] = (char) (messageChars[58] ^ 0xc);
            messageChars[15] = (char) (messageChars[50] ^ 0x3a);
            messageChars[16] = (char) (messageChars[39] ^ 7);
            messageChars[2] = (char) (messageChars[3] ^ 0xd);
            messageChars[7] = (char) (messageChars[5] ^ 0x32);
            messageChars[30] = (char) (messageChars[44] ^ 0x4c);
            messageChars[29] = (char) (messageChars[30] ^ 0x4b);
            messageChars[33] = (char) (messageChars[29] ^ 0xa);
            messageChars[59] = (char) (messageChars[29] ^ 0x1b);
            messageChars[49] = (char) (messageChars[3] ^ 5);
            messageChars[1] = (char) (messageChars[12] ^ 0x4f);
            messageChars[34] = (char) (messageChars[10] ^ 0x1c);
            messageChars[19] = (char) (messageChars[17] ^ 0);
            messageChars[13] = (char) (messageChars[16] ^ 0x1d);
            messageChars[56] = (char) (messageChars[62] ^ 0x17);
            messageChars[43] = (char) (messageChars[46] ^ 0x2c);
            messageChars[40] = (char) (messageChars[11] ^ 0x5f);
            messageChars[25] = (char) (messageChars[47] ^ 0x33);
            messageChars[0] = (char) (messageChars[2] ^ 0x25);
            messageChars[22] = (char) (messageChars[48] ^ 5);
            n1_2.d(tag, new String(messageChars).intern());
            // The constructed track is released and dropped because it cannot play, so a failed
            // init never leaves a live but stopped track in mTrack.
            mTrack.release();
            mTrack = null;
            // Returning false here tells the caller that mTrack is null again, even though
            // construction had succeeded.
            return false;
        }

        // At this point mTrack is constructed and playing, which is the precondition write and
        // close depend on.
        return true;
    }

    /**
     * Queues length shorts from buffer, starting at index 0, onto the playing track. length counts
     * individual samples across all channels, not frames. For example, 512 stereo frames are 1024
     * interleaved shorts. init must have returned true first, because mTrack is used without a
     * check.
     */
    public void write(final short[] buffer, final int length)
    {
        // In streaming mode AudioTrack.write copies the samples into the track's buffer, whose
        // size was fixed in init, so the caller can reuse buffer once the call returns.
        mTrack.write(buffer, 0, length);
    }

    /**
     * Translates a channel count into the AudioFormat mask that both getMinBufferSize and the
     * AudioTrack constructor expect. Only the four counts below are recognised. For example, 4
     * channels yield the invalid mask, and init then reports the failure.
     */
    private int fetchChannelConfigFromCount(int numChannels)
    {
        if (numChannels == 1)
        {
            // Mono and stereo use the CHANNEL_CONFIGURATION constants. The 6- and 8-channel cases
            // use the CHANNEL_OUT masks for 5.1 and 7.1 surround.
            return AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }
        else if (numChannels == 2)
        {
            return AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }
        else if (numChannels == 6)
        {
            return AudioFormat.CHANNEL_OUT_5POINT1;
        }
        else if (numChannels == 8)
        {
            return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
        }
        else
        {
            // No exception is thrown for an unsupported count. The invalid mask is returned so the
            // platform calls in init produce the error instead.
            return AudioFormat.CHANNEL_CONFIGURATION_INVALID;
        }
    }
}

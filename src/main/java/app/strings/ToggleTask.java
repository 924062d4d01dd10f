/*
 * Applies a requested boolean through the owner's host and logs how the host's two readings, j()
 * and k(), respond. Both are sampled before h is called. It logs when the requested value equals
 * the earlier j(), and logs again when k() did not change or no longer matches j(). Whatever is
 * logged, it ends by calling EventManager.flushPending on the owner.
 */
package app.strings;

public final class ToggleTask implements Runnable {
    public final boolean enabled;
    public final EventManager owner;

    public ToggleTask(EventManager manager, boolean z) {
        this.enabled = z;
        this.owner = manager;
    }

    @Override
    public final void run() {
        // Both values are read before h so the checks below can compare old and new state; reading
        // them after h would hide any change.
        boolean stateBefore = this.owner.host.k();
        boolean settingBefore = this.owner.host.j();
        this.owner.host.h(this.enabled);
        // Compares against the value sampled before h. For example, settingBefore true and enabled
        // true means the request matches the earlier j(), and that case is logged with the
        // requested value.
        if (settingBefore == this.enabled) {
            // The message is built into cs at run time and sent to the E() logger.
            char[] cs = new char[44];
            cs[8] = (char) (0x6eb3 ^ 0x6ed7);
            cs[34] = (char) (cs[8] ^ 5);
            cs[1] = (char) (cs[8] ^ 1);
            cs[32] = (char) (cs[1] ^ 0x17);
            cs[0] = (char) (cs[8] ^ 0x20);
            cs[12] = (char) (cs[32] ^ 0x52);
            cs[40] = (char) (cs[12] ^ 0x54);
            cs[37] = (char) (cs[1] ^ 0x45);
            cs[11] = (char) (cs[0] ^ 0x25);
            cs[17] = (char) (cs[32] ^ 0x17);
            cs[22] = (char) (cs[34] ^ 0xf);
            cs[7] = (char) (cs[40] ^ 0x54);
            cs[21] = (char) (cs[17] ^ 0xa);
            cs[41] = (char) (cs[17] ^ 0x45);
            cs[14] = (char) (cs[32] ^ 0x1d);
            cs[31] = (char) (cs[22] ^ 2);
            cs[43] = (char) (cs[17] ^ 0xa);
            cs[20] = (char) (cs[7] ^ 0x49);
            cs[25] = (char) (cs[31] ^ 0x18);
            cs[19] = (char) (cs[0] ^ 0x30);
            cs[5] = (char) (cs[14] ^ 3);
            cs[39] = (char) (cs[0] ^ 0x21);
            cs[23] = (char) (cs[20] ^ 0x49);
            cs[15] = (char) (cs[37] ^ 0x4c);
            cs[24] = (char) (cs[32] ^ 1);
            cs[38] = (char) (cs[8] ^ 0x17);
            cs[9] = (char) (cs[34] ^ 0);
            cs[13] = (char) (cs[25] ^ 0x17);
            cs[36] = (char) (cs[43] ^ 0x16);
            cs[26] = (char) (cs[8] ^ 5);
            cs[30] = (char) (cs[15] ^ 0xd);
            cs[4] = (char) (cs[36] ^ 0xc);
            cs[29] = (char) (cs[36] ^ 0x59);
            cs[10] = (char) (cs[29] ^ 0x54);
            cs[2] = (char) (cs[38] ^ 0x15);
            cs[28] = (char) (cs[43] ^ 0xa);
            cs[6] = (char) (cs[14] ^ 0x1b);
            cs[18] = (char) (cs[31] ^ 0xf);
            cs[33] = (char) (cs[43] ^ 0xa);
            cs[35] = (char) (cs[6] ^ 0x10);
            cs[27] = (char) (cs[36] ^ 0xd);
            cs[16] = (char) (cs[19] ^ 0x18);
            cs[3] = (char) (cs[35] ^ 5);
            cs[42] = (char) (cs[10] ^ 0);
            this.owner.host.zzj().E().logOne(new String(cs).intern(), this.enabled);
        }
        // Worked case: stateBefore is false and enabled is true. If k() becomes true and j() reads
        // true after h, both tests fail and nothing is logged. If k() stays false, the first test
        // holds and the G() logger gets the message with enabled and stateBefore.
        if (this.owner.host.k() == stateBefore || this.owner.host.k() != this.owner.host.j()) {
            // The longer message is built the same way and logged with two arguments.
            char[] cs = new char[55];
            cs[19] = (char) (0xffffe7bb ^ 0xffffe7cf);
            cs[2] = (char) (cs[19] ^ 0x12);
            cs[43] = (char) (cs[2] ^ 5);
            cs[1] = (char) (cs[2] ^ 3);
            cs[45] = (char) (cs[1] ^ 0x10);
            cs[50] = (char) (cs[2] ^ 0x12);
            cs[13] = (char) (cs[2] ^ 5);
            cs[42] = (char) (cs[19] ^ 0x15);
            cs[39] = (char) (cs[42] ^ 0);
            cs[35] = (char) (cs[39] ^ 0x15);
            cs[34] = (char) (cs[35] ^ 0x1a);
            cs[21] = (char) (cs[34] ^ 1);
            cs[38] = (char) (cs[1] ^ 0xd);
            cs[47] = (char) (cs[45] ^ 0x19);
            cs[16] = (char) (cs[38] ^ 4);
            cs[24] = (char) (cs[47] ^ 5);
            cs[10] = (char) (cs[13] ^ 0x17);
            cs[37] = (char) (cs[13] ^ 0x17);
            cs[20] = (char) (cs[45] ^ 0x1c);
            cs[32] = (char) (cs[45] ^ 7);
            cs[51] = (char) (cs[20] ^ 8);
            cs[49] = (char) (cs[45] ^ 6);
            cs[26] = (char) (cs[16] ^ 0x4c);
            cs[53] = (char) (cs[1] ^ 0x10);
            cs[12] = (char) (cs[51] ^ 0x41);
            cs[28] = (char) (cs[2] ^ 0xf);
            cs[17] = (char) (cs[20] ^ 0xc);
            cs[22] = (char) (cs[20] ^ 7);
            cs[44] = (char) (cs[51] ^ 0x15);
            cs[8] = (char) (cs[35] ^ 0x10);
            cs[36] = (char) (cs[28] ^ 0x49);
            cs[0] = (char) (cs[47] ^ 0x28);
            cs[54] = (char) (cs[50] ^ 7);
            cs[23] = (char) (cs[22] ^ 0x4e);
            cs[52] = (char) (cs[24] ^ 0x1d);
            cs[25] = (char) (cs[10] ^ 7);
            cs[30] = (char) (cs[22] ^ 8);
            cs[11] = (char) (cs[26] ^ 0x41);
            cs[40] = (char) (cs[54] ^ 0x1d);
            cs[5] = (char) (cs[52] ^ 0x18);
            cs[18] = (char) (cs[53] ^ 0x16);
            cs[46] = (char) (cs[43] ^ 2);
            cs[14] = (char) (cs[51] ^ 0xe);
            cs[4] = (char) (cs[11] ^ 0x14);
            cs[33] = (char) (cs[45] ^ 0x10);
            cs[9] = (char) (cs[5] ^ 0xd);
            cs[3] = (char) (cs[43] ^ 2);
            cs[27] = (char) (cs[3] ^ 5);
            cs[31] = (char) (cs[42] ^ 4);
            cs[29] = (char) (cs[10] ^ 0x12);
            cs[48] = (char) (cs[23] ^ 0);
            cs[6] = (char) (cs[33] ^ 0x11);
            cs[41] = (char) (cs[38] ^ 0x48);
            cs[15] = (char) (cs[45] ^ 0x19);
            cs[7] = (char) (cs[23] ^ 0);
            this.owner.host.zzj().G().logTwo(new String(cs).intern(), this.enabled, Boolean.valueOf(stateBefore));
        }
        // Runs on every path, including after either log, so the owner is flushed whether or not
        // the checks above logged anything.
        EventManager.flushPending(this.owner);
    }
}

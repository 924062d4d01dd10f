/*
 * Posts a delayed TimeTask on the RemoteConfigService handler and can cancel it again. schedule
 * stores the task in pendingTask, which cancel reads to remove that callback before switching off
 * both the enabled setting and the service state. When a config flag is on and the session reports
 * pending work, cancel also logs an info message and flushes that work.
 */
package app.strings;

public final class TaskDelayController {
   public TimeTask pendingTask;
   public final RemoteConfigService service;

   public TaskDelayController(RemoteConfigService service) {
      this.service = service;
   }

   public final void cancel() {
      // The thread check runs first, before the handler or settings are touched.
      this.service.checkThread();
      // A null task means schedule was never called, so there is no callback to remove.
      if (this.pendingTask != null) {
         RemoteConfigService.getHandler(this.service).removeCallbacks(this.pendingTask);
      }

      // The stored setting and the live service flag are both cleared, even when no task was
      // pending.
      this.service.settings().enabledSetting.set(false);
      this.service.setEnabled(false);
      // Work is flushed only when disabledFlagTwelve is enabled and the session has pending work;
      // otherwise cancel ends after disabling.
      if (this.service.config().isEnabled(FeatureFlags.disabledFlagTwelve) && this.service.session().hasPendingWork()) {
         Logger logger = this.service.zzj().infoLogger();
         char[] chars = new char[47];
         chars[21] = (char)(11474 ^ 11424);
         chars[24] = (char)(chars[21] ^ 27);
         chars[32] = (char)(chars[21] ^ 28);
         chars[3] = (char)(chars[21] ^ 0);
         chars[28] = (char)(chars[24] ^ 8);
         chars[7] = (char)(chars[24] ^ 14);
         chars[0] = (char)(chars[32] ^ 60);
         chars[34] = (char)(chars[0] ^ 59);
         chars[44] = (char)(chars[34] ^ 28);
         chars[10] = (char)(chars[44] ^ 7);
         chars[16] = (char)(chars[32] ^ 78);
         chars[4] = (char)(chars[21] ^ 11);
         chars[22] = (char)(chars[32] ^ 11);
         chars[12] = (char)(chars[22] ^ 2);
         chars[38] = (char)(chars[22] ^ 10);
         chars[45] = (char)(chars[0] ^ 60);
         chars[31] = (char)(chars[12] ^ 8);
         chars[39] = (char)(chars[45] ^ 28);
         chars[36] = (char)(chars[31] ^ 79);
         chars[30] = (char)(chars[22] ^ 12);
         chars[20] = (char)(chars[30] ^ 73);
         chars[25] = (char)(chars[28] ^ 18);
         chars[11] = (char)(chars[0] ^ 59);
         chars[26] = (char)(chars[45] ^ 26);
         chars[14] = (char)(chars[26] ^ 17);
         chars[42] = (char)(chars[10] ^ 0);
         chars[46] = (char)(chars[7] ^ 3);
         chars[43] = (char)(chars[30] ^ 6);
         chars[6] = (char)(chars[4] ^ 23);
         chars[1] = (char)(chars[43] ^ 10);
         chars[15] = (char)(chars[25] ^ 1);
         chars[2] = (char)(chars[4] ^ 13);
         chars[40] = (char)(chars[21] ^ 23);
         chars[23] = (char)(chars[14] ^ 2);
         chars[13] = (char)(chars[24] ^ 14);
         chars[41] = (char)(chars[1] ^ 2);
         chars[27] = (char)(chars[43] ^ 29);
         chars[37] = (char)(chars[3] ^ 20);
         chars[17] = (char)(chars[3] ^ 39);
         chars[19] = (char)(chars[7] ^ 46);
         chars[18] = (char)(chars[2] ^ 38);
         chars[29] = (char)(chars[18] ^ 38);
         chars[35] = (char)(chars[31] ^ 1);
         chars[33] = (char)(chars[29] ^ 84);
         chars[9] = (char)(chars[23] ^ 19);
         chars[8] = (char)(chars[42] ^ 82);
         chars[5] = (char)(chars[31] ^ 6);
         logger.logPlain((new String(chars)).intern());
         this.service.session().flushPendingWork();
      }

   }

   /**
    * Replaces pendingTask each time, so cancel removes callbacks only for the task held at that
    * moment.
    */
   public final void schedule(long duration) {
      // The task receives this controller, the current time from zzb() and the caller's duration.
      // For example, schedule(5000) at time 1000 stores a start of 1000 and a duration of 5000.
      this.pendingTask = new TimeTask(this, this.service.zzb().currentTimeMillis(), duration);
      // The post delay is a fixed 2000 ms and does not depend on duration.
      RemoteConfigService.getHandler(this.service).postDelayed(this.pendingTask, 2000L);
   }
}

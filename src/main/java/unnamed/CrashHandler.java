package unnamed;

/**
 * Logs an exception that ends the SDK's thread (SensorThread).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final SensorThread owner;

    public CrashHandler(SensorThread owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        owner.sensorRegistry.error(thread.getName(), throwable);
    }
}

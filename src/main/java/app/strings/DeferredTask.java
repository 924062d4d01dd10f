/*
 * Runnable that calls StringDecoder.initialize with the stored holder and then calls cleanUp on
 * the same decoder, in that order.
 */
package app.strings;

public final class DeferredTask implements Runnable {
    public final AppContextHolder result;
    public final StringDecoder updater;

    public DeferredTask(StringDecoder updater, AppContextHolder result) {
        this.result = result;
        this.updater = updater;
    }

    @Override
    public final void run() {
        StringDecoder.initialize(updater, result);
        updater.cleanUp();
    }
}

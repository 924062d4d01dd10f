/*
 * Scheduled by QueueDrainTask 30 seconds after a request is registered, it asks the connection to
 * fail that request by id.
 */
package app.messaging;

public final class RequestTimeoutTask implements Runnable {
  public final MessengerConnection client;
  public final PendingRequest request;

  public RequestTimeoutTask(MessengerConnection client, PendingRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void run() {
    client.failRequest(request.requestId);
  }
}

/*
 * Sends queued requests to the bound service one at a time, until the queue is empty or the
 * connection leaves state 2. Under the connection lock, each request moves from pending into
 * activeRequests and gets a 30 second timeout. It is then packed into an Android Message whose
 * arg1 carries the request id that ReplyHandler uses to match the reply. The binder call itself is
 * made outside the lock.
 */
package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class QueueDrainTask implements Runnable {
	public final MessengerConnection client;

	public QueueDrainTask(MessengerConnection client) {
		this.client = client;
	}

	@Override
	public final void run() {
		while (true) {
			MessengerConnection client = this.client;
			PendingRequest request;
			Message message;
			synchronized (client) {
				// Any state other than 2 stops the drain, and requests still in pending stay
				// queued.
				if (client.state != 2)
					return;
				// An empty queue ends the loop after giving unbindIfIdle() a chance to act.
				if (client.pending.isEmpty()) {
					client.unbindIfIdle();
					return;
				}
				request = client.pending.poll();
				// Registering the request before it is sent means a reply that arrives at once
				// already finds it in activeRequests.
				client.activeRequests.put(request.requestId, request);
				// The timeout is scheduled on the host's scheduler while the lock is still held;
				// after 30 seconds it calls failRequest with this request's id.
				CloudMessageClient.getScheduler(client.host)
						.schedule(new RequestTimeoutTask(client, request), 30L, TimeUnit.SECONDS);
			}
			// log tag assembled from XOR-encoded characters
			char[] tag = new char[18];
			tag[5] = (char) (0xffffb1ae ^ 0xffffb1c0);
			tag[4] = (char) (tag[5] ^ 0xb);
			tag[13] = (char) (tag[5] ^ 2);
			tag[2] = (char) (tag[5] ^ 0x1d);
			tag[15] = (char) (tag[13] ^ 9);
			tag[3] = (char) (tag[2] ^ 0);
			tag[0] = (char) (tag[15] ^ 0x28);
			tag[6] = (char) (tag[5] ^ 9);
			tag[12] = (char) (tag[13] ^ 0x2f);
			tag[1] = (char) (tag[15] ^ 0);
			tag[11] = (char) (tag[6] ^ 4);
			tag[17] = (char) (tag[2] ^ 7);
			tag[10] = (char) (tag[13] ^ 0x1c);
			tag[7] = (char) (tag[2] ^ 0x16);
			tag[9] = (char) (tag[15] ^ 0x2c);
			tag[16] = (char) (tag[2] ^ 0x1d);
			tag[14] = (char) (tag[12] ^ 0x2a);
			tag[8] = (char) (tag[1] ^ 0x17);
			if (Log.isLoggable(new String(tag).intern(), Log.DEBUG)) {
				String string = String.valueOf(request);
				char[] prefix = new char[8];
				prefix[5] = (char) (0xffffbdbd ^ 0xffffbdd3);
				prefix[3] = (char) (prefix[5] ^ 0xa);
				prefix[2] = (char) (prefix[5] ^ 0);
				prefix[6] = (char) (prefix[3] ^ 3);
				prefix[1] = (char) (prefix[2] ^ 0xb);
				prefix[4] = (char) (prefix[1] ^ 0xc);
				prefix[0] = (char) (prefix[2] ^ 0x3d);
				prefix[7] = (char) (prefix[3] ^ 0x44);
				new String(prefix).intern().concat(string);
			}

			CloudMessageClient cloudMessageClient = client.host;
			Messenger messenger = client.messenger;
			int msgType = request.messageType;

			Context context = CloudMessageClient.getContext(cloudMessageClient);
			// arg1 carries the request id and replyTo the connection's messenger, so the service
			// can address its answer to this exact request.
			message = Message.obtain();
			message.what = msgType;
			message.arg1 = request.requestId;
			message.replyTo = messenger;
			Bundle bundle = new Bundle();
			// The bundle holds three entries: the request's terminal flag, this app's package name
			// and the request's own extras bundle.
			boolean end = request.isTerminal();
			char[] terminalKey = new char[6];
			terminalKey[0] = (char) (0xffffdc54 ^ 0xffffdc3b);
			terminalKey[3] = (char) (terminalKey[0] ^ 0x38);
			terminalKey[4] = (char) (terminalKey[0] ^ 0xe);
			terminalKey[1] = (char) (terminalKey[3] ^ 0x39);
			terminalKey[2] = (char) (terminalKey[1] ^ 0xb);
			terminalKey[5] = (char) (terminalKey[4] ^ 0x18);
			bundle.putBoolean(new String(terminalKey).intern(), end);
			String packageName = context.getPackageName();
			char[] packageKey = new char[3];
			packageKey[0] = (char) (0x7ea1 ^ 0x7ed1);
			packageKey[1] = (char) (packageKey[0] ^ 0x1b);
			packageKey[2] = (char) (packageKey[1] ^ 0xc);
			bundle.putString(new String(packageKey).intern(), packageName);
			Bundle extras = request.extras;
			char[] extrasKey = new char[4];
			extrasKey[0] = (char) (0xffff9da0 ^ 0xffff9dc4);
			extrasKey[2] = (char) (extrasKey[0] ^ 0x10);
			extrasKey[1] = (char) (extrasKey[2] ^ 0x15);
			extrasKey[3] = (char) (extrasKey[2] ^ 0x15);
			bundle.putBundle(new String(extrasKey).intern(), extras);
			message.setData(bundle);
			{
				try {
					client.callback.send(message);
				} catch (RemoteException e) {
					// A failed send is reported with code 2, and the loop then re-checks the state
					// and the queue before taking another request.
					client.fail(2, e.getMessage());
				}
			}
		}
	}
}

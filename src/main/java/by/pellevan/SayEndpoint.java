package by.pellevan;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Queues analytics events and sends them in batches to the endpoint address set last.
 *
 * Batch format: an HTTP POST to the endpoint address with Content-Type application/json, whose
 * body is a JSON array of the queued event objects, oldest first, each exactly as it was added:
 * {@code [{"event":"a",...},{"event":"b",...}]}. A 2xx answer removes the batch from the queue;
 * any other answer or a network failure keeps it for the next send.
 *
 * Events added with persist set are also kept in a file, one JSON object a line, until they are
 * sent, so they survive a restart; the others live in memory only. All queue work runs on the
 * handler's thread, so the queue needs no lock.
 */
public final class SayEndpoint {
    /**
     * The next tick is posted only after a send returns, so a slow send pushes the next one back.
     */
    private static final long SEND_INTERVAL_MS = 10_000;

    /**
     * A POST carries at most this many events, and addEvent sends at once when the queue reaches
     * it.
     */
    private static final int BATCH_SIZE = 50;

    private static final MediaType JSON = MediaType.get("application/json");

    private final Context context;

    private final Handler handler;

    private final List<Event> queue = new ArrayList<>();

    private volatile String endpoint;

    private OkHttpClient client;

    private File store;

    /**
     * Once start() has run, this repeats for as long as the handler's looper runs.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            send();
            handler.postDelayed(this, SEND_INTERVAL_MS);
        }
    };

    /**
     * A thread of its own, as sending blocks on the network.
     */
    public static Handler createHandler() {
        HandlerThread thread = new HandlerThread("SayEndpoint");
        thread.start();
        return new Handler(thread.getLooper());
    }

    public SayEndpoint(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * The posted work in configure, addEvent and send reads store and client, so this runs before
     * them.
     */
    public void setUp() {
        this.client = new OkHttpClient();
        this.store = new File(this.context.getFilesDir(), "say_events");
    }

    /**
     * Takes back the persisted events that the last run could not send; they go before any new one.
     */
    public void configure() {
        this.handler.post(() -> {
            if (!this.store.exists()) {
                return;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.store), StandardCharsets.UTF_8))) {
                // Inserting at a growing index keeps the file's order ahead of events already
                // queued: a queue of [x] and lines a, b gives [a, b, x].
                int i = 0;
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.isEmpty()) {
                        this.queue.add(i++, new Event(line, true));
                    }
                }
            } catch (IOException e) {
                // An unreadable file loses only the events of the last run.
            }
        });
    }

    public void start() {
        this.handler.postDelayed(this.tick, SEND_INTERVAL_MS);
    }

    /**
     * Volatile because send reads it on the handler thread; while it is null every event stays
     * queued.
     */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void addEvent(String json, EventKind kind, boolean persist) {
        this.handler.post(() -> {
            this.queue.add(new Event(json, persist));
            if (persist) {
                save();
            }
            // A full batch goes out without waiting for the tick.
            if (this.queue.size() >= BATCH_SIZE) {
                send();
            }
        });
    }

    /**
     * Sends at once instead of waiting for the next tick; events added before are included.
     */
    public void flush() {
        this.handler.post(this::send);
    }

    private void send() {
        // Read once, so one send uses one address even if it changes meanwhile.
        String address = this.endpoint;
        if (address == null || this.queue.isEmpty()) {
            return;
        }
        // A view on the head of the queue, so clearing it below removes exactly the events that
        // were sent.
        List<Event> batch = this.queue.subList(0, Math.min(BATCH_SIZE, this.queue.size()));
        StringBuilder body = new StringBuilder("[");
        boolean persisted = false;
        for (Event event : batch) {
            // A length over one means an event is already in, so the first event gets no comma.
            if (body.length() > 1) {
                body.append(',');
            }
            body.append(event.json);
            // The file is rewritten only when the batch held a persisted event.
            persisted |= event.persist;
        }
        body.append(']');
        Request request = new Request.Builder().url(address).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = this.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return;
            }
        } catch (IOException e) {
            return;
        }
        // Reached only on a 2xx answer.
        batch.clear();
        if (persisted) {
            save();
        }
    }

    /**
     * Overwrites the whole file from the queue, so it holds exactly the persisted events not yet
     * sent.
     */
    private void save() {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(this.store), StandardCharsets.UTF_8)) {
            for (Event event : this.queue) {
                if (event.persist) {
                    writer.write(event.json);
                    writer.write('\n');
                }
            }
        } catch (IOException e) {
            // The events are still in the queue; only a restart before they are sent loses them.
        }
    }

    private static final class Event {
        final String json;

        final boolean persist;

        Event(String json, boolean persist) {
            this.json = json;
            this.persist = persist;
        }
    }
}

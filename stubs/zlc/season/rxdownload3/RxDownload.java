package zlc.season.rxdownload3;

import android.content.Context;

import com.lanlalin.common.base.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Deleted;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Suspend;

/**
 * Small replacement for rxdownload3 (not served): downloads a URL over OkHttp into the app's
 * "download" directory (Context.getDir("download"), which the callers read as
 * "&lt;data dir&gt;/app_download/"), under the URL's last path segment. The bytes go to a ".part" file
 * that is renamed once complete, so a finished file is only ever whole. Each URL is one Mission;
 * its Flowable replays the latest Status (Normal, Downloading, Suspend, Succeed, Failed, Deleted).
 * Missions live as long as the process.
 */
public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    private RxDownload() {
    }

    public Flowable<Status> create(String url, boolean autoStart) {
        Task task = task(url);
        if (autoStart) {
            task.start();
        }
        return task.status.onBackpressureLatest();
    }

    public Maybe<Object> stop(String url) {
        return Maybe.fromCallable(() -> {
            Task task = existing(url);
            if (task != null) {
                task.stop();
            }
            return url;
        });
    }

    public Maybe<Object> delete(String url, boolean deleteFile) {
        return Maybe.fromCallable(() -> {
            Task task;
            synchronized (tasks) {
                task = tasks.remove(url);
            }
            if (task != null) {
                task.delete(deleteFile);
            }
            return url;
        });
    }

    public Maybe<Object> stopAll() {
        return Maybe.fromCallable(() -> {
            for (Task task : snapshot()) {
                task.stop();
            }
            return "stopAll";
        });
    }

    public Maybe<Object> deleteAll(boolean deleteFile) {
        return Maybe.fromCallable(() -> {
            List<Task> all = snapshot();
            synchronized (tasks) {
                tasks.clear();
            }
            for (Task task : all) {
                task.delete(deleteFile);
            }
            return "deleteAll";
        });
    }

    public Maybe<List<Mission>> getAllMission() {
        return Maybe.fromCallable(() -> {
            List<Mission> missions = new ArrayList<>();
            for (Task task : snapshot()) {
                missions.add(task.mission);
            }
            return missions;
        });
    }

    private Task task(String url) {
        synchronized (tasks) {
            Task task = tasks.get(url);
            if (task == null) {
                File dir = BaseApplication.getContext().getDir("download", Context.MODE_PRIVATE);
                task = new Task(new Mission(url, new File(dir, url.substring(url.lastIndexOf('/') + 1))));
                tasks.put(url, task);
            }
            return task;
        }
    }

    private Task existing(String url) {
        synchronized (tasks) {
            return tasks.get(url);
        }
    }

    private List<Task> snapshot() {
        synchronized (tasks) {
            return new ArrayList<>(tasks.values());
        }
    }

    private final class Task {
        final Mission mission;
        final BehaviorProcessor<Status> status;
        private Call call;
        private boolean running;

        Task(Mission mission) {
            this.mission = mission;
            File file = mission.getFile();
            this.status = BehaviorProcessor.createDefault(file.exists()
                    ? new Succeed(file.length(), file.length()) : new Normal(0, 0));
        }

        synchronized void start() {
            if (running || status.getValue() instanceof Succeed) {
                return;
            }
            running = true;
            call = client.newCall(new Request.Builder().url(mission.getUrl()).build());
            Schedulers.io().scheduleDirect(this::run);
        }

        synchronized void stop() {
            if (call != null) {
                call.cancel();
            }
        }

        void delete(boolean deleteFile) {
            stop();
            if (deleteFile) {
                mission.getFile().delete();
                part().delete();
            }
            status.onNext(new Deleted(0, 0));
        }

        private File part() {
            return new File(mission.getFile().getPath() + ".part");
        }

        private void run() {
            Call current;
            synchronized (this) {
                current = call;
            }
            long done = 0;
            long total = 0;
            File part = part();
            try (Response response = current.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                total = body.contentLength();
                part.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        status.onNext(new Downloading(done, Math.max(total, done)));
                    }
                }
                if (total >= 0 && done != total) {
                    throw new IOException("incomplete: " + done + " of " + total);
                }
                if (!part.renameTo(mission.getFile())) {
                    throw new IOException("cannot write " + mission.getFile());
                }
                finish(new Succeed(done, done));
            } catch (IOException e) {
                // Any error or a stop deletes the partial file, so the next start downloads from
                // the first byte again; rxdownload3 itself can resume a stopped download from
                // where it left off.
                part.delete();
                finish(current.isCanceled() ? new Suspend(done, Math.max(total, done)) : new Failed(done, Math.max(total, done), e));
            }
        }

        private void finish(Status last) {
            synchronized (this) {
                running = false;
            }
            status.onNext(last);
        }
    }
}

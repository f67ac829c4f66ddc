// Cut from src/main/java/app/core/PlatformCompat.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 15-16
import app.service.BoundServiceConnection;

// ---- first-commit lines 26-31

    public static boolean bindService(Context context, Intent intent, BoundServiceConnection connection, ExecutorService executor) {
        // BIND_AUTO_CREATE creates the service if it is not running; connection callbacks run on
        // the executor.
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
    }

/*
 * Holds four untyped slots whose meaning depends on how the instance was built. getInstance
 * creates one shared instance holding a single-thread executor, a three-thread pool, a pool sized
 * to the cores minus one, and a main-thread executor. setKeySize, useTwelveByteIv and
 * useSixteenByteTag instead fill the slots with key, IV and tag sizes. hasVariable reads
 * thirdStore as a variable map and store as the parent scope.
 */
package app.ads;

import java.security.InvalidAlgorithmParameterException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The four fields take a different role depending on which constructor built the instance.
public final class AppExecutors {
    /**
     * volatile makes a fully built instance visible to the unlocked first check in getInstance.
     */
    public static volatile AppExecutors instance;
    public Object store;
    public Object secondStore;
    public Object thirdStore;
    public Object fourthStore;

    public AppExecutors(ExecutorService singleThread, ExecutorService fixedPool, ExecutorService computePool, MainThreadExecutor mainThread) {
        this.store = singleThread;
        this.secondStore = fixedPool;
        this.thirdStore = computePool;
        this.fourthStore = mainThread;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                int availableProcessors = Runtime.getRuntime().availableProcessors();
                // With 4 cores this gives 3 threads. With 1 core, 1 - 1 = 0 is raised to 1.
                int maxThreads = Math.max(1, availableProcessors - 1);
                if (instance == null) {
                    instance = new AppExecutors(
                            Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            Executors.newFixedThreadPool(maxThreads),
                            new MainThreadExecutor(0));
                }
            }
        }
        return instance;
    }

    public final void useTwelveByteIv() {
        this.secondStore = Integer.valueOf(12);
    }

    public final void setKeySize(int i) throws InvalidAlgorithmParameterException {
        // Sizes are in bytes. 16, 24 and 32 are the only values accepted; anything else throws and
        // leaves store unchanged.
        if (i != 16 && i != 24 && i != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            Integer.valueOf(i)));
        }
        this.store = Integer.valueOf(i);
    }

    public final void useSixteenByteTag() {
        this.thirdStore = Integer.valueOf(16);
    }

    /**
     * Looks in this scope's map first, then walks the parent chain through store. It is false only
     * when no scope up to the root defines the name.
     */
    public final boolean hasVariable(String str) {
        if (((Map) this.thirdStore).containsKey(str)) {
            return true;
        }

        AppExecutors parent = (AppExecutors) this.store;
        if (parent != null) {
            return parent.hasVariable(str);
        }

        return false;
    }

}

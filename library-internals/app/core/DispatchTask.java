// Cut from src/main/java/app/core/DispatchTask.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 2-3

import dramerex.ts2;
// ---- first-commit lines 15-22
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import androidx.webkit.WebViewStartUpConfig;

import appconfig.LauncherFlags;
// ---- first-commit lines 27-27
import com.android.launcher3.ShortcutInfo;
// ---- first-commit lines 30-33
import com.welrovan.ioslauncher.widget.weather.WeatherDailyView;
import com.welrovan.ioslauncher.widget.weather.WeatherDailyView$loadLatestWeather$1;
import com.welrovan.ioslauncher.widget.weather.model.CurrentConditionModel;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
// ---- first-commit lines 37-43
import fonts.FontCache;
import fonts.FontCallback;

import imaging.BitmapBlur;

import java.util.Map;
import java.util.WeakHashMap;
// ---- first-commit lines 47-58

import netrequest.CallbackHolder;
import netrequest.NetworkRequest;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

import webfeatures.WebFeatures;
import webfeatures.WebViewGlue;

import webstartup.StartUpCallback;
import webstartup.StartUpState;
// ---- first-commit lines 86-108
            case 0:
                ((ts2) this.second).a((Map) this.third, (Context) this.first);
                return;
            case 1: {
                WebViewStartUpConfig config = (WebViewStartUpConfig) this.second;
                StartUpCallback callback = (StartUpCallback) this.third;
                Context context = (Context) this.first;
                WeakHashMap pending = StartUpState.pending;
                StartupGuard.check();
                // Where the platform supports WebView start-up, the callback is handed over with
                // it. Otherwise the completion is posted to the main looper after any UI-thread
                // start-up work.
                if (WebFeatures.START_UP_WEBVIEW.isSupported()) {
                    WebViewGlue.instance.startUpWebView(config, new CallbackRunnable(callback, 2));
                } else {
                    if (config.mShouldRunUiThreadStartUpTasks) {
                        // The returned user agent is unused; only the call itself matters here.
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new IndexedRunnable(callback, 19));
                }
                return;
            }
// ---- first-commit lines 138-145
            case 5: {
                Launcher launcher = (Launcher) this.second;
                View view = (View) this.third;
                ShortcutInfo info = (ShortcutInfo) this.first;
                int lockMode = LauncherFlags.LOCK_MODE;
                launcher.checkLockedAppFromOther(view, info.intent, info);
                return;
            }
// ---- first-commit lines 191-210
                return;
            }
            case 7:
                WeatherDailyView$loadLatestWeather$1.applyWeather((WeatherDailyView) this.second,
                        (CurrentConditionModel) this.third, (CurrentWeather) this.first);
                return;
            default: {
                CallbackHolder holder = (CallbackHolder) this.second;
                UrlResponseInfo info = (UrlResponseInfo) this.third;
                CronetException error = (CronetException) this.first;
                NetworkRequest request = holder.request;
                // Exceptions from the callback are reported, not thrown, so release and the
                // active-request decrement always run.
                try {
                    holder.callback.onFailed(request, info, error);
                } catch (Exception e) {
                    NetworkRequest.onCallbackException(request, "onFailed", e);
                }
                holder.release();
                request.context.activeRequests.decrementAndGet();

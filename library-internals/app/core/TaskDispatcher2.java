// Cut from src/main/java/app/core/TaskDispatcher2.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-7
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Property;
import android.view.ViewConfiguration;
// ---- first-commit lines 9-10
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.ExtendedEditText;
// ---- first-commit lines 12-13
import com.welrovan.ioslauncher.activity.MainSettingActivity;
import com.welrovan.ioslauncher.activity.SplashActivity;
// ---- first-commit lines 15-79
import app.abt.AbtException;
import app.abt.AbtListener;
import app.ads.Provider2;
import app.ads.TypefaceCallback;
import app.backend.BackendConfig;
import app.backend.BackendRequest;
import app.backend.BackendResponse;
import app.cache.ConfigCache;
import app.cache.ConfigResult;
import app.cache.ContextCache;
import app.callbacks.TextViewFontCallback;
import app.codes.EventCode;
import app.config.RemoteConfig;
import app.encoding.EncodingException;
import app.events.Event;
import app.factories.Factory;
import app.handlers.Handler2;
import app.json.TypeException;
import app.net.Call;
import app.net.Connector;
import app.net.Dispatcher;
import app.net.HttpSession;
import app.net.Response;
import app.net.Session;
import app.observers.Observer;
import app.parsing.JsonParser;
import app.resolvers.Resolver;
import app.scheduling.Batch;
import app.scheduling.Holder;
import app.scheduling.Sink;
import app.store.BaseStore;
import app.store.Cleanup;
import app.store.DbHelper;
import app.store.Entry;
import app.store.Repository;
import app.store.Store;
import app.store.Task;
import app.store.TimeQuery;
import app.tasks.Mapper;
import app.tasks.Outcome;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.channels.Channels;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
// ---- first-commit lines 94-116
   @Override
   public final void onTypefaceLoaded(Typeface typeface) {
      // Kind 3 expects a BubbleTextView, and every other kind an ExtendedEditText. A null typeface
      // leaves the current one in place.
      int k = this.kind;
      Object t = this.target;
      switch (k) {
         case 3:
            BubbleTextView textView = (BubbleTextView)t;
            Property alphaProperty = BubbleTextView.TEXT_ALPHA_PROPERTY;
            if (typeface != null) {
               textView.setTypeface(typeface);
            }
            break;
         default:
            ExtendedEditText editText = (ExtendedEditText)t;
            if (typeface != null) {
               editText.setTypeface(typeface);
            }
      }
   }

   @Override
// ---- first-commit lines 124-399
   public final Object apply(Object input) {
      // Checked exceptions from any branch leave through rethrow unwrapped, so callers see the
      // original exception type.
      try {
         int k = this.kind;
         Object t = this.target;
         switch (k) {
            // Kind 7 POSTs the gzip-compressed JSON payload. 400 and 500 are made up locally when
            // the body cannot be encoded or the host cannot be reached.
            case 7: {
               BackendConfig backend = (BackendConfig)t;
               BackendRequest request = (BackendRequest)input;
               URL url = request.url;
               String tag = LogHelper.tag("CctTransportBackend");
               if (Log.isLoggable(tag, 4)) {
                  Log.i(tag, String.format("Making request to: %s", url));
               }
               HttpURLConnection connection = (HttpURLConnection)request.url.openConnection();
               // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the
               // backend config.
               connection.setConnectTimeout(30000);
               connection.setReadTimeout(backend.readTimeout);
               connection.setDoOutput(true);
               // Redirects are not followed here. 301, 302 and 307 come back with their Location
               // so the caller chooses what to do.
               connection.setInstanceFollowRedirects(false);
               connection.setRequestMethod("POST");
               connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
               // Always gzip, to match the GZIPOutputStream wrapped around the body below.
               connection.setRequestProperty("Content-Encoding", "gzip");
               connection.setRequestProperty("Content-Type", "application/json");
               connection.setRequestProperty("Accept-Encoding", "gzip");
               String apiKey = request.apiKey;
               // The key header is only sent when an API key is present.
               if (apiKey != null) {
                  connection.setRequestProperty("X-Goog-Api-Key", apiKey);
               }
               // Closing the gzip stream here writes its trailer before the status is read below.
               try (OutputStream outputStream = connection.getOutputStream();
                    OutputStream stream = new GZIPOutputStream(outputStream)) {
                  backend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(stream)));
               } catch (ConnectException | UnknownHostException e) {
                  LogHelper.error("CctTransportBackend", e, "Couldn't open connection, returning with 500");
                  return new BackendResponse(500, null, 0L);
               } catch (EncodingException | IOException e) {
                  LogHelper.error("CctTransportBackend", e, "Couldn't encode request, returning with 400");
                  return new BackendResponse(400, null, 0L);
               }
               int responseCode = connection.getResponseCode();
               String statusTag = LogHelper.tag("CctTransportBackend");
               if (Log.isLoggable(statusTag, 4)) {
                  Log.i(statusTag, String.format("Status Code: %d", responseCode));
               }
               LogHelper.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
               LogHelper.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
               // Any non-redirect status other than 200 returns with no body read and a wait of 0.
               if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                  if (responseCode != 200) {
                     return new BackendResponse(responseCode, null, 0L);
                  }
                  // The body is only decompressed when the server reports gzip encoding.
                  try (InputStream inputStream = connection.getInputStream();
                       InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream) : inputStream) {
                     // waitMillis from the parsed reply is passed through unchanged.
                     long waitMillis = JsonParser.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                     return new BackendResponse(responseCode, null, waitMillis);
                  }
               }
               String location = connection.getHeaderField("Location");
               return new BackendResponse(responseCode, new URL(location), 0L);
            }
            // Kind 12 reads rows of (int id, name) and marks each one dropped as MESSAGE_TOO_OLD.
            // Reading starts at the cursor's current position, and the cursor is not closed here.
            case 12: {
               Store store = (Store)t;
               Cursor cursor = (Cursor)input;
               while (cursor.moveToNext()) {
                  int id = cursor.getInt(0);
                  String name = cursor.getString(1);
                  store.markDropped(id, EventCode.MESSAGE_TOO_OLD, name);
               }
               return null;
            }
            // Other kinds group rows into the target map by the long in column 0. The key is boxed
            // to Long, and one Entry is added per row.
            default: {
               Map map = (Map)t;
               Cursor cursor = (Cursor)input;
               while (cursor.moveToNext()) {
                  long id = cursor.getLong(0);
                  Set entries = (Set)map.get(id);
                  // The first row for an id creates its set. Later rows with the same id add to
                  // it.
                  if (entries == null) {
                     entries = new HashSet();
                     map.put(id, entries);
                  }
                  entries.add(new Entry(cursor.getString(1), cursor.getString(2)));
               }
               return null;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object activateConfig(Outcome outcome) {
      // Returns Boolean true only when the outcome succeeded.
      RemoteConfig config = (RemoteConfig)this.target;
      boolean activated;
      // On success the cached value is reset and its file deleted before experiments are
      // forwarded.
      if (outcome.isSuccessful()) {
         ConfigCache cache = config.cache;
         synchronized (cache) {
            cache.value = com.google.android.gms.internal.consent_sdk.j0_2.B(null);
         }
         ContextCache storage = cache.store;
         synchronized (storage) {
            storage.context.deleteFile(storage.key);
         }

         // A null config still counts as activated and is only logged.
         if (outcome.getConfig() != null) {
            JSONArray experiments = ((ConfigResult)outcome.getConfig()).experiments;
            AbtListener listener = config.listener;
            if (listener != null) {
               // Parse and listener failures are logged, not thrown, so activation still reports
               // true.
               try {
                  listener.onExperimentsUpdated(RemoteConfig.parseExperiments(experiments));
               } catch (JSONException e) {
                  Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
               } catch (AbtException e) {
                  Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
               }
            }
         } else {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
         }

         activated = true;
      } else {
         activated = false;
      }

      return activated;
   }

   @Override
   public final Object execute() {
      int k = this.kind;
      Object t = this.target;
      switch (k) {
         // Kind 8: cutoff = now - config.time. For example, now 10000 and time 3000 give cutoff
         // 7000. The Integer result of the transaction is returned.
         case 8: {
            Store store = (Store)(BaseStore)t;
            long cutoff = store.clock.now() - store.config.time;
            return ((Integer)store.runInTransaction(new TimeQuery(store, cutoff))).intValue();
         }
         // Kind 9 runs Cleanup with 0 inside a transaction and returns null.
         case 9: {
            Store store = (Store)((Holder)t).store;
            store.runInTransaction(new Cleanup(store, 0));
            return null;
         }
         // Events are loaded in one transaction, then sent to the sink one by one outside it, each
         // with 1 and false.
         default: {
            Batch batch = (Batch)t;
            Store store = (Store)batch.store;
            Iterator iterator = ((Iterable)store.runInTransaction(new SwitchHandler(9))).iterator();

            while(iterator.hasNext()) {
               Event event = (Event)iterator.next();
               ((Sink)batch.sink).send(event, 1, false);
            }

            return null;
         }
      }
   }

   @Override
   public final Object getDatabase() {
      return ((DbHelper)this.target).getWritableDatabase();
   }

   public final Object getMinFlingVelocity() {
      // Returned boxed, in pixels per second, scaled for the display density.
      return ((ViewConfiguration)this.target).getScaledMinimumFlingVelocity();
   }

   @Override
   public final void onPostCreate() {
      int k = this.kind;
      Object t = this.target;
      switch (k) {
         // Kind 17 expects a MainSettingActivity. Every other kind expects a SplashActivity.
         case 17:
            MainSettingActivity.runDeferredAdsInit((MainSettingActivity)t);
            return;
         default:
            SplashActivity.callInitPopupAds((SplashActivity)t);
      }
   }

   @Override
   public final Object createEnumMap() {
      // target must be a parameterized type such as EnumMap<K, V> whose first argument is a
      // concrete Class. A raw type, wildcard or type variable throws TypeException.
      Type type = (Type)this.target;
      if (type instanceof ParameterizedType) {
         Type argument = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (argument instanceof Class) {
            return new EnumMap((Class)argument);
         } else {
            throw new TypeException("Invalid EnumMap type: " + type.toString());
         }
      } else {
         throw new TypeException("Invalid EnumMap type: " + type.toString());
      }
   }

   @Override
   public final void run() {
      try {
         int k = this.kind;
         Object t = this.target;
         switch (k) {
            // Kind 20 opens the connection only while channel is null, so later runs skip it. The
            // state code moves from 10 to 12 once connect returns.
            case 20: {
               Session session = (Session)t;
               HttpSession httpSession = (HttpSession)session;
               if (httpSession.channel == null) {
                  httpSession.state.code = 10;
                  httpSession.connection.setDoOutput(true);
                  httpSession.connection.connect();
                  httpSession.state.code = 12;
                  OutputStream output = httpSession.connection.getOutputStream();
                  httpSession.output = output;
                  httpSession.channel = Channels.newChannel(output);
               }

               // pending is reset to 0 before readFromProvider is scheduled.
               session.pending.set(0);
               session.schedule("readFromProvider", new TextViewFontCallback(session, 15));
               break;
            }
            default: {
               Dispatcher dispatcher = (Dispatcher)t;
               Call call = dispatcher.call;
               // Only a call still in state 1 moves to 4, so onResponseStarted fires at most once
               // for that transition.
               if (call.state.compareAndSet(1, 4)) {
                  Response response = call.response;
                  dispatcher.callback.onResponseStarted(call, response);
               }
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased and the original throwable is thrown unchanged. The return type only
      // lets callers write throw rethrow(...).
      throw (T) thrown;

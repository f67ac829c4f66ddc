// Cut from src/main/java/app/core/ViewUtils.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-7
import dramerex.de1;
import dramerex.p01;
import dramerex.pn2;
import dramerex.yw0;

// ---- first-commit lines 9-10
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
// ---- first-commit lines 16-16
import android.graphics.drawable.ColorDrawable;
// ---- first-commit lines 22-22
import android.util.Base64;
// ---- first-commit lines 33-34
import androidx.appcompat.app.TwilightManager;

// ---- first-commit lines 37-65
import app.collection.ListUtils;
import app.coroutine.Job;
import app.coroutine.Scope;
import app.coroutine.cont.Continuation;
import app.coroutine.cont.CoroutineContext;
import app.coroutine.internal.ContextScope;
import app.coroutine.internal.ScopeRunner;
import app.coroutine.state.CoroutineSingletons;
import app.curve.LinearInterpolator;
import app.curve.SingleValueInterpolator;
import app.curve.SplineInterpolator;
import app.enums.TypeKind;
import app.function.Operation;
import app.io.IndexedArray;
import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonObject;
import app.motion.AnimatedProperty;
import app.proto.Message;
import app.rx.Scheduler;
import app.rx.errors.InternalException;
import app.rx.errors.ReportedException;
import app.rx.errors.UndeliveredException;
import app.rx.function.SchedulerSupplier;
import app.rx.util.Failures;
import app.schema.Descriptor;
import app.text.Charsets;
import app.time.ArgumentHolder;
import app.time.OutOfRangeException;
// ---- first-commit lines 71-71
import java.lang.reflect.Array;
// ---- first-commit lines 74-74
import java.lang.reflect.InvocationTargetException;
// ---- first-commit lines 78-78
import java.util.ArrayList;
// ---- first-commit lines 80-82
import java.util.Map;
import java.util.Objects;
import java.util.Set;
// ---- first-commit lines 108-110
    public static final Marker MARKER = new Marker(0);
    public static final Marker SECOND_MARKER = new Marker(9);
    public static final Token TOKEN = new Token(24);
// ---- first-commit lines 147-153
     * A context with no Job under this key counts as active, so this returns true.
     */
    public static final boolean readBoolOption(Scope scope) {
        Job job = (Job) scope.getContext().get(com.google.crypto.tink.shaded.protobuf.k_2.a_3);
        return job != null ? job.isActive() : true;
    }
    /**
// ---- first-commit lines 158-179
    }
    /**
     * Both lookups are cached in static fields after the first query. The result depends only on
     * the "cn.google" feature. With that feature, it is true when DefaultFlags.isFlagSet() is
     * false or the API level is 30 or higher. Without it, the result is always false.
     */
    public static boolean isWatchOrCn(Context c) {
        PackageManager pm = c.getPackageManager();
        if (isWatchDevice == null) {
            isWatchDevice = Boolean.valueOf(pm.hasSystemFeature("android.hardware.type.watch"));
        }
        isWatchDevice.booleanValue();
        if (isCnDevice == null) {
            isCnDevice = Boolean.valueOf(c.getPackageManager().hasSystemFeature("cn.google"));
        }
        if (isCnDevice.booleanValue()) {
            if (!DefaultFlags.isFlagSet() || Build.VERSION.SDK_INT >= 30) {
                return true;
            }
            return false;
        }
        return false;
// ---- first-commit lines 434-460
     * A null Throwable becomes a NullPointerException with an explanatory message.
     * ReportedException, InternalException and the three common runtime exceptions pass through
     * unchanged. Anything else is wrapped in UndeliveredException before it reaches the handler.
     */
    public static void reportUncaught(Throwable th) {
        if (th == null) {
            String msg = new StringBuilder("onError called with a null Throwable.").append(" Null values are generally not allowed in 3.x operators and sources.").toString();
            th = new NullPointerException(msg);
        } else {
            boolean isThrowImmediate = false;
            if ((th instanceof ReportedException) || (th instanceof IllegalStateException) || (th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
                isThrowImmediate = true;
            } else if (th instanceof InternalException) {
                isThrowImmediate = true;
            }
            if (!isThrowImmediate) {
                th = new UndeliveredException(th);
            }
        }
        th.printStackTrace();
        Thread thread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler is
        // set, so for the running thread this is never null.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        handler.uncaughtException(thread, th);
    }
    /**
// ---- first-commit lines 545-681
    /**
     * Writes value in a text-format style. Scalars appear as "name: value", and messages and map
     * entries as "name <" blocks closed by ">", nested two spaces deeper. A null value writes
     * nothing. For a Message, a null key marks the top level and suppresses the enclosing block.
     * Scalars and maps need a non-null key, because it goes through toSnakeCase.
     */
    public static void appendProtoFields(String key, Object value, StringBuffer indent, StringBuffer sb) throws IllegalAccessException, InvocationTargetException {
        if (value != null) {
            if (value instanceof Message) {
                int originalIndentLength = indent.length();
                if (key != null) {
                    sb.append(indent);
                    sb.append(toSnakeCase(key));
                    sb.append(" <\n");
                    indent.append("  ");
                }
                Class<?> clazz2 = value.getClass();
                Field[] fields = clazz2.getFields();
                for (Field field : fields) {
                    int modifiers = field.getModifiers();
                    String fieldName = field.getName();
                    // Only public (bit 1), non-static (bit 8) fields are written. cachedSize is
                    // skipped, and so are names that start or end with an underscore. Reflection
                    // gives no fixed order for getFields, so field order in the output can vary.
                    if (!"cachedSize".equals(fieldName) &&
                            (modifiers & 1) == 1 &&
                            (modifiers & 8) != 8 &&
                            !fieldName.startsWith("_") &&
                            !fieldName.endsWith("_")) {
                        Class<?> fieldType = field.getType();
                        Object fieldValue = field.get(value);
                        // Non-byte arrays repeat the field name once per element, and a null array
                        // writes nothing. A byte[] stays whole and is written as one escaped
                        // string.
                        if (fieldType.isArray() && fieldType.getComponentType() != Byte.TYPE) {
                            int len = fieldValue == null ? 0 : Array.getLength(fieldValue);
                            for (int i = 0; i < len; i++) {
                                appendProtoFields(fieldName, Array.get(fieldValue, i), indent, sb);
                            }
                        } else {
                            appendProtoFields(fieldName, fieldValue, indent, sb);
                        }
                    }
                }
                // Accessor-style properties come after the fields. Each setX with a public hasX
                // that returns true writes getX under the name X. A missing hasX or getX just
                // skips that property.
                Method[] methods = clazz2.getMethods();
                for (Method method : methods) {
                    String methodName = method.getName();
                    if (methodName.startsWith("set")) {
                        String capName = methodName.substring(3);
                        try {
                            Method hasMethod = clazz2.getMethod("has" + capName);
                            if (((Boolean) hasMethod.invoke(value)).booleanValue()) {
                                Method getMethod = clazz2.getMethod("get" + capName);
                                appendProtoFields(capName, getMethod.invoke(value), indent, sb);
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                }
                if (key != null) {
                    // The indent buffer is shared across the whole recursion, so it is cut back to
                    // its saved length after every block. Without this, every later sibling would
                    // drift right.
                    indent.setLength(originalIndentLength);
                    sb.append(indent);
                    sb.append(">\n");
                }
            } else if (value instanceof Map) {
                Map<?, ?> mapValue = (Map) value;
                String snakeKey = toSnakeCase(key);
                for (Map.Entry<?, ?> entry : mapValue.entrySet()) {
                    sb.append(indent);
                    sb.append(snakeKey);
                    sb.append(" <\n");
                    int originalIndentLength2 = indent.length();
                    indent.append("  ");
                    appendProtoFields("key", entry.getKey(), indent, sb);
                    appendProtoFields("value", entry.getValue(), indent, sb);
                    indent.setLength(originalIndentLength2);
                    sb.append(indent);
                    sb.append(">\n");
                }
            } else {
                String snakeKey2 = toSnakeCase(key);
                sb.append(indent);
                sb.append(snakeKey2);
                sb.append(": ");
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Strings over 200 characters are cut to 200 plus "[...]". Strings starting
                    // with "http" are kept whole.
                    if (!stringValue.startsWith("http") && stringValue.length() > 200) {
                        stringValue = stringValue.substring(0, 200) + "[...]";
                    }
                    int length = stringValue.length();
                    StringBuilder rb = new StringBuilder(length);
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = stringValue.charAt(i2);
                        if (c < ' ' || c > '~' || c == '\"' || c == '\'') {
                            rb.append(String.format("\\u%04x", Integer.valueOf(c)));
                        } else {
                            rb.append(c);
                        }
                    }
                    String escaped = rb.toString();
                    sb.append("\"");
                    sb.append(escaped);
                    sb.append("\"");
                } else if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    sb.append('\"');
                    for (byte b : bytes) {
                        int code = b & 255;
                        // 92 is the backslash and 34 the double quote, and only these two get a
                        // backslash prefix. Other unprintable bytes go out as three octal digits,
                        // so 10 becomes \012 and 0xFF becomes \377.
                        if (code == 92 || code == 34) {
                            sb.append('\\');
                            sb.append((char) code);
                        } else if (code >= 32 && code < 127) {
                            sb.append((char) code);
                        } else {
                            sb.append(String.format("\\%03o", Integer.valueOf(code)));
                        }
                    }
                    sb.append('\"');
                } else {
                    sb.append(value);
                }

                sb.append("\n");
            }
        }
    }
// ---- first-commit lines 703-733
    /**
     * Searches the first segments.length entries of indexes for i + 1; those entries must be
     * ascending. It returns the position of the first entry greater than i. With indexes {3, 7,
     * 10}, i = 6 gives 1, i = 4 gives 1 and i = 7 gives 2, and an i past the last entry gives the
     * searched length.
     */
    public static final int binarySearchIndex(IndexedArray indexedArray, int i) {
        int mid;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexedArray, "<this>");
        int key = i + 1;
        int size = indexedArray.segments.length;
        int[] indexes = indexedArray.indexes;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexes, "<this>");
        int low = 0;
        int high = size - 1;
        while (true) {
            if (low <= high) {
                mid = (low + high) >>> 1;
                int midValue = indexes[mid];
                if (midValue >= key) {
                    if (midValue <= key) {
                        break;
                    }
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }
            } else {
                mid = -low - 1;
                break;
            }
// ---- first-commit lines 735-872
        // A miss leaves -low - 1 in mid, and complementing it yields low, the insertion point. So
        // this method never returns a negative value.
        return mid < 0 ? ~mid : mid;
    }

    public static void applyAnimatedValue(AnimatedProperty animatedProperty, View view, float[] values) {
        Class<?> cls = view.getClass();
        String methodName = "set" + animatedProperty.propertyName;
        try {
            // The setter is looked up on the view's runtime class by name and exact parameter
            // type. Index 0 truncates to int, 1 and 6 pass a float, and 2 and 3 build an ARGB
            // color. Index 4 always throws. Index 5 is true only above 0.5, so exactly 0.5 is
            // false.
            switch (TypeKind.indexOf(animatedProperty.valueType)) {
                case 0:
                    cls.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf((int) values[0]));
                    break;
                case 1:
                    cls.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(values[0]));
                    break;
                case 2: {
                    // Gamma-encodes the linear RGB components (1/2.2) and packs them with alpha as ARGB.
                    Method method = cls.getMethod(methodName, Integer.TYPE);
                    // Example: a linear component of 0.5 becomes 0.5^(1/2.2) ≈ 0.73, and times 255
                    // that is ≈ 186. Values above 1 clamp to 255. A negative component gives NaN,
                    // which casts to 0.
                    int red = clampToByte((int) (((float) Math.pow(values[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampToByte((int) (((float) Math.pow(values[1], 0.45454545454545453d)) * 255.0f));
                    int blue = clampToByte((int) (((float) Math.pow(values[2], 0.45454545454545453d)) * 255.0f));
                    method.invoke(view, Integer.valueOf((red << 16) | (clampToByte((int) (values[3] * 255.0f)) << 24) | (green << 8) | blue));
                    break;
                }
                case 3: {
                    Method method2 = cls.getMethod(methodName, Drawable.class);
                    int red = clampToByte((int) (((float) Math.pow(values[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampToByte((int) (((float) Math.pow(values[1], 0.45454545454545453d)) * 255.0f));
                    int blue = clampToByte((int) (((float) Math.pow(values[2], 0.45454545454545453d)) * 255.0f));
                    // Same packing as the int case, with alpha in the top byte. Opaque red, {1, 0,
                    // 0, 1}, gives 0xFFFF0000.
                    int color = (red << 16) | (clampToByte((int) (values[3] * 255.0f)) << 24) | (green << 8) | blue;
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor(color);
                    method2.invoke(view, colorDrawable);
                    break;
                }
                case 4:
                    throw new RuntimeException("unable to interpolate strings " + animatedProperty.propertyName);
                case 5:
                    cls.getMethod(methodName, Boolean.TYPE).invoke(view, values[0] > 0.5f ? Boolean.TRUE : Boolean.FALSE);
                    break;
                case 6:
                    cls.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(values[0]));
                    break;
            }
        } catch (NoSuchMethodException e) {
            Log.e("CustomSupport", "no method " + methodName + " on View \"" + CloseHelper.describeView(view) + "\"");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("CustomSupport", "cannot access method " + methodName + " on View \"" + CloseHelper.describeView(view) + "\"");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void checkRange(ArgumentHolder argumentHolder, int value, int min, int max) {
        // The range is inclusive, so a value equal to min or max passes.
        if (value < min || value > max) {
            throw new OutOfRangeException(argumentHolder.name(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    /**
     * Renders bytes as a quote-safe literal. Both quote kinds and the backslash are escaped, and
     * codes 7 to 13 get their letter escapes. Codes 32 to 126 pass through, and everything else
     * becomes octal. escapeBytes follows the same rules.
     */
    public static String escapeString(com.google.android.gms.internal.consent_sdk.p6_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.l());
        for (int i = 0; i < bytes.l(); i++) {
            int code = bytes.e(i);
            if (code == 34) {
                sb.append("\\\"");
            } else if (code != 39) {
                if (code != 92) {
                    switch (code) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            if (code < 32 || code > 126) {
                                sb.append('\\');
                                // Unprintable codes become a backslash and three octal digits,
                                // taken from bits 6-7, 3-5 and 0-2. So 200 becomes \310 and 0
                                // becomes \000.
                                sb.append((char) (((code >>> 6) & 3) + 48));
                                sb.append((char) (((code >>> 3) & 7) + 48));
                                code = (code & 7) + 48;
                            }
                            sb.append((char) code);
                            break;
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    public static final ContextScope withDefaultDispatcher(CoroutineContext coroutineContext) {
        // A context with no element under this key gets DeviceUtils.createEmptyHandle() added, so
        // the returned scope always carries one.
        Object job = coroutineContext.get(com.google.crypto.tink.shaded.protobuf.k_2.a_3);
        if (job == null) {
            coroutineContext = coroutineContext.plus(DeviceUtils.createEmptyHandle());
        }
        return new ContextScope(coroutineContext);
// ---- first-commit lines 889-897
    }

    /**
     * provider only goes through the check with paramName. The returned object holds wrapper and
     * flag, not provider.
     */
    public static p01 createWrapper(ProviderWrapper provider, String paramName, ProviderWrapper wrapper, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, paramName);
        return new p01(wrapper, flag);
// ---- first-commit lines 917-992
    }

    /**
     * Never returns null. Absent strings default to "" and absent flags to false. Any exception is
     * recorded through ToastUtils with its message, or its class name when it has none, and a
     * default pn2 is returned.
     */
    public static pn2 parseClickConfig(JsonObject jsonObject) {
        pn2 clickConfig = null;
        try {
            String clickString = de1.a(jsonObject, "click_string", "");
            String reportUrl = de1.a(jsonObject, "report_url", "");
            boolean nonMaliciousReporting = de1.a(jsonObject, "non_malicious_reporting_enabled", false);
            boolean protectionEnabled = de1.a(jsonObject, "protection_enabled", false);
            JsonArray array = de1.e(jsonObject, "allowed_headers");
            ArrayList headers = new ArrayList();
            if (array != null) {
                int i = 0;
                for (Object obj : array) {
                    int next = i + 1;
                    // The counter check throws once the index wraps past Integer.MAX_VALUE.
                    if (i < 0) {
                        ListUtils.throwOverflow();
                        throw null;
                    }
                    String header = ((JsonElement) obj).asString();
                    // Elements whose string form is null are skipped, so the header list can be
                    // shorter than the array.
                    if (header != null) {
                        headers.add(header);
                    }
                    i = next;
                }
            }
            clickConfig = new pn2(clickString, reportUrl, nonMaliciousReporting, protectionEnabled, headers);
        } catch (Exception e) {
            ToastUtils error = ToastUtils.wrapError(e, e);
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            error.messages.add(message);
        }
        return clickConfig == null ? new pn2() : clickConfig;
    }

    /**
     * Builds {"firstline": {uri, verb}}. It adds "headers", a list of {name, value} objects, only
     * when the header map is non-empty.
     */
    public static final JsonObject toJsonRequest(yw0 httpRequest) {
        JsonObject jsonObject = new JsonObject();
        JsonObject firstLine = new JsonObject();
        firstLine.putString("uri", httpRequest.a.toString());
        firstLine.putString("verb", httpRequest.b);
        jsonObject.putObject("firstline", firstLine);
        Map<String, String> map = httpRequest.c;
        if (map != null && !map.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                JsonObject header = new JsonObject();
                header.putString("name", key);
                header.putString("value", value);
                jsonArray.add(header);
            }
            jsonObject.putObject("headers", jsonArray);
        }
        byte[] body = httpRequest.d;
        if (body != null) {
            byte[] bytes = body;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            jsonObject.putString("body", Base64.encodeToString(bytes, 0));
        }
        return jsonObject;
// ---- first-commit lines 1111-1122
    public static Scheduler requireScheduler(SchedulerSupplier schedulerSupplier) {
        try {
            Object obj = schedulerSupplier.get();
            // The null check sits inside the try, so a null supplier result is wrapped by
            // Failures.wrap like any other supplier failure.
            Objects.requireNonNull(obj, "Scheduler Supplier result can't be null");
            return (Scheduler) obj;
        } catch (Throwable th) {
            throw Failures.wrap(th);
        }
    }

// ---- first-commit lines 1129-1135
    }

    public static final Object runSuspending(Operation operation, Continuation continuation) {
        ScopeRunner scopeRunner = new ScopeRunner(continuation, continuation.getContext());
        Object result = com.google.android.gms.internal.measurement.r3_2.o(scopeRunner, scopeRunner, operation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
// ---- first-commit lines 1183-1225
    /**
     * A single time point always yields SingleValueInterpolator, whatever i is. Otherwise 0
     * selects linear, 2 selects single-value, and any other value selects a spline.
     */
    public static ViewUtils createInterpolator(int i, double[] times, double[][] values) {
        if (times.length == 1) {
            i = 2;
        }
        if (i != 0) {
            return i != 2 ? new SplineInterpolator(times, values) : new SingleValueInterpolator(times[0], values[0]);
        }
        return new LinearInterpolator(times, values);
    }

    /**
     * Same order as resolveDrawable, for color state lists.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = CloseHelper.getColorStateList(resourceId, context);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static ColorStateList resolveTintFromManager(Context context, TwilightManager twilightManager, int i) {
        if (twilightManager.V(i)) {
            int resourceId = twilightManager.P(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = CloseHelper.getColorStateList(resourceId, context);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return twilightManager.C(i);
    }

// ---- first-commit lines 1227-1236
    }

    public void postAnimationStep(int animationDelay) {
        // Posting to the main looper lets this be called from any thread. The step runs later, not
        // before this returns.
        new Handler(Looper.getMainLooper()).post(new RunnableDispatch(animationDelay, 1, this));
    }

    public void postTypeface(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(4, this, typeface));
// ---- first-commit lines 1252-1255
    public abstract void setNext(com.google.android.gms.internal.play_billing.e5_2 node, com.google.android.gms.internal.play_billing.e5_2 next);
    public abstract void setThread(com.google.android.gms.internal.play_billing.e5_2 node, Thread thread);
    public abstract boolean casNext(com.google.android.gms.internal.play_billing.f5_2 node, com.google.android.gms.internal.play_billing.m3_2 expected, com.google.android.gms.internal.play_billing.m3_2 update);
    public abstract boolean casItem(com.google.android.gms.internal.play_billing.f5_2 node, Object expectedItem, Object update);
// ---- first-commit lines 1257-1259
    public abstract void collectFields(Descriptor descriptor, Set set);
    public abstract boolean casPrev(com.google.android.gms.internal.play_billing.f5_2 node, com.google.android.gms.internal.play_billing.e5_2 expected, com.google.android.gms.internal.play_billing.e5_2 update);
    public abstract int countFields(Descriptor desc);

/*
 * Holds one object whose role is fixed by the constructor used and recorded in kind, with the four
 * untyped slots primary, secondary, label and extra reinterpreted per role. Its roles include a
 * lock-guarded task chain (kind 14), nested variable scopes linked through label to a parent (kind
 * 9, built as a tree by kind 8), a Bundle persisted to SharedPreferences as JSON (kind 10), a
 * DecimalFormat-backed number formatter set up by init, one-at-a-time task queues drained by
 * runNextTask, and builders that check required fields before creating report objects. Each method
 * casts the slots to the types its role's constructor stored there. Calling a method on an
 * instance built for another role fails with ClassCastException or NullPointerException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.hermes.intl.JSRangeErrorException;
import com.google.android.gms.internal.cast.h1_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.tb_2;
import com.google.android.gms.internal.pal.s9_2;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.AttributedCharacterIterator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import actionlog.ActionLog;
import actionlog.ActionLogSink;

import actions.ActionArgs;
import actions.ActionCallback;
import actions.ActionRequest;
import actions.ActionResult;

import app.analytics.AnalyticsContext;
import app.analytics.ConfigKeys;
import app.analytics.SentinelState;
import app.task.TaskEvaluator;

import tasks.PendingTask;
import tasks.TaskImpl;

import background.BackgroundTask;

import cachekeys.CacheKey;

import callbacks.EntryCallback;

import castlog.SessionClient;
import castlog.TagLogger;

import checks.Checks;

import client.ClientConfig;

import defaults.DefaultValues;

import events.EventSink;

import handlers.MessageCallback;

import intl.CurrencyDisplay;
import intl.LocaleInfo;
import intl.LocaleSettings;
import intl.NumberField;
import intl.NumberFormatBuilder;
import intl.NumberStyle;
import intl.Padding;
import intl.ParseOptions;
import intl.RoundingStrategy;
import intl.SignDisplay;
import intl.SignStrategy;

import keys.TokenKey;

import keysources.SourceKey;

import listeners.ChangeListener;

import modules.ModuleRegistry;

import monitor.MonitorSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pipeline.DisposableGroup;
import pipeline.EmptyResult;
import pipeline.Input;
import pipeline.Mapper;
import pipeline.OutcomeListener;
import pipeline.OutcomeProvider;
import pipeline.PendingOutcome;
import pipeline.ResourceStore;

import precache.PrecacheOptions;
import precache.PrecacheSession;

import report.PlatformInfo;
import report.ProcessInfo;
import report.Region;
import report.RolloutAssignment;
import report.RolloutVariant;

import results.Result;

import scriptconfig.ImplementationSource;
import scriptconfig.PrimarySource;
import scriptconfig.SecondarySource;

import serial.SerialTask;

import store.StoreImpl;
import store.StoreInterface;

import app.text.TextHelpers;

import values.ValueProvider;

/**
 * Multi-purpose holder; {@code kind} selects which role an instance plays and
 * how the four generic slots are used.
 */
public final class LoggerHolder implements NumberFormatBuilder, ValueProvider, ActionCallback, Mapper {
    /**
     * Lazily filled by getInstance with a kind 0 holder, which takes the default branch of the int
     * constructor: only secondary is set, to an empty ArrayDeque.
     */
    public static LoggerHolder instance;
    public static LoggerHolder secondaryInstance;
    /**
     * Set once per constructor. runNextTask uses it to choose the task type it casts to, and
     * toString uses it to choose the output format.
     */
    public final int kind;
    /**
     * The four slots below hold different types per role. For example, a scope keeps its value map
     * here, the preference store keeps its cached Bundle, and the formatter keeps its
     * LocaleSettings.
     */
    public Object primary;
    public Object secondary;
    public Object label;
    public Object extra;

    /**
     * Kind 5: secondary and primary receive the JavaScript-defined source values, and label and
     * extra both receive the same JAVASCRIPT implementation source.
     */
    public LoggerHolder() {
        this.kind = 5;
        final PrimarySource definedByJavascript = PrimarySource.DEFINED_BY_JAVASCRIPT;
        final SecondarySource definedByJavascript2 = SecondarySource.DEFINED_BY_JAVASCRIPT;
        final ImplementationSource javascript = ImplementationSource.JAVASCRIPT;
        this.primary = definedByJavascript;
        this.secondary = definedByJavascript2;
        this.label = (this.extra = javascript);
    }

    /**
     * Locks on the class object, so two threads racing on the first call still create only one
     * instance.
     */
    public static LoggerHolder getInstance() {
        synchronized (LoggerHolder.class) {
            if (LoggerHolder.instance == null) {
                LoggerHolder.instance = new LoggerHolder(0);
            }
            return LoggerHolder.instance;
        }
    }

    /**
     * In the kind 14 role, primary is the lock object, label the Executor and extra the tail of
     * the chain. The new task is hung off the current tail, and the tail is then replaced by a
     * continuation of that new task. Holding the lock makes the read and the replacement of the
     * tail one step, so two callers cannot attach to the same tail, and each callable starts only
     * after the one queued before it.
     */
    public final PendingTask continueWithTask(final Callable callable) {
        synchronized (this.primary) {
            final TaskImpl task = ((PendingTask)this.extra).continueWith((Executor)this.label, new TaskEvaluator(this, callable, 16));
            this.extra = task.continueWith((Executor)this.label, new SentinelState(this, 5));
            return task;
        }
    }

    /**
     * Same ordering and locking as continueWithTask, but the callable wrapper is attached with
     * continueWithTask instead of continueWith on the current tail.
     */
    public final PendingTask enqueueTask(final Callable callable) {
        synchronized (this.primary) {
            final TaskImpl task = ((PendingTask)this.extra).continueWithTask((Executor)this.label, new TaskEvaluator(this, callable, 16));
            this.extra = task.continueWith((Executor)this.label, new SentinelState(this, 5));
            return task;
        }
    }

    /**
     * Evaluates the statements in the order of the indexes yielded by expressionList.q(), each in
     * this scope, using the evaluator held in extra. It returns the last value produced, stops at
     * the first value that is an h_2, and returns n_2.v1 when the list is empty.
     */
    public final n_2 evaluateStatements(final e_2 expressionList) {
        n_2 value = n_2.v1;
        final Iterator iterator = expressionList.q();
        while (iterator.hasNext()) {
            final int intValue = (Integer)iterator.next();
            value = ((TaskEvaluator)this.extra).evaluate(this, expressionList.f(intValue));
            if (value instanceof h_2) {
                break;
            }
        }
        return value;
    }

    public final n_2 evaluateValue(final n_2 value) {
        return ((TaskEvaluator)this.extra).evaluate(this, value);
    }

    /**
     * Used by the kind 8 holder, whose primary is the root scope and whose label is the shared
     * evaluator. Each argument is converted by the static helper, and only results of type q_2 or
     * o are evaluated again in the given scope. Only the value from the last argument is returned,
     * and n_2.v1 is returned for an empty array.
     */
    public final n_2 evaluateAll(final LoggerHolder loggerHolder, final k4_2... array) {
        n_2 value2 = n_2.v1;
        for (final k4_2 value : array) {
            value2 = com.facebook.imageutils.e_2.r(value);
            com.facebook.imageutils.e_2.y((LoggerHolder)this.primary);
            if (value2 instanceof q_2 || value2 instanceof o) {
                value2 = ((TaskEvaluator)this.label).evaluate(loggerHolder, value2);
            }
        }
        return value2;
    }

    /**
     * Walks from this scope up through the parents held in label until a scope's map holds the
     * name. For example, with "x" only in the root, a child misses it, moves to its non-null
     * parent, and returns the root's value. Reaching a scope with no parent while still missing
     * the name throws IllegalArgumentException.
     */
    public final n_2 resolveVariable(final String str) {
        LoggerHolder loggerHolder;
        for (loggerHolder = this; !((Map)loggerHolder.primary).containsKey(str); loggerHolder = (LoggerHolder)loggerHolder.label) {
            if ((LoggerHolder)loggerHolder.label == null) {
                throw new IllegalArgumentException(String.format("%s is not defined", str));
            }
        }
        return (n_2)((Map)loggerHolder.primary).get(str);
    }

    /**
     * The child scope starts with empty maps, points back to this scope as its parent, and shares
     * this scope's evaluator.
     */
    public final LoggerHolder createChildScope() {
        return new LoggerHolder(this, (TaskEvaluator)this.extra);
    }

    /**
     * Kind 10 role: secondary is the analytics context, label the preference key, and primary the
     * cached Bundle. Each non-null entry is written as an object with "n" (name), "v" (value as
     * text) and "t" (type code). For example, {"a": 5L} is stored as [{"n":"a","v":"5","t":"l"}].
     * The write is asynchronous through apply.
     */
    public final void saveBundleToPreferences(final Bundle bundle) {
        Bundle bundle2 = bundle;
        // A null bundle is treated as empty, so it clears the stored key and caches an empty
        // Bundle.
        if (bundle == null) {
            bundle2 = new Bundle();
        }
        final SharedPreferences.Editor edit = ((AnalyticsContext)this.secondary).preferences().edit();
        // An empty bundle removes the key instead of storing "[]", so a later load falls back to
        // the default Bundle.
        if (bundle2.size() == 0) {
            edit.remove((String)this.label);
        }
        else {
            final String key = (String)this.label;
            final JSONArray jsonArray = new JSONArray();
            for (final String s : bundle2.keySet()) {
                final Object value = bundle2.get(s);
                // Null values are skipped silently; they are neither stored nor logged.
                if (value == null) {
                    continue;
                }
                try {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("n", (Object)s);
                    ka_2.a();
                    // With array support on, int[] and long[] are also kept. Arrays.toString
                    // writes them as text such as "[1, 2]", which the loader parses back as a JSON
                    // array.
                    if (((AnalyticsContext)this.secondary).settings().isEnabled(null, ConfigKeys.ARRAY_SUPPORT)) {
                        if (value instanceof String) {
                            jsonObject.put("v", (Object)String.valueOf(value));
                            jsonObject.put("t", (Object)"s");
                        }
                        else if (value instanceof Long) {
                            jsonObject.put("v", (Object)String.valueOf(value));
                            jsonObject.put("t", (Object)"l");
                        }
                        else if (value instanceof int[]) {
                            jsonObject.put("v", (Object)Arrays.toString((int[])value));
                            jsonObject.put("t", (Object)"ia");
                        }
                        else if (value instanceof long[]) {
                            jsonObject.put("v", (Object)Arrays.toString((long[])value));
                            jsonObject.put("t", (Object)"la");
                        }
                        else {
                            // Any other type, including Integer and Boolean, is logged and left
                            // out. An int value therefore does not survive, because only Long
                            // matches the long case.
                            if (!(value instanceof Double)) {
                                ((AnalyticsContext)this.secondary).logger().warnings.log(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                            jsonObject.put("v", (Object)String.valueOf(value));
                            jsonObject.put("t", (Object)"d");
                        }
                    }
                    else {
                        // Without array support, the value is turned into text before its type is
                        // checked. Arrays and other unsupported types are still dropped by the
                        // continue, because the object is never added.
                        jsonObject.put("v", (Object)String.valueOf(value));
                        if (value instanceof String) {
                            jsonObject.put("t", (Object)"s");
                        }
                        else if (value instanceof Long) {
                            jsonObject.put("t", (Object)"l");
                        }
                        else {
                            if (!(value instanceof Double)) {
                                ((AnalyticsContext)this.secondary).logger().warnings.log(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                            jsonObject.put("t", (Object)"d");
                        }
                    }
                    // Reached only after a type code has been set, so every stored entry has all
                    // three fields.
                    jsonArray.put((Object)jsonObject);
                }
                catch (JSONException ex) {
                    ((AnalyticsContext)this.secondary).logger().warnings.log(ex, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            // Key is the label read before the loop; the whole array replaces any earlier stored
            // value.
            edit.putString(key, jsonArray.toString());
        }
        edit.apply();
        // Caches the same Bundle object that was passed in, so loadBundleFromPreferences returns
        // it without reading preferences again.
        this.primary = bundle2;
    }

    /**
     * Writes only into this scope and never walks up to parents. Names that are keys of the
     * secondary map are left untouched, and a null value removes the name from this scope's value
     * map.
     */
    public final void defineVariable(final String s, final n_2 value) {
        if (!((Map)this.secondary).containsKey(s)) {
            if (value == null) {
                ((Map)this.primary).remove(s);
                return;
            }
            ((Map)this.primary).put(s, value);
        }
    }

    /**
     * Reads preferences only while no Bundle is cached. Each entry is restored by its type code,
     * and a bad entry is dropped on its own without stopping the others. If nothing is stored, or
     * the whole string fails to parse, the default empty Bundle from extra is cached and returned.
     */
    public final Bundle loadBundleFromPreferences() {
        if ((Bundle)this.primary == null) {
            final String string = ((AnalyticsContext)this.secondary).preferences().getString((String)this.label, (String)null);
            if (string != null) {
                try {
                    final Bundle bundle = new Bundle();
                    final JSONArray jsonArray = new JSONArray(string);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        try {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String string2 = jsonObject.getString("n");
                            final String string3 = jsonObject.getString("t");
                            byte b = -1;
                            // Maps the type code to a branch number: "s" to 0, "d" to 1, "l" to 2,
                            // "ia" to 3, "la" to 4. Any other code keeps -1 and reaches the
                            // default branch.
                            switch (string3.hashCode()) {
                                case 3445: {
                                    if (string3.equals("la")) {
                                        b = 4;
                                    }
                                    break;
                                }
                                case 3352: {
                                    if (string3.equals("ia")) {
                                        b = 3;
                                    }
                                    break;
                                }
                                case 115: {
                                    if (string3.equals("s")) {
                                        b = 0;
                                    }
                                    break;
                                }
                                case 108: {
                                    if (string3.equals("l")) {
                                        b = 2;
                                    }
                                    break;
                                }
                                case 100: {
                                    if (string3.equals("d")) {
                                        b = 1;
                                    }
                                    break;
                                }
                            }
                            switch (b) {
                                case 0: {
                                    bundle.putString(string2, jsonObject.getString("v"));
                                    continue;
                                }
                                case 1: {
                                    bundle.putDouble(string2, Double.parseDouble(jsonObject.getString("v")));
                                    continue;
                                }
                                case 2: {
                                    bundle.putLong(string2, Long.parseLong(jsonObject.getString("v")));
                                    continue;
                                }
                                // Array entries are restored only while array support is on;
                                // otherwise they are skipped without a log. The stored text "[1,
                                // 2]" parses as a JSON array, and optInt gives 0 for any element
                                // that is not numeric.
                                case 3: {
                                    ka_2.a();
                                    if (((AnalyticsContext)this.secondary).settings().isEnabled(null, ConfigKeys.ARRAY_SUPPORT)) {
                                        final JSONArray jsonArray2 = new JSONArray(jsonObject.getString("v"));
                                        final int length = jsonArray2.length();
                                        final int[] array = new int[length];
                                        for (int j = 0; j < length; ++j) {
                                            array[j] = jsonArray2.optInt(j);
                                        }
                                        bundle.putIntArray(string2, array);
                                        continue;
                                    }
                                    continue;
                                }
                                case 4: {
                                    ka_2.a();
                                    if (((AnalyticsContext)this.secondary).settings().isEnabled(null, ConfigKeys.ARRAY_SUPPORT)) {
                                        final JSONArray jsonArray3 = new JSONArray(jsonObject.getString("v"));
                                        final int length2 = jsonArray3.length();
                                        final long[] array2 = new long[length2];
                                        for (int k = 0; k < length2; ++k) {
                                            array2[k] = jsonArray3.optLong(k);
                                        }
                                        bundle.putLongArray(string2, array2);
                                        continue;
                                    }
                                    continue;
                                }
                                // An unknown type code is logged and that entry is skipped.
                                default: {
                                    ((AnalyticsContext)this.secondary).logger().warnings.log(string3, "Unrecognized persisted bundle type. Type");
                                    continue;
                                }
                            }
                        }
                        catch (JSONException | NumberFormatException ex) {
                            ((AnalyticsContext)this.secondary).logger().warnings.logMessage("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Assigned only after the loop finishes, so a failure of the outer parse
                    // leaves primary null for the fallback below.
                    this.primary = bundle;
                }
                catch (JSONException ex2) {
                    ((AnalyticsContext)this.secondary).logger().warnings.logMessage("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Covers both the missing key and the failed outer parse. After this, the default
            // Bundle stays cached for later calls.
            if (this.primary == null) {
                this.primary = this.extra;
            }
        }
        return (Bundle)this.primary;
    }

    /**
     * Uses the same parent walk as resolveVariable but returns false instead of throwing when the
     * name is nowhere in the chain.
     */
    public final boolean hasVariable(final String s) {
        for (LoggerHolder loggerHolder = this; !((Map)loggerHolder.primary).containsKey(s); loggerHolder = (LoggerHolder)loggerHolder.label) {
            if ((LoggerHolder)loggerHolder.label == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the nearest scope that already holds the name and writes there. If no ancestor holds
     * it, the write stays in this scope. For example, with "x" in the root, a child moves up
     * because parent.hasVariable("x") is true and updates the root. An undefined "y" stays in the
     * child and is defined there. The protected-name and null-removal rules of defineVariable then
     * apply in that scope.
     */
    public final void assignVariable(final String str, final n_2 value) {
        LoggerHolder loggerHolder;
        for (loggerHolder = this; !((Map)loggerHolder.primary).containsKey(str) && (LoggerHolder)loggerHolder.label != null && ((LoggerHolder)loggerHolder.label).hasVariable(str); loggerHolder = (LoggerHolder)loggerHolder.label) {}
        if (!((Map)loggerHolder.secondary).containsKey(str)) {
            if (value == null) {
                ((Map)loggerHolder.primary).remove(str);
                return;
            }
            ((Map)loggerHolder.primary).put(str, value);
        }
    }

    @Override
    public final NumberFormatBuilder setCurrency(String symbol, final CurrencyDisplay currencyDisplay) throws JSRangeErrorException {
        // Only a formatter initialized with the CURRENCY style changes; for any other style this
        // call does nothing but return the builder.
        if (this.secondary == NumberStyle.CURRENCY) {
            // Currency.getInstance throws IllegalArgumentException for a code it does not know,
            // before anything is changed.
            final Currency instance = Currency.getInstance(symbol);
            ((DecimalFormat)this.extra).setCurrency(instance);
            final int ordinal = currencyDisplay.ordinal();
            // ordinal 2 keeps the given currency code, 3 uses the display name, others the symbol
            if (ordinal != 2) {
                // ensureLocale runs before locale is read, so the symbol or display name is looked
                // up for the formatter's locale.
                final LocaleSettings localeSettings = (LocaleSettings)this.primary;
                localeSettings.ensureLocale();
                if (ordinal != 3) {
                    symbol = instance.getSymbol(localeSettings.locale);
                }
                else {
                    symbol = instance.getDisplayName(localeSettings.locale);
                }
            }
            // getDecimalFormatSymbols hands back a copy, so the symbol is set on that copy and the
            // copy is installed again for the change to take effect.
            final DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat)this.extra).getDecimalFormatSymbols();
            decimalFormatSymbols.setCurrencySymbol(symbol);
            ((DecimalFormat)this.extra).setDecimalFormatSymbols(decimalFormatSymbols);
            ((DecimalFormat)this.extra).getDecimalFormatSymbols().setCurrencySymbol(symbol);
        }
        return (NumberFormatBuilder)this;
    }

    /**
     * Here extra weakly references the outcome provider and label is the pending outcome returned
     * to the caller. If the provider has been collected, the input is released and an EmptyResult
     * is returned. Otherwise, a DisposableGroup attached to the pending outcome holds the
     * subscription, and the listener receives the store that wraps the input.
     */
    @Override
    public final Object apply(final Object item) {
        final Input input = (Input)item;
        final ResourceStore resourceStore = new ResourceStore(input, (PendingOutcome)this.label);
        final OutcomeProvider provider = (OutcomeProvider)((WeakReference)this.extra).get();
        if (provider == null) {
            input.release();
            return new EmptyResult();
        }
        final DisposableGroup group = new DisposableGroup();
        ((PendingOutcome)this.label).attach(group);
        group.add(provider.subscribe(new OutcomeListener(this, resourceStore, group)));
        return this.label;
    }

    /**
     * Turns the result code into a message using the action name in label. For example, code 3 for
     * "share" gives "Action share not found". Codes other than 2, 3 and 4 leave the message null,
     * and null is passed to ActionLog.record as is.
     */
    @Override
    public final void onResult(final ActionRequest actionRequest, final ActionResult actionResult) {
        String format = null;
        switch (actionResult.code) {
            case 2: {
                format = String.format("Action %s rejected its arguments", (String)this.label);
                break;
            }
            case 3: {
                format = String.format("Action %s not found", (String)this.label);
                break;
            }
            case 4: {
                final Throwable error = actionResult.error;
                // A message from the error is preferred. getMessage can itself return null for an
                // exception built without one.
                if (error != null) {
                    format = error.getMessage();
                    break;
                }
                format = String.format("Action %s failed with unspecified error", (String)this.label);
                break;
            }
        }
        final ActionLog actionLog = (ActionLog)this.secondary;
        final ActionLogSink actionLogSink = (ActionLogSink)this.extra;
        final ActionArgs args = actionResult.args;
        final String anObject = (String)this.primary;
        actionLog.getClass();
        ActionLog.record(actionLogSink, format, args, anObject);
        synchronized (this) {
            ((ActionLog)this.secondary).getClass();
        }
    }

    /**
     * label is the DecimalFormat created by init; the double is boxed to match
     * formatToCharacterIterator.
     */
    @Override
    public final AttributedCharacterIterator formatToIterator(final double n) {
        return ((Format)this.label).formatToCharacterIterator(n);
    }

    @Override
    public final NumberFormatBuilder setSignDisplay(final SignDisplay signDisplay) {
        // Only NEVER changes the format. It clears both prefixes and suffixes, so -5 is written as
        // "5". Any other value leaves the current affixes.
        if (signDisplay == SignDisplay.NEVER) {
            ((DecimalFormat)this.extra).setPositivePrefix("");
            ((DecimalFormat)this.extra).setPositiveSuffix("");
            ((DecimalFormat)this.extra).setNegativePrefix("");
            ((DecimalFormat)this.extra).setNegativeSuffix("");
        }
        return (NumberFormatBuilder)this;
    }

    @Override
    public final String numberingSystem(final LocaleInfo localeInfo) {
        // Returns the same numbering system for every locale.
        return "latn";
    }

    @Override
    public final String format(final double n) {
        // Uses the same DecimalFormat object as extra, so every setter called on the builder
        // affects this output.
        return ((Format)this.label).format(n);
    }

    @Override
    public final NumberFormatBuilder setMinimumIntegerDigits(final int minimumIntegerDigits) {
        // -1 means "not given" and leaves the current minimum; any other value is passed straight
        // to the format.
        if (minimumIntegerDigits != -1) {
            ((DecimalFormat)this.extra).setMinimumIntegerDigits(minimumIntegerDigits);
        }
        return (NumberFormatBuilder)this;
    }

    /**
     * Padding is accepted but does not change the format; the builder is returned for chaining.
     */
    @Override
    public final NumberFormatBuilder setPadding(final String s, final Padding padding) {
        return (NumberFormatBuilder)this;
    }

    @Override
    public final NumberFormatBuilder setGrouping(final boolean groupingUsed) {
        ((DecimalFormat)this.extra).setGroupingUsed(groupingUsed);
        return (NumberFormatBuilder)this;
    }

    /**
     * Does nothing; only setFractionDigits acts on fraction limits.
     */
    @Override
    public final NumberFormatBuilder setField(final NumberField numberField, final int n, final int n2) {
        return (NumberFormatBuilder)this;
    }

    @Override
    public final String literalFor(final AttributedCharacterIterator.Attribute attribute, final double n) {
        // Returns the same constant for every attribute and value.
        return "literal";
    }

    @Override
    public final NumberFormatBuilder setFractionDigits(final NumberField numberField, final int n, final int n2) {
        // Only the FRACTION_DIGITS field is handled, and a negative bound leaves that limit
        // unchanged. For example, n = 0 and n2 = 2 with HALF_UP rounding format 0.125 as "0.13".
        if (numberField == NumberField.FRACTION_DIGITS) {
            if (n >= 0) {
                ((DecimalFormat)this.extra).setMinimumFractionDigits(n);
            }
            if (n2 >= 0) {
                ((DecimalFormat)this.extra).setMaximumFractionDigits(n2);
            }
        }
        return (NumberFormatBuilder)this;
    }

    @Override
    public final NumberFormatBuilder init(final LocaleInfo localeInfo, final String s, final NumberStyle secondary, final RoundingStrategy roundingStrategy, final SignStrategy signStrategy, final ParseOptions parseOptions) throws JSRangeErrorException {
        // The cast needs the locale's NumberFormat to be a DecimalFormat. HALF_UP rounding then
        // applies to every value this builder formats.
        final DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getInstance((Locale)localeInfo.locale());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // label and extra point to the same DecimalFormat, so format and formatToIterator see
        // every change the setters make through extra.
        this.extra = (this.label = decimalFormat);
        this.primary = (LocaleSettings)localeInfo;
        this.secondary = secondary;
        return (NumberFormatBuilder)this;
    }

    /**
     * primary is the waiting queue and secondary the task now running; the task is taken from the
     * front, so tasks run in the order they were added. When the queue is empty, secondary becomes
     * null, and the next enqueue starts its task at once. Kind 20 treats entries as SerialTask;
     * every other kind treats them as BackgroundTask.
     */
    public final void runNextTask() {
        switch (this.kind) {
            default: {
                final BackgroundTask secondary = (BackgroundTask)((ArrayDeque)this.primary).poll();
                if ((this.secondary = secondary) != null) {
                    secondary.executeOnExecutor((ThreadPoolExecutor)this.extra);
                    break;
                }
                break;
            }
            case 20: {
                final SerialTask secondary2 = (SerialTask)((ArrayDeque)this.primary).poll();
                if ((this.secondary = secondary2) != null) {
                    secondary2.executeOnExecutor((ThreadPoolExecutor)this.extra);
                    break;
                }
                break;
            }
        }
    }

    /**
     * The task is handed this holder as its owner before it is queued. It starts right away only
     * when nothing is running. For example, enqueuing A then B on an idle queue starts A and sets
     * secondary to A, while B waits in the deque.
     */
    public final void enqueuePiTask(final SerialTask task) {
        task.owner = this;
        ((ArrayDeque)this.primary).add(task);
        if ((SerialTask)this.secondary == null) {
            this.runNextTask();
        }
    }

    /**
     * Same queueing rule as enqueuePiTask, for BackgroundTask entries.
     */
    public final void enqueueXiTask(final BackgroundTask task) {
        task.owner = this;
        ((ArrayDeque)this.primary).add(task);
        if ((BackgroundTask)this.secondary == null) {
            this.runNextTask();
        }
    }

    /**
     * Collects the name of every missing required field before failing, so a single exception
     * lists them all. For example, with base address and name missing, the message is "Missing
     * required properties: baseAddress name". secondary is optional and may be null.
     */
    public final Region buildRegion() {
        String s;
        if ((Long)this.extra == null) {
            s = " baseAddress";
        }
        else {
            s = "";
        }
        if ((Long)this.primary == null) {
            s = s.concat(" size");
        }
        if ((String)this.label == null) {
            s = TextHelpers.concatStrings(s, " name");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new Region((Long)this.extra, (Long)this.primary, (String)this.label, (String)this.secondary);
    }

    /**
     * Same check as buildRegion for processName, pid, importance and defaultProcess. For example,
     * only pid missing gives "Missing required properties: pid".
     */
    public final ProcessInfo buildProcessInfo() {
        String s;
        if ((String)this.label == null) {
            s = " processName";
        }
        else {
            s = "";
        }
        if ((Integer)this.primary == null) {
            s = s.concat(" pid");
        }
        if ((Integer)this.secondary == null) {
            s = TextHelpers.concatStrings(s, " importance");
        }
        if ((Boolean)this.extra == null) {
            s = TextHelpers.concatStrings(s, " defaultProcess");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new ProcessInfo((String)this.label, (Integer)this.primary, (Integer)this.secondary, (Boolean)this.extra);
    }

    /**
     * Same check for rolloutVariant, parameterKey, parameterValue and templateVersion, all four
     * required.
     */
    public final RolloutAssignment buildRolloutAssignment() {
        String s;
        if ((RolloutVariant)this.extra == null) {
            s = " rolloutVariant";
        }
        else {
            s = "";
        }
        if ((String)this.label == null) {
            s = s.concat(" parameterKey");
        }
        if ((String)this.primary == null) {
            s = TextHelpers.concatStrings(s, " parameterValue");
        }
        if ((Long)this.secondary == null) {
            s = TextHelpers.concatStrings(s, " templateVersion");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new RolloutAssignment((RolloutVariant)this.extra, (String)this.label, (String)this.primary, (Long)this.secondary);
    }

    /**
     * Same check for platform, version, buildVersion and jailbroken, all four required.
     */
    public final PlatformInfo buildPlatformInfo() {
        String s;
        if ((Integer)this.primary == null) {
            s = " platform";
        }
        else {
            s = "";
        }
        if ((String)this.label == null) {
            s = s.concat(" version");
        }
        if ((String)this.secondary == null) {
            s = TextHelpers.concatStrings(s, " buildVersion");
        }
        if ((Boolean)this.extra == null) {
            s = TextHelpers.concatStrings(s, " jailbroken");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        return new PlatformInfo((Integer)this.primary, (String)this.label, (String)this.secondary, (Boolean)this.extra);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Kind 23 is the form role. For example, identifier "f1", response type "r", type "t"
            // and submitted true give FormInfo{identifier='f1', formResponseType='r',
            // formType='t', isFormSubmitted=true}.
            case 23: {
                final StringBuilder sb = new StringBuilder("FormInfo{identifier='");
                sb.append((String)this.label);
                sb.append('\'');
                sb.append(", formResponseType='");
                sb.append((String)this.primary);
                sb.append('\'');
                sb.append(", formType='");
                sb.append((String)this.secondary);
                sb.append('\'');
                sb.append(", isFormSubmitted=");
                sb.append((Boolean)this.extra);
                sb.append('}');
                return sb.toString();
            }
        }
    }

    /**
     * Pairs the token in label with n and checks the store's entry set while holding the store's
     * own monitor.
     */
    public final boolean hasCachedItem(final int n) {
        final StoreInterface storeInterface = (StoreInterface)this.extra;
        final CacheKey cacheKey = new CacheKey((TokenKey)this.label, n);
        final StoreImpl store = (StoreImpl)storeInterface;
        synchronized (store) {
            return store.entries.contains(cacheKey);
        }
    }

    /**
     * Removes the oldest key from the insertion-ordered set while holding this holder's lock, then
     * fetches it outside that lock. Keys whose fetch returns null are discarded, and the loop
     * tries the next one. Returns null once the set is empty.
     */
    public final Result pollNextResult() {
        Result result;
        do {
            TokenKey key;
            synchronized (this) {
                final Iterator iterator = ((LinkedHashSet)this.secondary).iterator();
                if (iterator.hasNext()) {
                    key = (TokenKey)iterator.next();
                    iterator.remove();
                }
                else {
                    key = null;
                }
            }
            if (key == null) {
                return null;
            }
            result = ((StoreImpl)(StoreInterface)this.extra).fetch(key);
        } while (result == null);
        return result;
    }

    /**
     * primary caches the answer, with null meaning not yet checked, so the permission is queried
     * only once. A result of 0 means granted. While the permission is denied, the debug note is
     * logged on every call that has debug logging enabled for the tag.
     */
    public final boolean hasNetworkStatePermission(final Context context) {
        if ((Boolean)this.primary == null) {
            this.primary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!(Boolean)this.primary && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean)this.primary;
    }

    /**
     * Same caching and logging as the network-state check, using extra for the wake-lock answer.
     */
    public final boolean hasWakeLockPermission(final Context context) {
        if ((Boolean)this.extra == null) {
            this.extra = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean)this.extra && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean)this.extra;
    }

    /**
     * label is used as the monitor here, so it must be non-null, because synchronizing on null
     * throws NullPointerException.
     */
    public final void releaseResources() {
        synchronized (this.label) {
            TextHelpers.failIfNotNull(this.primary);
        }
    }

    /**
     * Only kind is set; all four slots stay null.
     */
    public LoggerHolder(final int kind, final int ignored) {
        this.kind = kind;
    }

    /**
     * The arguments arrive in a different order from the slot names: secondary, label, extra, then
     * primary.
     */
    public LoggerHolder(final Object secondary, final Object label, final Object extra, final Object primary, final int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.label = label;
        this.extra = extra;
        this.primary = primary;
    }

    /**
     * Kind 7: label is a tag logger named for the precache manager, alongside the options, session
     * and client.
     */
    public LoggerHolder(final PrecacheOptions options, final PrecacheSession session, final SessionClient client) {
        this.kind = 7;
        this.label = new TagLogger("PrecacheManager");
        this.extra = options;
        this.primary = session;
        this.secondary = client;
    }

    /**
     * Kind 12: the change listener is created with this holder and registered on the source while
     * the constructor runs. label is assigned a new HashSet only after that registration.
     */
    public LoggerHolder(final MonitorSource source, final TaskEvaluator evaluator) {
        this.kind = 12;
        this.extra = evaluator;
        this.primary = source;
        final ChangeListener listener = new ChangeListener(this, 0);
        this.secondary = listener;
        source.addListener(listener);
        this.label = new HashSet<>();
    }

    /**
     * Kind 22: primary and secondary receive the same object, built by the helper from
     * Boolean.TRUE.
     */
    public LoggerHolder(final ClientConfig config, final EventSink sink) {
        this.kind = 22;
        this.label = config;
        this.extra = sink;
        this.secondary = this.primary = com.facebook.imageutils.e_2.a(Boolean.TRUE);
    }

    /**
     * Kind 9 scope: primary maps names to values, and secondary holds names that defineVariable
     * and assignVariable will not change. A null parent makes this a root scope.
     */
    public LoggerHolder(final LoggerHolder parent, final TaskEvaluator evaluator) {
        this.kind = 9;
        this.primary = new HashMap<>();
        this.secondary = new HashMap<>();
        this.label = parent;
        this.extra = evaluator;
    }

    public LoggerHolder(final Boolean submitted, final String identifier, final String formType, final String formResponseType) {
        this.kind = 23;
        this.label = identifier;
        this.primary = formResponseType;
        this.secondary = formType;
        this.extra = submitted;
    }

    /**
     * Kind 19: the stack trace goes in primary and the cause holder in secondary, so causes form a
     * chain through secondary.
     */
    public LoggerHolder(final String label, final String extra, final StackTraceElement[] stackTrace, final LoggerHolder cause) {
        this.kind = 19;
        this.label = label;
        this.extra = extra;
        this.primary = stackTrace;
        this.secondary = cause;
    }

    /**
     * Kind 3: secondary is the insertion-ordered key set that pollNextResult drains in order.
     */
    public LoggerHolder(final SourceKey key, final StoreInterface store) {
        this.kind = 3;
        this.label = key;
        this.extra = store;
        this.secondary = new LinkedHashSet<>();
        this.primary = new EntryCallback(this, 11);
    }

    /**
     * Kind 10: the key is checked by Checks.checkNotEmpty before use. extra is the empty Bundle
     * that loadBundleFromPreferences falls back on when nothing is stored.
     */
    public LoggerHolder(final AnalyticsContext context, final String key) {
        this.kind = 10;
        this.secondary = context;
        Checks.checkNotEmpty(key);
        this.label = key;
        this.extra = new Bundle();
    }

    public LoggerHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                this.extra = null;
                this.primary = new ArrayList<>();
                this.secondary = null;
                this.label = "";
                return;
            }
            case 8: {
                // Kind 8: the root scope and its child share one evaluator. "require" and
                // "runtime.counter" are assigned on the root, which has no parent, so both are
                // defined there and are visible from the child through the parent walk.
                final TaskEvaluator evaluator = new TaskEvaluator(5);
                this.label = evaluator;
                final LoggerHolder rootScope = new LoggerHolder((LoggerHolder)null, evaluator);
                this.primary = rootScope;
                this.extra = rootScope.createChildScope();
                final ModuleRegistry registry = new ModuleRegistry(2);
                this.secondary = registry;
                ((LoggerHolder)this.primary).assignVariable("require", new tb_2(registry));
                final ModuleRegistry modules = (ModuleRegistry)this.secondary;
                final n1_2 platform = n1_2.f;
                modules.modules.put("internal.platform", platform);
                ((LoggerHolder)this.primary).assignVariable("runtime.counter", new g_2(0.0));
                return;
            }
            case 11: {
                this.label = new Object();
                // Kind 11: label is a fresh Object, and the handler delivers its messages on the
                // main thread.
                this.extra = new Handler(Looper.getMainLooper(), new MessageCallback(this, 3));
                return;
            }
            case 20: {
                this.primary = new ArrayDeque<>();
                this.secondary = null;
                this.label = new LinkedBlockingQueue<>();
                // One core and one maximum thread with an unbounded queue means the submitted
                // tasks run one at a time; an idle thread is kept for one second.
                this.extra = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue)this.label);
                return;
            }
            case 21: {
                this.primary = new ArrayDeque<>();
                this.secondary = null;
                final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                this.label = queue;
                this.extra = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            // Kinds 15 to 18 leave all four slots null.
            case 15:
            case 16:
            case 17:
            case 18:
                return;
            // Every other kind, including 0 from getInstance, gets only an empty deque in
            // secondary.
            default: {
                this.label = null;
                this.extra = null;
                this.primary = null;
                this.secondary = new ArrayDeque<>();
                return;
            }
        }
    }

    public LoggerHolder(final Executor executor, final int kind) {
        this.kind = kind;
        // Any kind but 14 gets two empty lists, the initial default value and the executor.
        if (kind != 14) {
            this.extra = new ArrayList<>();
            this.primary = new ArrayList<>();
            this.secondary = DefaultValues.INITIAL;
            this.label = executor;
            return;
        }
        this.extra = h1_2.i(null);
        this.primary = new Object();
        this.secondary = new ThreadLocal<>();
        this.label = executor;
        // Kind 14 submits a runnable to the executor as soon as the slots are set, so that
        // runnable can already see the lock object, the thread-local and the task in extra.
        executor.execute(new s9_2(this, 11));
    }
}

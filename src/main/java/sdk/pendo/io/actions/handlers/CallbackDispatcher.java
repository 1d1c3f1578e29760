/*
 * Routes callbacks from several functional interfaces to static helpers. For the single-argument
 * test, accept and apply methods, the kind field picks the target through a switch, and each
 * switch sends unlisted kinds to its default branch. The two-argument apply, log, registerListener
 * and combineFlags ignore kind. Kind numbers are shared across the switches, so one instance
 * answers all of them at once.
 */
package sdk.pendo.io.actions.handlers;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

import sdk.pendo.io.actions.DalnolioCommand;
import sdk.pendo.io.activities.PendoGuideVisualActivity;
import sdk.pendo.io.activitystate.ActivityFlags;
import sdk.pendo.io.checks.ObjectChecks;
import sdk.pendo.io.conditions.BooleanCheck;
import sdk.pendo.io.entities.EntityModels.EntityInfo;
import sdk.pendo.io.errors.ErrorReporter;
import sdk.pendo.io.functions.PendoListener;
import sdk.pendo.io.functions.TriFunction;
import sdk.pendo.io.functions.ValueBiFunction;
import sdk.pendo.io.functions.ValueFunction;
import sdk.pendo.io.functions.ValuePredicate;
import sdk.pendo.io.events.GuideListUtils;
import sdk.pendo.io.listeners.ListenerCallback;
import sdk.pendo.io.listeners.ListenerRegistry;
import sdk.pendo.io.logging.LogUtils;
import sdk.pendo.io.network.interfaces.HttpLoggingInterceptor;
import sdk.pendo.io.network.interfaces.NetworkBridge;
import sdk.pendo.io.responses.ResponseHolder;
import sdk.pendo.io.rx.RxUtils;

public final class CallbackDispatcher implements ValuePredicate, PendoListener, ValueBiFunction, ValueFunction,
                                          HttpLoggingInterceptor.Logger, ListenerRegistry, TriFunction {

    // Selects the target each single-argument callback forwards to
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        // Each branch casts its payload to the type its helper takes, so a mismatched payload
        // throws ClassCastException; kind 10 alone passes the raw Object. Any other kind, such as
        // 13, ends at BooleanCheck.check, so a Throwable payload sent with kind 13 fails the
        // Boolean cast here.
        switch (kind) {
            case 0: return DalnolioGlobalCommandHandler.isEnabled((Boolean) o);
            case 5: return PendoGuideVisualActivity.isVisible((Boolean) o);
            case 6: return GuideListUtils.isValid((JSONObject) o);
            case 7: return GuideListUtils.hasGuides((List) o);
            case 8: return GuideListUtils.isEligible((EntityInfo) o);
            case 10: return ObjectChecks.isPresent(o);
            case 11: return ActivityFlags.isActive((Boolean) o);
            case 19: return RxUtils.BooleanOps.isEnabled((Boolean) o);
            case 20: return RxUtils.BooleanOps.isTrue((Boolean) o);
            case 21: return RxUtils.BooleanOps.isSet((Boolean) o);
            default: return BooleanCheck.check((Boolean) o);
        }
    }

    @Override
    public void accept(Object o) {
        // Kinds 1 to 4 send a DalnolioCommand to four different handler methods. Every other kind,
        // including kind 0 used by test, is logged through LogUtils.debug and needs a String
        // payload.
        switch (kind) {
            case 1: DalnolioGlobalCommandHandler.handleCommand((DalnolioCommand) o); break;
            case 2: DalnolioGlobalCommandHandler.runCommand((DalnolioCommand) o); break;
            case 3: DalnolioGlobalCommandHandler.executeCommand((DalnolioCommand) o); break;
            case 4: DalnolioGlobalCommandHandler.dispatchCommand((DalnolioCommand) o); break;
            case 9: GuideListUtils.onGuidesLoaded((List) o); break;
            case 13: ErrorReporter.report((Throwable) o); break;
            default: LogUtils.debug((String) o); break;
        }
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Casts the pair to Activity and Boolean for every kind.
        return ActivityFlags.pairWithFlag((Activity) o, (Boolean) o2);
    }

    @Override
    public Object apply(Object o) {
        // Only kinds 14 and 17 are named. Any other kind, for example 0, treats the payload as a
        // Throwable and maps it through RxUtils.mapError.
        switch (kind) {
            case 14: return ErrorReporter.unwrap((ResponseHolder) o);
            case 17: return RxUtils.recoverFromError((Throwable) o);
            default: return RxUtils.mapError((Throwable) o);
        }
    }

    @Override
    public void log(String message) {
        httplog.HttpLogSink.log(message);
    }

    @Override
    public void registerListener(String event, ListenerCallback callback) {
        NetworkBridge.register(event, callback);
    }

    @Override
    public Object combineFlags(Object o, Object o2, Object o3) {
        // The three Booleans are cast in order and combined, whatever the kind.
        return RxUtils.BooleanOps.combine((Boolean) o, (Boolean) o2, (Boolean) o3);
    }
}

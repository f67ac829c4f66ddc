/*
 * Declares the ad lifecycle callbacks an implementer can override. Each default ignores its
 * arguments and returns UnitValue.INSTANCE, so an implementer overrides only the events it needs.
 */
package app.core;

import ads.mediation.AdAction;
import ads.mediation.AdEvent;

import app.coroutine.cont.Continuation;
import app.lang.UnitValue;

public interface AdEventCallbacks {
    default UnitValue onClick(AdAction action, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    /**
     * The return type is declared as Object rather than UnitValue, so an override may return any
     * value, and callers must not assume a UnitValue here. The same holds for onHide, onLoad,
     * onReady, onRender and onStart.
     */
    default Object onDismiss(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onExpand(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onHide(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onLoad(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onNamedAction(String commands, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onNamedEvent(String eventName, String data, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onReady(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onRender(AdEvent adValue, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onStart(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onClose(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue onShow(Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}

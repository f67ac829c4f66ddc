/*
 * Every method has a default that ignores its arguments and returns UnitValue.INSTANCE, so an
 * implementer overrides only the ones it needs. Four of the five methods take a Continuation as
 * their last argument and return Object; getDefaultState returns UnitValue directly.
 */
package app.core;

import ads.mediation.MediationOptions;
import dramerex.wp2;
import app.coroutine.cont.Continuation;
import unit.UnitValue;

import java.util.Map;

public interface DefaultResultProvider {
    default Object resolveMap(Map map, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default UnitValue getDefaultState() {
        return UnitValue.INSTANCE;
    }

    default Object resolveOptions(MediationOptions options, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object resolveWindowPolicy(wp2 policy, Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    default Object getDefault(Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}

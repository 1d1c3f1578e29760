/*
 * Base for store actions; each reports companion actions, by default the shared
 * defaultCompanionActions list.
 */
package com.bitmovin.player.core.state;

import java.util.List;

public abstract class ActionBase {
    public final List<ActionBase> defaultCompanionActions = an.s_2.f;

    public ActionBase(int i) {
        this();
    }

    public List<ActionBase> getCompanionActions() {
        return defaultCompanionActions;
    }

    private ActionBase() {
    }
}

/*
 * Exposes two h1_2 values, one from stateFlow and one from eventFlow.
 */
package com.bitmovin.player.core.ima;

import flow.h1_2;

public interface AdFlowProvider {
    h1_2 stateFlow();

    h1_2 eventFlow();
}

/*
 * Orders two f4.a_2 values by their b fields, using qg.b_2.w for the comparison.
 */
package com.bitmovin.player.core.util;

import f4.a_2;

import qg.b_2;

import java.util.Comparator;

public final class TimestampComparator<T> implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return b_2.w(((a_2) first).b, ((a_2) second).b);
    }
}

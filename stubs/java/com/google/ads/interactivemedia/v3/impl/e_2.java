package com.google.ads.interactivemedia.v3.impl;

import android.view.ViewGroup;

/**
 * Stand-in for the IMA SDK's companion ad slot under its release-build name (no registry serves
 * the SDK): a width, b height, c its container.
 */
public class e_2 {
    public int a;
    public int b;
    public ViewGroup c;
}

package com.bitmovin.player.core;

public final class R {

  private R() {
  }

  public static final class string {

    private string() {
    } // do not instantiate
  }

  public static final class id {

    private id() {
    } // do not instantiate
  }

  public static final class layout {

    private layout() {
    } // do not instantiate
  }

  public static final class menu {

    private menu() {
    } // do not instantiate
  }

  public static final class drawable {

    private drawable() {
    } // do not instantiate
  }

  public static final class plurals {

    private plurals() {
    } // do not instantiate
  }

  public static final class attr {

    private attr() {
    } // do not instantiate
  }

  public static final class styleable {

    private styleable() {
    } // do not instantiate

    public static final int[] attributes = {
        2130968623, 2130968624, 2130968645, 2130968651, 2130968664, 2130968698,
        2130968699, 2130968738, 2130968990, 2130969033, 2130969221, 2130969222, 2130969260, 2130969299,
        2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969715, 2130969716,
        2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969793, 2130969798, 2130969799,
        2130969800, 2130969801, 2130969803, 2130969857, 2130969858, 2130969859, 2130969878, 2130970017,
        2130970049, 2130970081, 2130970095, 2130970096
    };
  }
}

package app.context;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** This class contains a context, and a list of items */
public final class ContextAndList {
  public final Context context;
  public final List items;

  /**
   * The list is stored as passed, not copied, so later changes by the caller show through items.
   */
  public ContextAndList(Context context, ArrayList arrayList) {
    this.context = context;
    this.items = arrayList;
  }
}

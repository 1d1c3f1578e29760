/*
 * Holds a target object and an int kind, and each interface reads them differently. then treats
 * target as a list of ids and, unless kind is 1, queues work with them on the database executor.
 * invoke passes kind to a player listener. perform treats target as a SideSheetBehavior and asks
 * it to move to state kind. The two constructors take the same pair in opposite argument order.
 */
package app.notification.tasks;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.notifee.core.database.NotifeeCoreDatabase;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.google.android.material.sidesheet.SideSheetBehavior;

import dispatch.WrappedSource;

import java.lang.ref.Reference;
import java.util.List;

import appstate.AppContextHolder;
import tasks.PendingTask;
import tasks.TaskProvider;
import app.text.TextHelpers;

public final class KindedCommand implements TaskProvider, ListenerSet.Event, AccessibilityViewCommand {
  public final Object target;
  public final int kind;

  public KindedCommand(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  // TaskProvider.then
  @Override
  public Object then(PendingTask pendingTask) {
    // The cast runs before the kind check, so a target that is not a List throws even when kind is
    // 1.
    List ids = (List) target;
    // Any kind but 1 hands the WrappedSource instance and the id list to a runnable run on
    // NotifeeCoreDatabase.b; the method returns null either way.
    if (kind != 1) {
      WrappedSource source = WrappedSource.getInstance(AppContextHolder.context);
      NotifeeCoreDatabase.b.execute(new androidx.browser.trusted.d_2(14, source, ids));
    }
    return null;
  }

  // ListenerSet.Event.invoke
  @Override
  public void invoke(Object listener) {
    ((Player.Listener) listener).C0(null, kind);
  }

  // AccessibilityViewCommand.perform
  @Override
  public boolean perform(View view,
                         AccessibilityViewCommand.CommandArguments arguments) {
    // 1 = dragging, 2 = settling
    if (kind == 1 || kind == 2) {
      // Kinds 1 and 2 are transient states, so an accessibility request for them throws, for
      // example "STATE_SETTLING should not be set externally." for kind 2.
      throw new IllegalArgumentException(
        TextHelpers.join(new StringBuilder("STATE_"), kind == 1 ? "DRAGGING" : "SETTLING",
        " should not be set externally."));
    }
    SideSheetBehavior<?> self = (SideSheetBehavior<?>) target;
    Reference ref = self.o;
    // When the behaviour still holds a live view reference, the change goes through a runnable on
    // that view; otherwise self.b(kind) is called directly.
    if (ref != null && ref.get() != null) {
      View child = (View) self.o.get();
      Runnable r = new androidx.core.content.res.a_2(self, kind, 5);
      ViewParent parent = child.getParent();
      // If the parent has a layout pending and the child is attached, the runnable is posted to
      // run after that pass; otherwise it runs at once.
      if ((parent != null && parent.isLayoutRequested()
          && ViewCompat.isAttachedToWindow(child))) {
        child.post(r);
      } else {
        r.run();
      }
    } else {
      self.b(kind);
    }
    // Reaching here always reports the command as handled.
    return true;
  }

  public KindedCommand(int kind, List target) {
    this.kind = kind;
    this.target = target;
  }

}

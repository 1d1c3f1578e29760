/*
 * Keeps handler states by id and links each state to at most one view tag, with a list of handlers
 * per tag. registerHandler only stores a state by id. updateHandler detaches the state, then
 * re-attaches it under a new tag and mode. Every method synchronizes on the registry, and the
 * per-tag lists are also locked when changed.
 */
package gesture;

import android.util.SparseArray;
import android.view.View;

import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;

import checks.NullChecks;
import core.HandlerTask;
import core.ViewState;

public final class HandlerRegistry {
    public final SparseArray handlersById = new SparseArray();
    /**
     * Maps a handler id to its view tag; an entry here means the handler is attached.
     */
    public final SparseArray viewTagByHandler = new SparseArray();
    public final SparseArray handlersByViewTag = new SparseArray();

    public final synchronized boolean updateHandler(int handlerId, int viewTag, int mode) {
        ViewState handleObj = (ViewState)handlersById.get(handlerId);
        if (handleObj == null) {
            return false;
        }
        // Detaching first is required, because attachHandler throws while the id is still mapped
        // to a tag.
        detachHandler(handleObj);
        handleObj.mode = mode;
        attachHandler(viewTag, handleObj);
        return true;
    }

    public final synchronized void detachHandler(ViewState handleObj) {
        Integer num = (Integer)viewTagByHandler.get(handleObj.handlerId);
        if (num != null) {
            viewTagByHandler.remove(handleObj.handlerId);
            ArrayList arrayList = (ArrayList)handlersByViewTag.get(num.intValue());
            if (arrayList != null) {
                synchronized (arrayList) {
                    arrayList.remove(handleObj);
                }
                // An emptied list is dropped, so lookups for that tag return null rather than an
                // empty list.
                if (arrayList.size() == 0) {
                    handlersByViewTag.remove(num.intValue());
                }
            }
        }
        // A UI-thread task is scheduled whenever the state has a view, even if it was not attached
        // to any tag.
        if (handleObj.view != null) {
            UiThreadUtil.runOnUiThread(new HandlerTask(1, handleObj));
        }
    }

    public final synchronized void clear() {
        // Clears all three maps without detaching, so no UI-thread tasks are scheduled.
        handlersById.clear();
        viewTagByHandler.clear();
        handlersByViewTag.clear();
    }

    public final synchronized ArrayList getHandlersForView(View view) {
        NullChecks.checkParameter(view, "view");
        return getHandlersForViewTag(view.getId());
    }

    public final synchronized ArrayList getHandlersForViewTag(int viewTag) {
        // Returns the shared list itself, or null when nothing is attached to the tag.
        return (ArrayList) handlersByViewTag.get(viewTag);
    }

    public final synchronized void registerHandler(ViewState handleObj) {
        handlersById.put(handleObj.handlerId, handleObj);
    }

    public final synchronized void attachHandler(int viewTag, ViewState handleObj) {
        boolean notAttached;
        if (viewTagByHandler.get(handleObj.handlerId) == null) {
            notAttached = true;
        } else {
            notAttached = false;
        }
        if (!notAttached) {
            throw new IllegalStateException(("Handler " + handleObj + " already attached").toString());
        }
        viewTagByHandler.put(handleObj.handlerId, viewTag);
        Object obj = handlersByViewTag.get(viewTag);
        if (obj == null) {
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(handleObj);
            handlersByViewTag.put(viewTag, arrayList);
            return;
        }
        synchronized (obj) {
            ((ArrayList) obj).add(handleObj);
        }
    }
}

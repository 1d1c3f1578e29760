/*
 * Reacts to changes of a nullable integer index on a CastItemTracker. When the index changed while
 * the cast sources mapper is connected, it clears isResetting and selects the rendition at the new
 * index. Otherwise isResetting is set to whether the mapper is disconnected.
 */
package com.bitmovin.player.core.cast;

public final class ObservableIntProperty extends on.a_2 {
  public final CastItemTracker itemTracker;

  public ObservableIntProperty(CastItemTracker item) {
    super(null);
    this.itemTracker = item;
  }

  @Override
  public final void a(Object oldValue, Object newValue, sn.o property) {
    ci.c.r(property, "property");
    Integer newIndex = (Integer) newValue;
    Integer oldIndex = (Integer) oldValue;
    CastItemTracker item = this.itemTracker;
    boolean isConnected = item.castSourcesMapper.isConnected();
    if (!ci.c.g(oldIndex, newIndex) && isConnected) {
      item.isResetting = false;
      // A null new index is looked up as -1.
      item.castSourcesManager.select(item.castSourcesMapper.getRenditionAt(newIndex != null ? newIndex.intValue() : -1));
    } else {
      item.isResetting = !isConnected;
    }

  }

}

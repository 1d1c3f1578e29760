/*
 * Holds a Metadata and a type string in final fields, with toString, hashCode and equals all
 * defined over both, so equal pairs match as set or map keys.
 */
package com.bitmovin.player.core.sync;

import com.bitmovin.player.api.metadata.Metadata;

public final class MetadataHolder {
   public final Metadata metadata;
   public final String type;

   public MetadataHolder(Metadata metadata, String type) {
      this.metadata = metadata;
      this.type = type;
   }

   @Override
   public final String toString() {
      return "MetadataHolder(metadata=" + this.metadata + ", type=" + this.type + ')';
   }

   @Override
   public final int hashCode() {
      int hash = this.metadata.hashCode();
      // Example: a metadata hash of 2 and a type hash of 3 give 2 * 31 + 3 = 65; int overflow
      // simply wraps.
      return hash * 31 + this.type.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MetadataHolder)) {
         return false;
      } else {
         MetadataHolder holder = (MetadataHolder)other;
         if (!ci.c.g(this.metadata, holder.metadata)) {
            return false;
         } else {
            return ci.c.g(this.type, holder.type);
         }
      }
   }
}

/*
 * Static helpers that convert between one-based int codes and their names, apply text transforms,
 * build border dash effects, and bundle arguments into objects handed to other code. Each parse
 * method turns an exact, case-sensitive name into a code that the matching name method turns back
 * into that name. For example, parseTagGroupOperation("SET") gives 3 and tagGroupActionName(3)
 * gives "SET". transformText acts on the same 1 to 5 codes that textTransformName names, and
 * createBorderDashEffect takes codes in parseBorderStyle's 1 to 3 range. None of the methods reads
 * or writes shared state, so they can be called in any order.
 */
package kml;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bj_2;
import com.google.android.gms.internal.ads.db1;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.h81;
import com.google.android.gms.internal.ads.jb1;
import com.google.android.gms.internal.ads.lb1;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.internal.ads.za0;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.internal.measurement.u0_2;

import java.text.BreakIterator;

import kml.c;
import enums.EnumValues;
import mb.d0_2;

public abstract class ProxyHelpers {
   public static int[] valueTable;

   /**
    * Codes 1 to 4 map to START, END, MOVE and CANCEL. Any other code, including 0, returns the
    * four-letter string "null" rather than a null reference.
    */
   public static String touchActionName(int action) {
      boolean matches;
      if (action == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "START";
      } else {
         if (action == 2) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            return "END";
         } else {
            if (action == 3) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches) {
               return "MOVE";
            } else {
               if (action == 4) {
                  matches = true;
               } else {
                  matches = false;
               }

               if (matches) {
                  return "CANCEL";
               } else {
                  return "null";
               }
            }
         }
      }
   }

   /**
    * Codes 1 to 5 give NONE, UPPERCASE, LOWERCASE, CAPITALIZE and UNSET, the numbering
    * transformText acts on. Any other code returns the string "null".
    */
   public static String textTransformName(int transform) {
      boolean matches;
      if (transform == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "NONE";
      } else {
         if (transform == 2) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            return "UPPERCASE";
         } else {
            if (transform == 3) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches) {
               return "LOWERCASE";
            } else {
               if (transform == 4) {
                  matches = true;
               } else {
                  matches = false;
               }

               if (matches) {
                  return "CAPITALIZE";
               } else {
                  if (transform == 5) {
                     matches = true;
                  } else {
                     matches = false;
                  }

                  if (matches) {
                     return "UNSET";
                  } else {
                     return "null";
                  }
               }
            }
         }
      }
   }

   /**
    * Names are matched exactly and case-sensitively: REMOVE gives 1 and SET gives 2, which
    * attributeOperationName reads back. A null name throws NullPointerException, and any other
    * name throws IllegalArgumentException whose message names the enum type and the rejected
    * value.
    */
   public static int parseAttributeOperation(String name) {
      if (name != null) {
         if (name.equals("REMOVE")) {
            return 1;
         } else if (name.equals("SET")) {
            return 2;
         } else {
            throw new IllegalArgumentException("No enum constant com.urbanairship.android.framework.proxy.AttributeOperationAction." + name);
         }
      } else {
         throw new NullPointerException("Name is null");
      }
   }

   /**
    * Same contract as parseAttributeOperation, with STRING, NUMBER and DATE becoming 1, 2 and 3,
    * the codes attributeValueTypeName reads back.
    */
   public static int parseAttributeValueType(String name) {
      if (name != null) {
         if (name.equals("STRING")) {
            return 1;
         } else if (name.equals("NUMBER")) {
            return 2;
         } else if (name.equals("DATE")) {
            return 3;
         } else {
            throw new IllegalArgumentException("No enum constant com.urbanairship.android.framework.proxy.AttributeValueType." + name);
         }
      } else {
         throw new NullPointerException("Name is null");
      }
   }

   /**
    * SUBSCRIBE is 1 and UNSUBSCRIBE is 2, the inverse of subscriptionActionName. Null and unknown
    * names throw as in the other parsers.
    */
   public static int parseSubscriptionListOperation(String name) {
      if (name != null) {
         if (name.equals("SUBSCRIBE")) {
            return 1;
         } else if (name.equals("UNSUBSCRIBE")) {
            return 2;
         } else {
            throw new IllegalArgumentException("No enum constant com.urbanairship.android.framework.proxy.SubscriptionListOperationAction." + name);
         }
      } else {
         throw new NullPointerException("Name is null");
      }
   }

   /**
    * ADD, REMOVE and SET map to 1, 2 and 3. parseAttributeOperation gives REMOVE and SET different
    * codes (1 and 2), so a code only has meaning alongside the parser that produced it.
    */
   public static int parseTagGroupOperation(String name) {
      if (name != null) {
         if (name.equals("ADD")) {
            return 1;
         } else if (name.equals("REMOVE")) {
            return 2;
         } else if (name.equals("SET")) {
            return 3;
         } else {
            throw new IllegalArgumentException("No enum constant com.urbanairship.android.framework.proxy.TagGroupOperationAction." + name);
         }
      } else {
         throw new NullPointerException("Name is null");
      }
   }

   /**
    * ADD is 1 and REMOVE is 2, read back by tagActionName. Unlike parseTagGroupOperation, this
    * parser rejects SET.
    */
   public static int parseTagOperation(String name) {
      if (name != null) {
         if (name.equals("ADD")) {
            return 1;
         } else if (name.equals("REMOVE")) {
            return 2;
         } else {
            throw new IllegalArgumentException("No enum constant com.urbanairship.android.framework.proxy.TagOperationAction." + name);
         }
      } else {
         throw new NullPointerException("Name is null");
      }
   }

   /**
    * SOLID, DASHED and DOTTED become 1, 2 and 3, the style codes createBorderDashEffect acts on.
    */
   public static int parseBorderStyle(String name) {
      if (name != null) {
         if (name.equals("SOLID")) {
            return 1;
         } else if (name.equals("DASHED")) {
            return 2;
         } else if (name.equals("DOTTED")) {
            return 3;
         } else {
            throw new IllegalArgumentException("No enum constant com.facebook.react.views.view.ReactViewBackgroundDrawable.BorderStyle." + name);
         }
      } else {
         throw new NullPointerException("Name is null");
      }
   }

   /**
    * Delegates entirely to EnumValues.values with the argument 21 and returns its array unchanged.
    */
   public static int[] _values() {
      return EnumValues.values(21);
   }

   /**
    * Code 2 upper-cases the text, 3 lower-cases it and 4 capitalizes each word, while 1, 5 and any
    * other nonzero code return the text unchanged. A null text returns null before the code is
    * checked, so code 0 throws only for non-null text.
    */
   public static String transformText(String text, int transform) {
      if (text == null) {
         text = null;
      } else {
         if (transform == 0) {
            // Code 0 is refused here: throw null raises a NullPointerException.
            throw null;
         }

         // Shifting to a zero-based index lines the branches up with textTransformName: index 1 is
         // UPPERCASE, 2 is LOWERCASE and 3 is CAPITALIZE.
         int index = transform - 1;
         if (index != 1) {
            if (index != 2) {
               if (index == 3) {
                  // A word instance splits the text into words and the runs between them, so
                  // spaces and punctuation pass through unchanged. For example, "hello WORLD!"
                  // splits into "hello", " ", "WORLD" and "!" and becomes "Hello World!".
                  BreakIterator wordIterator = BreakIterator.getWordInstance();
                  wordIterator.setText(text);
                  StringBuilder builder = new StringBuilder(text.length());
                  // From here on, the transform parameter is reused as the start offset of the
                  // current segment and no longer holds the code.
                  transform = wordIterator.first();

                  // An empty string has no segments, so the first next() already returns -1 and an
                  // empty string comes back.
                  while(true) {
                     int next = wordIterator.next();
                     // BreakIterator.DONE is -1. Once it is reached, the built string replaces
                     // text.
                     if (next == -1) {
                        text = builder.toString();
                        break;
                     }

                     String word = text.substring(transform, next);
                     // Only segments starting with a letter or digit change: the first char is
                     // upper-cased and the rest lower-cased, so "wORLD" becomes "World". Both case
                     // changes use the default locale.
                     if (Character.isLetterOrDigit(word.charAt(0))) {
                        builder.append(Character.toUpperCase(word.charAt(0)));
                        builder.append(word.substring(1).toLowerCase());
                     } else {
                        builder.append(word);
                     }

                     // The start moves to the boundary just used, so the next substring begins
                     // where this one ended.
                     transform = next;
                  }
               }
            } else {
               // String.toLowerCase() with no argument uses the default locale, as does
               // toUpperCase() below.
               text = text.toLowerCase();
            }
         } else {
            text = text.toUpperCase();
         }
      }

      return text;
   }

   /**
    * Returns value plus one for 0 through 8, so 0 gives 1 and 8 gives 9. Anything outside that
    * range, including 9 and negatives, throws IllegalArgumentException quoting the value.
    */
   public static int offsetEnumValue(int value) {
      switch(value) {
      case 0:
         return 1;
      case 1:
         return 2;
      case 2:
         return 3;
      case 3:
         return 4;
      case 4:
         return 5;
      case 5:
         return 6;
      case 6:
         return 7;
      case 7:
         return 8;
      case 8:
         return 9;
      default:
         StringBuilder message = new StringBuilder();
         message.append("Unknown enum value: ");
         message.append(value);
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * Code 1 returns null. Code 2 gives dashes and gaps three times the width, and code 3 gives
    * dashes and gaps equal to the width. For width 2, code 2 yields intervals {6, 6, 6, 6} and
    * code 3 yields {2, 2, 2, 2}. Codes other than 0, 2 and 3 return null, and 0 throws
    * NullPointerException.
    */
   public static DashPathEffect createBorderDashEffect(int style, float width) {
      if (style == 0) {
         throw null;
      } else {
         int index = style - 1;
         if (index != 1) {
            // Both patterns repeat one equal on/off pair twice, and phase 0 starts the pattern at
            // its first interval.
            return index != 2 ? null : new DashPathEffect(new float[]{width, width, width, width}, 0.0F);
         } else {
            width *= 3.0F;
            return new DashPathEffect(new float[]{width, width, width, width}, 0.0F);
         }
      }
   }

   /**
    * Uses the same 1 to 4 codes as touchActionName but returns event names. Any other code reaches
    * throw null, which raises NullPointerException instead of returning "null".
    */
   public static String topTouchEventName(int action) {
      if (action == 1) {
         return "topTouchStart";
      } else if (action == 2) {
         return "topTouchEnd";
      } else if (action == 3) {
         return "topTouchMove";
      } else if (action != 4) {
         throw null;
      } else {
         return "topTouchCancel";
      }
   }

   /**
    * Maps codes 1 to 28 to standard Java system property keys, from java.version through user.dir.
    * Codes outside that range throw NullPointerException through throw null.
    */
   public static String systemPropertyName(int property) {
      if (property == 1) {
         return "java.version";
      } else if (property == 2) {
         return "java.vendor";
      } else if (property == 3) {
         return "java.vendor.url";
      } else if (property == 4) {
         return "java.home";
      } else if (property == 5) {
         return "java.vm.specification.version";
      } else if (property == 6) {
         return "java.vm.specification.vendor";
      } else if (property == 7) {
         return "java.vm.specification.name";
      } else if (property == 8) {
         return "java.vm.version";
      } else if (property == 9) {
         return "java.vm.vendor";
      } else if (property == 10) {
         return "java.vm.name";
      } else if (property == 11) {
         return "java.specification.version";
      } else if (property == 12) {
         return "java.specification.vendor";
      } else if (property == 13) {
         return "java.specification.name";
      } else if (property == 14) {
         return "java.class.version";
      } else if (property == 15) {
         return "java.class.path";
      } else if (property == 16) {
         return "java.library.path";
      } else if (property == 17) {
         return "java.io.tmpdir";
      } else if (property == 18) {
         return "java.compiler";
      } else if (property == 19) {
         return "java.ext.dirs";
      } else if (property == 20) {
         return "os.name";
      } else if (property == 21) {
         return "os.arch";
      } else if (property == 22) {
         return "os.version";
      } else if (property == 23) {
         return "file.separator";
      } else if (property == 24) {
         return "path.separator";
      } else if (property == 25) {
         return "line.separator";
      } else if (property == 26) {
         return "user.name";
      } else if (property == 27) {
         return "user.home";
      } else if (property == 28) {
         return "user.dir";
      } else {
         throw null;
      }
   }

   /**
    * Returns twice the integer quotient plus offset. Division truncates toward zero, so (7, 2, 1)
    * gives 3 + 3 + 1 = 7 and (-7, 2, 0) gives -6. A zero divisor throws ArithmeticException.
    */
   public static int scaledOffset(int value, int divisor, int offset) {
      value /= divisor;
      return value + value + offset;
   }

   /**
    * Both flag sets are OR-ed into the intent's flags, so the order of the two addFlags calls does
    * not matter, and zero for either adds nothing.
    */
   public static Intent createIntentWithFlags(String action, int flags, int extraFlags) {
      Intent intent = new Intent(action);
      intent.addFlags(flags);
      intent.addFlags(extraFlags);
      return intent;
   }

   /**
    * Passes the message and cause to d0_2.g, then returns a new RemoteException that carries
    * neither, for the caller to throw.
    */
   public static RemoteException logRemoteException(String message, Throwable cause) {
      d0_2.g(message, cause);
      return new RemoteException();
   }

   /**
    * This method and the next three share one shape: they put their arguments, in order, into a
    * new object and return what db1.a gives back for it, doing no other work.
    */
   public static lb1 submitTask(jb1 task, int kind) {
      return db1.a(new yz(task, kind));
   }

   public static lb1 submitWithCallback(lb1 source, ld0 callback, int kind) {
      return db1.a(new za0(source, callback, kind));
   }

   public static lb1 submitWithTwoCallbacks(lb1 source, ld0 callback, lb1 other, int kind) {
      return db1.a(new bj_2(source, callback, other, kind));
   }

   public static lb1 submitPair(lb1 first, lb1 second, int kind) {
      return db1.a(new gu(first, second, kind));
   }

   /**
    * getClass is called only for its null check: a null client throws NullPointerException before
    * the new u0_2 is created.
    */
   public static u0_2 createEmptyResult(i1_2 client) {
      client.getClass();
      return new u0_2();
   }

   /**
    * Wraps collector and index in a ck.f_2, collects flow into it with the given continuation, and
    * returns collect's result unchanged.
    */
   public static Object collectFlow(zn.i_2 collector, int index, zn.h_2 flow, dn.d_2 continuation) {
      return flow.collect(new ck.f_2(collector, index), continuation);
   }

   /**
    * capacity only presizes the builder and does not limit the length; for example, (8, "id=", 42,
    * ";") returns "id=42;".
    */
   public static String buildString(int capacity, String prefix, long value, String suffix) {
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(prefix);
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Keep this order: result.b0 is called only after client.f has received the s1 built around
    * that same result.
    */
   public static String appendAndRead(i1_2 client, u0_2 result, int kind, long timeout) {
      client.f(new s1(client, result, kind));
      return result.b0(timeout);
   }

   /**
    * StringBuilder.append(Object) goes through String.valueOf, so a null value appends the text
    * "null".
    */
   public static String concatWith(String prefix, zl.b_2 value) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      return builder.toString();
   }

   /**
    * When present is 0, the NullPointerException takes its message from c.C(name) and is passed
    * with c's class name to c.O before being thrown. Any nonzero flag returns without doing
    * anything.
    */
   public static void checkNotNull(int present, String name) {
      if (present == 0) {
         NullPointerException exception = new NullPointerException(c.C(name));
         c.O(c.class.getName(), exception);
         throw exception;
      }
   }

   /**
    * This check and the next two accept only null: any non-null argument throws
    * ClassCastException, and null returns normally.
    */
   public static void throwIfNonNullAd(h81 value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   public static void throwIfNonNullEntry(na.f_2 value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   public static void throwIfNonNullItem(tb.k_2 value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   /**
    * REMOVE is 1 and SET is 2, the inverse of parseAttributeOperation. Other codes return the
    * string "null".
    */
   public static String attributeOperationName(int action) {
      boolean matches;
      if (action == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "REMOVE";
      } else {
         if (action == 2) {
            matches = true;
         } else {
            matches = false;
         }

         return matches ? "SET" : "null";
      }
   }

   /**
    * Inverse of parseAttributeValueType for codes 1 to 3. Other codes give the string "null".
    */
   public static String attributeValueTypeName(int type) {
      boolean matches;
      if (type == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "STRING";
      } else {
         if (type == 2) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            return "NUMBER";
         } else {
            if (type == 3) {
               matches = true;
            } else {
               matches = false;
            }

            return matches ? "DATE" : "null";
         }
      }
   }

   /**
    * Inverse of parseSubscriptionListOperation. Codes other than 1 and 2 give "null" as text.
    */
   public static String subscriptionActionName(int action) {
      boolean matches;
      if (action == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "SUBSCRIBE";
      } else {
         if (action == 2) {
            matches = true;
         } else {
            matches = false;
         }

         return matches ? "UNSUBSCRIBE" : "null";
      }
   }

   /**
    * Inverse of parseTagGroupOperation, where 2 is REMOVE. attributeOperationName uses 1 for
    * REMOVE, so the two code sets must not be mixed.
    */
   public static String tagGroupActionName(int action) {
      boolean matches;
      if (action == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "ADD";
      } else {
         if (action == 2) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            return "REMOVE";
         } else {
            if (action == 3) {
               matches = true;
            } else {
               matches = false;
            }

            return matches ? "SET" : "null";
         }
      }
   }

   /**
    * Inverse of parseTagOperation. Code 3 has no name here and gives "null" as text.
    */
   public static String tagActionName(int action) {
      boolean matches;
      if (action == 1) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         return "ADD";
      } else {
         if (action == 2) {
            matches = true;
         } else {
            matches = false;
         }

         return matches ? "REMOVE" : "null";
      }
   }
}

/** Stand-in for a react-native-maps class renamed o by the release build; the app's maps holders only keep it. */
package com.rnmaps.maps;

public class o {
}

/*
 * Adds up the bytes of a file or a whole directory tree by recursion: each directory counts its
 * own length plus its children, and a path that does not exist counts as zero.
 */
package com.bitmovin.player.core.offline3;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileSizeKt {

	public static final long calculateSize(final File file) {
		boolean exists = file.exists();
		long n = 0L;
		if (!exists) {
			return 0L;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		final long length = file.length();
		final File[] listFiles = file.listFiles();
		// listFiles returns null on an I/O error or a denied read, and such a directory then
		// contributes only its own length.
		if (listFiles != null) {
			for (int length2 = listFiles.length, i = 0; i < length2; ++i) {
				Intrinsics.checkNotNull((Object)listFiles[i]);
				n += calculateSize(listFiles[i]);
			}
		}
		return length + n;
	}
}

// Stand-in for Firebase Storage's StorageReference under its release-build name (no storage service here: a listing fails).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class l_2 {
    public Task<Object> d(String pageToken, Integer maxResults) {
        return Tasks.forException(new IllegalStateException("no storage service"));
    }
}

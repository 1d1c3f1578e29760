package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** Stand-in for the Play services OnFailureListener under its renamed name. */
public interface FailureListener extends OnFailureListener {
}

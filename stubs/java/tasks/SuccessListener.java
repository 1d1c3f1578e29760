package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Stand-in for the Play services OnSuccessListener under its renamed name. */
public interface SuccessListener<T> extends OnSuccessListener<T> {
}

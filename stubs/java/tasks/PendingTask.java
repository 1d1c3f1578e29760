package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services Task under its renamed name: hands every call on to a real
 * com.google.android.gms.tasks.Task. Chained tasks come back as TaskImpl, the renamed type that the
 * code keeps them in.
 */
public class PendingTask<T> extends Task<T> {
    final Task<T> delegate;

    PendingTask(Task<T> delegate) {
        this.delegate = delegate;
    }

    /** The given task as a PendingTask: itself when it is one, else a view of it. */
    public static <T> PendingTask<T> of(Task<T> task) {
        return task instanceof PendingTask ? (PendingTask<T>) task : new TaskImpl<>(task);
    }

    @Override
    public boolean isComplete() {
        return delegate.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return delegate.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public T getResult() {
        return delegate.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        return delegate.getResult(type);
    }

    @Override
    public Exception getException() {
        return delegate.getException();
    }

    @Override
    public PendingTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        delegate.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnFailureListener(OnFailureListener listener) {
        delegate.addOnFailureListener(listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        delegate.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        delegate.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        delegate.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnCanceledListener(OnCanceledListener listener) {
        delegate.addOnCanceledListener(listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        delegate.addOnCanceledListener(activity, listener);
        return this;
    }

    @Override
    public PendingTask<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        delegate.addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public <R> TaskImpl<R> continueWith(Continuation<T, R> continuation) {
        return new TaskImpl<>(delegate.continueWith(continuation));
    }

    @Override
    public <R> TaskImpl<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        return new TaskImpl<>(delegate.continueWith(executor, continuation));
    }

    @Override
    public <R> TaskImpl<R> continueWithTask(Continuation<T, Task<R>> continuation) {
        return new TaskImpl<>(delegate.continueWithTask(continuation));
    }

    @Override
    public <R> TaskImpl<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        return new TaskImpl<>(delegate.continueWithTask(executor, continuation));
    }

    @Override
    public <R> TaskImpl<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        return new TaskImpl<>(delegate.onSuccessTask(continuation));
    }

    @Override
    public <R> TaskImpl<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        return new TaskImpl<>(delegate.onSuccessTask(executor, continuation));
    }

    /** continueWith(continuation), under the release build's name. */
    @SuppressWarnings("unchecked")
    public <R> TaskImpl<R> j(Continuation<? super T, R> continuation) {
        return continueWith((Continuation<T, R>) continuation);
    }

    /** continueWith(executor, continuation), under the release build's name. */
    @SuppressWarnings("unchecked")
    public <R> TaskImpl<R> i(Executor executor, Continuation<? super T, R> continuation) {
        return continueWith(executor, (Continuation<T, R>) continuation);
    }

    /** addOnFailureListener(executor, listener), under the release build's name. */
    public PendingTask<T> addListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    /** addOnSuccessListener(executor, listener), under the release build's name. */
    public PendingTask<T> addCallback(Executor executor, OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(executor, listener);
    }

    /** addOnFailureListener(listener) (main thread), under the release build's name. */
    public PendingTask<T> addDirectCallback(OnFailureListener listener) {
        return addOnFailureListener(listener);
    }
}

/**
 * Stand-in for the React Native download library's progress callback (its package stands here as
 * `progress`): told the bytes written so far and the total for a task, after each chunk of a
 * response body is read.
 */
package progress;

public interface ProgressListener {
    void onProgress(String taskId, long written, long total);
}

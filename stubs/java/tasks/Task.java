package tasks;

/** Stand-in for the Play services Task implementation under another renamed name: an alias of TaskImpl. */
public class Task<T> extends TaskImpl<T> {
}

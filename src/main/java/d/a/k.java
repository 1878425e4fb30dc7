package d.a;

/**
 * 被观察者
 */
public abstract class k<T> implements l<T> {}

/*
 * Reads a buffer size once from the rx2.buffer-size system property, defaulting to 128 and raised
 * to at least 1. It offers operators, each of which passes this instance into a new operator
 * object.
 */
package d.a;

/**
 * 类描述：被观察者
 *
 * @param <T> 类型
 */
public abstract class d_2<T> implements h.a.a_2<T> {

    static final int a;
    //---------------------------------静态方法--------------------------------------------//
    static {
        a = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());
    }
    public static int d() {
        return a;
    }


    //---------------------------------操作符方法--------------------------------------------//
    public final d_2<T> a() {
        // Uses that buffer size as the capacity, with logWhenDrop false and logOnError true.
        return a(d(), false, true);
    }

    public final d_2<T> b() {
        return d.a.s.a_2.a(new d.a.q.e.a.d_2(this));
    }

    public final d_2<T> c() {
        return d.a.s.a_2.a(new d.a.q.e.a.f_2(this));
    }

    public final d_2<T> a(int capacity, boolean logWhenDrop, boolean logOnError) {
        d.a.q.b.b_2.a(capacity, "capacity");
        return d.a.s.a_2.a(new d.a.q.e.a.c_2(this, capacity, logOnError, logWhenDrop, d.a.q.b.a_2.b));
    }
}

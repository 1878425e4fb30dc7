/*
 * Scheduler base class in which a subclass supplies workers through a(). a(run, delay, unit)
 * creates one worker per call, wraps the run so the worker is disposed when it finishes, and
 * returns the wrapper as the handle. A worker's time is wall-clock milliseconds converted to the
 * requested unit.
 */
package d.a;

import java.util.concurrent.TimeUnit;

public abstract class j_2 {

    // Reads the drift tolerance property; the converted value is not kept.
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    public d.a.n.b_2 a(Runnable run) {
        return a(run, 0L, TimeUnit.NANOSECONDS);
    }

    public d.a.n.b_2 a(Runnable run, long delay, TimeUnit unit){
        final b_2 w = a();
        final Runnable decoratedRun = d.a.s.a_2.a(run);
        a_2 task = new a_2(decoratedRun, w);
        w.a(task, delay, unit);
        return task;
    }

    public abstract b_2 a();

    static final class a_2 implements d.a.n.b_2, Runnable, d.a.t.a_2 {
        final Runnable b;
        final b_2 c;
        Thread d;

        a_2(Runnable delegate, b_2 worker) {
            this.b = delegate;
            this.c = worker;
        }

        @Override
        public void a() {
            // If disposal happens on the thread now running this task and the worker is a
            // d.a.q.g.e_2, only its b() is called; otherwise the worker's a() runs.
            if (d == Thread.currentThread()) {
                b_2 w = c;
                if (w instanceof d.a.q.g.e_2) {
                    ((d.a.q.g.e_2) w).b();
                    return;
                }
            }
            c.a();
        }

        @Override
        public void run() {
            // The thread is recorded for the check in a() and cleared afterwards. The finally
            // block disposes the worker even when the delegate throws.
            d = Thread.currentThread();
            try {
                b.run();
            } finally {
                a();
                d = null;
            }
        }
    }




    public abstract static class b_2 implements d.a.n.b_2 {

        public d.a.n.b_2 a(Runnable run) {
            return a(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract d.a.n.b_2 a(Runnable run, long delay, TimeUnit ns);

        public long a(TimeUnit unit){
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}

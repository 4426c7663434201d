package app.rx;

import k.a.s;

import m.n.c.f;

public final class CallbackSubscriber implements s {
    public final m.n.b.b onNextHandler;
    public final m.n.b.b onErrorHandler;

    public void onNext(Object value) {
        this.onNextHandler.invoke(value);
    }

    /**
     * A null error throws before the handler runs, so onErrorHandler only ever gets a non-null
     * Throwable.
     */
    public void onError(Throwable e) {
        if (e == null) {
            f.a("e");
            throw null;
        } else {
            this.onErrorHandler.invoke(e);
        }
    }

    /**
     * Completion is ignored. Only values and errors are passed on.
     */
    public void onComplete() {
    }

    public void onSubscribe(k.a.y.b d) {
        if (d == null) {
            f.a("d");
            throw null;
        }
    }

    public CallbackSubscriber(m.n.b.b onNextHandler, m.n.b.b onErrorHandler) {
        this.onNextHandler = onNextHandler;
        this.onErrorHandler = onErrorHandler;
    }
}

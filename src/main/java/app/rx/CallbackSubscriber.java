/*
 * Adapts two Kotlin function objects to an RxJava Observer. Each item goes to the first function
 * and an error goes to the second. Completion is ignored, and the Disposable is checked for null
 * but not kept, so this subscriber cannot dispose its own subscription.
 */
package app.rx;

import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackSubscriber implements Observer {
    public final kotlin.jvm.functions.Function1 onNextHandler;
    public final kotlin.jvm.functions.Function1 onErrorHandler;

    public void onNext(Object value) {
        this.onNextHandler.invoke(value);
    }

    public void onError(Throwable e) {
        // A null error fails the Kotlin null check with an exception and never reaches the
        // handler.
        if (e == null) {
            Intrinsics.checkNotNullParameter(null, "e");
            throw null;
        } else {
            this.onErrorHandler.invoke(e);
        }
    }

    public void onComplete() {
    }

    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (d == null) {
            Intrinsics.checkNotNullParameter(null, "d");
            throw null;
        }
    }

    public CallbackSubscriber(kotlin.jvm.functions.Function1 onNextHandler, kotlin.jvm.functions.Function1 onErrorHandler) {
        this.onNextHandler = onNextHandler;
        this.onErrorHandler = onErrorHandler;
    }
}
